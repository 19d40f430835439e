/*
 * Passes a column's arrangement, alignment and changed flags straight through, handing the
 * composer over via h0.o.of first.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Bridge for the readable name `app.layout.ColumnMeasures`: `columnMeasurePolicy` ([L.q_2.a]). */
object ColumnMeasures {
    /**
     * Argument order is kept as given, so callers must pass the vertical arrangement before the
     * horizontal alignment.
     */
    @JvmStatic fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: app.tasks.Composer, changed: Int): MeasurePolicy =
        L.q_2.a(vertical, horizontal, h0.o.of(composer), changed)
}
