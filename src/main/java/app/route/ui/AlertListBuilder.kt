package app.route.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.billing.TransitViewModel
import app.display.DetailedDisplayStation
import app.model3.Route
import app.settings.AlertMode

class AlertListBuilder(
    private val delays: ArrayList<Route>,
    private val serviceChanges: ArrayList<Route>,
    private val irregularities: ArrayList<Route>,
    private val notices: List<Route>,
    private val callbacks: TransitViewModel,
    private val station: DetailedDisplayStation,
    private val lineColors: Map<String, String>,
    private val alertFilter: State<AlertMode>
) : (LazyListScope) -> Unit {

  override fun invoke(scope: LazyListScope) {
    // The status row always comes first, even when every section is empty.
    scope.item {
        StatusLambda(station, 0)(this)
    }

    // Sections keep a fixed order with indices 0, 1 and 2, and an empty section adds no entry.
    if (delays.isNotEmpty()) {
      scope.item {
          AlertSectionItems(delays, callbacks, lineColors, 0)(this)
      }
    }

    if (serviceChanges.isNotEmpty()) {
        scope.item {
            AlertSectionItems(serviceChanges, callbacks, lineColors, 1)(this)
        }
    }
    if (irregularities.isNotEmpty()) {
        scope.item {
            AlertSectionItems(irregularities, callbacks, lineColors, 2)(this)
        }
    }

    // Notices and the refresh-time entry are skipped when the filter is NEVER. The refresh entry
    // also needs notices and a last refresh time.
    if ((alertFilter.value != AlertMode.NEVER)) {
        if (notices.isNotEmpty()) {
          scope.item {
              AlertsListContent(notices, callbacks, lineColors)(this)
          }

          if (callbacks.getLastRefreshTime() != null) {
              scope.item {
                  ContentItem(callbacks, 0)(this)
              }
          }
        }
    }
  }
}
