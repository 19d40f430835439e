/*
 * Implements Density, sending dp-to-sp and sp-to-px conversions through the given
 * FontScaleConverter.
 */
package ui.unit

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter
) : Density {
    override fun toSp(dp: Float): TextUnit = converter.dpToSp(dp).sp

    override fun TextUnit.toPx(): Float {
        // Any unit that is not Sp, such as Em, throws IllegalStateException here before reaching
        // the converter.
        check(type == TextUnitType.Sp) {
            "Only Sp can convert to Px"
        }

        return converter.spToPx(value)
    }
}
