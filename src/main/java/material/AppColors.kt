package material

import androidx.compose.material3.ColorScheme
import h0.packed

/** Bridge for the readable name `material.AppColors` (the colour scheme read from [ColorLocals.localColors]): `iconColor` is onSurface, packed. */
class AppColors(cs: ColorScheme) {
    @JvmField val iconColor: Long = packed(cs.onSurface)
}
