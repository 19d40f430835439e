/*
 * Holds one widget's station id, direction and sorting, as DepartureWidget2 reads them for each
 * widget id.
 */
package widget

import app.billing.ArrowDirection
import app.settings.ReminderAnchor

data class StationWidgetConfig(val stationId: String, val direction: ArrowDirection, val sorting: ReminderAnchor)
