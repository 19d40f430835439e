package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Bridge for the readable name `layout.ColumnPolicies`: `columnPolicy` is columnMeasurePolicy ([L.q_2.a]). */
object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: app.tasks.Composer, changed: Int): MeasurePolicy =
        L.q_2.a(arrangement, alignment, h0.o.of(composer), changed)
}
