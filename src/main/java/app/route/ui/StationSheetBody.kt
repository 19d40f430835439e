package app.route.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.billing.TransitViewModel
import app.display.DisplayTrip

/**
 * Rows of the arrival notification sheet ([StationSheetContent]): one [StationSheetRows] entry per
 * number of minutes in [range]. [isChecked] says the stored notification is for this trip and stop,
 * [etaValue] holds its minutes.
 */
class StationSheetBody(
    val range: IntProgression,
    val isChecked: Boolean,
    val etaValue: app.tasks.M0_2<Int?>,
    val repository: TransitViewModel,
    val context: Context,
    val station: DisplayTrip,
    val selectedId: String,
    val onClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val minutes = range.toList()
        scope.items(
            minutes.size,
            itemContent = p0.d(StationSheetRows(minutes, isChecked, etaValue, repository, context, station, selectedId, onClick), true, -1864953969)
                .content(),
        )
    }
}
