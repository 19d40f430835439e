package com.google.android.gms.internal.measurement

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bridge for an R8-merged holder of library statics under a renamed name. Each member is the
 * library function its callers use.
 */
object v1_2 {
    // ---- kotlin.comparisons (data layer) ----

    /** `compareBy(vararg selectors)`. */
    @JvmStatic
    fun <T> i(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = compareBy(*selectors)

    /** `compareValues(a, b)`. */
    @JvmStatic
    fun <T : Comparable<*>> j(a: T?, b: T?): Int = compareValues(a, b)

    // ---- Compose (bridges) ----
    @JvmStatic fun m(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
