package widget

/**
 * Compared by value across all three fields.
 */
internal data class StationWidgetConfig(val stationId: String, val direction: Direction, val sorting: Sorting)
