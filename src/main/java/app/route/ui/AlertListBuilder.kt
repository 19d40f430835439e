/*
 * Builds the alert list on a LazyListScope, adding items in call order. The station status header
 * always comes first. Then comes one section each for delays, service changes and irregularities,
 * always in that order, and only for lists that are not empty. Notices follow only when the alert
 * filter is not NEVER and notices exist. The refresh item appears only below those notices.
 */
package app.route.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.billing.TransitViewModel
import app.model3.Route
import app.settings.AlertMode
import app.ui.AlertsListContent

class AlertListBuilder(
    private val delays: ArrayList<*>,
    private val serviceChanges: ArrayList<*>,
    private val irregularities: ArrayList<*>,
    private val notices: List<*>,
    private val callbacks: TransitViewModel,
    private val station: Route,
    private val lineColors: Map<*, *>,
    private val alertFilter: State<AlertMode>
) : (LazyListScope) -> Unit {

  /**
   * Each block adds at most one item, so an empty list leaves its section out rather than showing
   * an empty heading.
   */
  override fun invoke(scope: LazyListScope) {
    scope.item {
        StatusLambda(station, 0)(this)
    }

    if (delays.isNotEmpty()) {
      scope.item {
          AlertSectionItem(delays, callbacks, lineColors, 0)(this, h0.o.current, 0)
      }
    }

    if (serviceChanges.isNotEmpty()) {
        scope.item {
            AlertSectionItem(serviceChanges, callbacks, lineColors, 1)(this, h0.o.current, 0)
        }
    }
    if (irregularities.isNotEmpty()) {
        scope.item {
            AlertSectionItem(irregularities, callbacks, lineColors, 2)(this, h0.o.current, 0)
        }
    }

    // With NEVER, both the notices and the refresh item are skipped, whatever the lists hold.
    if ((alertFilter.value != AlertMode.NEVER)) {
        if (notices.isNotEmpty()) {
          scope.item {
              AlertsListContent(notices, callbacks, lineColors)(this, h0.o.current, 0)
          }

          // This check is nested inside the notices check, so a refresh time alone never adds an
          // item.
          if (callbacks.getLastRefreshTime() != null) {
              scope.item {
                  ContentItem(callbacks, 0)(this, h0.o.current, 0)
              }
          }
        }
    }
  }
}
