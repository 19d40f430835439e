package e0

import androidx.compose.material3.MaterialTheme
import h0.BridgedLocal

/** Bridge for the renamed `TypographyKt`: `a` is LocalTypography, read as `composer.k(p3.a) as o3_2`. */
object p3 {
    @JvmField val a = BridgedLocal { o3_2(MaterialTheme.typography) }
}
