package interpolation

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/**
 * Bridge for Compose's font-scale table lookup (private to FontScaleConverterTable): maps a value
 * found among sourceValues to targetValues, interpolating between neighbouring entries.
 */
object SegmentCostFunction {
    fun interpolate(value: Float, targetValues: FloatArray, sourceValues: FloatArray): Float =
        FontScaleConverterTable(sourceValues, targetValues).convertSpToDp(value)
}
