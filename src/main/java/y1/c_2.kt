package y1

import com.mapbox.maps.extension.style.expressions.generated.Expression

/** Renamed merged class; this part holds the Mapbox expression literal functions. */
object c_2 {
    // ---- Mapbox expression literals ----
    @JvmStatic fun A(value: Double): Expression = Expression.literal(value)
    @JvmStatic fun B(value: Long): Expression = Expression.literal(value)
    @JvmStatic fun C(value: String): Expression = Expression.literal(value)
    @JvmStatic fun D(value: List<Any>): Expression = Expression.literal(value)
    // ---- end Mapbox expression literals ----

    // ---- station UI (TransitUiKt) ----

    /** Cache of the Rounded.ArrowDownward vector that accessibilityStatus builds. */
    @JvmField var p: androidx.compose.ui.graphics.vector.ImageVector? = null
}
