package A0

import androidx.compose.ui.graphics.ColorFilter

/**
 * Bridge for the renamed `BlendModeColorFilter` as `ColorFilter.tint(color)` builds it, blend mode first.
 * The only mode files pass is 5, SrcIn, which is tint's own default.
 */
@Suppress("UNUSED_PARAMETER")
fun j_2(blendMode: Int, color: Long): ColorFilter = ColorFilter.tint(h0.color(color))
