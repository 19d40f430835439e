package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * Bridge for Compose's FontScaleConverter under the names the font-scale copy uses: toDp is
 * convertSpToDp and toSp is convertDpToSp.
 */
interface SpDpConverter : FontScaleConverter {
    fun toDp(sp: Float): Float

    fun toSp(dp: Float): Float

    override fun convertSpToDp(sp: Float): Float = toDp(sp)

    override fun convertDpToSp(dp: Float): Float = toSp(dp)
}
