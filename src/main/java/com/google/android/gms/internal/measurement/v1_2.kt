package com.google.android.gms.internal.measurement

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bridge for `v1_2`, an R8-merged holder that only borrows this package name (no such class exists in
 * the measurement library). Compose members: `m()` is the auto-mirrored ArrowBack icon getter.
 */
object v1_2 {
    @JvmStatic fun m(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
