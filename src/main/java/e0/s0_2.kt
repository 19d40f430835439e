package e0

import androidx.compose.material3.IconButtonColors
import androidx.compose.ui.graphics.takeOrElse
import h0.color

/**
 * Bridge for the renamed material3 `IconButtonColors(containerColor, contentColor,
 * disabledContainerColor, disabledContentColor)`, colours packed; `a` is its `copy`, where an
 * unspecified colour keeps this one's.
 */
class s0_2(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
) {
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): IconButtonColors =
        IconButtonColors(
            pick(containerColor, this.containerColor),
            pick(contentColor, this.contentColor),
            pick(disabledContainerColor, this.disabledContainerColor),
            pick(disabledContentColor, this.disabledContentColor),
        )

    private fun pick(given: Long, own: Long) = color(given).takeOrElse { color(own) }
}
