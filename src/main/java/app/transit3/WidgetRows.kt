/*
 * Turns a station's departure data into the widget's plain row types. toRouteDto builds one
 * WidgetStation and calls toTrainDto for every route in each direction, and toTrainDto turns each
 * departure into a WidgetTime. No state is shared between calls: each call builds new lists sized
 * to its input. The starred flag comes from the caller, not from the station.
 */
package app.transit3

import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayStationWithDepartureTimes
import widget.WidgetRoute
import widget.WidgetStation
import widget.WidgetTime

/**
 * The widgets' rows built from the departures of a station, moved here from TransitComposeUtils,
 * whose report-card code does not build yet, so that the widget worker can use them.
 */
object WidgetRows {
	@JvmStatic
	fun toTrainDto(route: DisplayRouteWithDepartureTimes): WidgetRoute {
		val routeId = route.routeId
		val name = route.name
		val color = route.color
		val textColor = route.textColor
		val destinationName = route.destinationName
		val departureTimes = route.nextDepartureTimes
		val times = ArrayList<WidgetTime>(departureTimes.size)
		for (time in departureTimes) {
			// Departure times drop to whole epoch seconds, the unit the station card compares with
			// the current time.
			times.add(WidgetTime(time.departureTime.epochSeconds, time.isDelayed, time.isAssigned))
		}
		return WidgetRoute(routeId, name, color, textColor, destinationName, times)
	}

	@JvmStatic
	fun toRouteDto(station: DisplayStationWithDepartureTimes, isFavorite: Boolean): WidgetStation {
		val id = station.id
		val name = station.name
		val secondaryName = station.secondaryName
		val accessibility = station.accessibility
		val primaryFeatures = accessibility?.directions
		// A null accessibility and an empty directions list both give false.
		val hasPrimaryFeatures = primaryFeatures != null && primaryFeatures.isNotEmpty()
		val secondaryFeatures = accessibility?.advisories
		val hasSecondaryFeatures = secondaryFeatures != null && secondaryFeatures.isNotEmpty()
		val hasDelays = station.hasDelays
		val hasServiceChanges = station.hasServiceChanges
		val hasMtaAlerts = station.hasMtaAlerts
		val northHeader = station.northDestinationHeader
		val southHeader = station.southDestinationHeader
		// Each direction keeps its input route order, because the station card does the sorting.
		val northRoutes = ArrayList<WidgetRoute>(station.northRoutes.size)
		for (route in station.northRoutes) {
			northRoutes.add(toTrainDto(route))
		}
		val southRoutes = ArrayList<WidgetRoute>(station.southRoutes.size)
		for (route in station.southRoutes) {
			southRoutes.add(toTrainDto(route))
		}
		return WidgetStation(
			id, name, secondaryName, hasPrimaryFeatures, hasSecondaryFeatures, isFavorite, hasDelays,
			hasServiceChanges, hasMtaAlerts, northHeader, southHeader, northRoutes, southRoutes,
		)
	}
}
