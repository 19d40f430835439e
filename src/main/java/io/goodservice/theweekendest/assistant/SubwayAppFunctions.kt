package io.goodservice.theweekendest.assistant

import app.assistant.StationCodePattern
import app.assistant.StationNameFormatter
import app.display.DisplayRouteWithDepartureTimes
import app.model2.AppContainerOwner
import app.model3.Station
import app.settings.ReminderTimeBasis
import app.settings.SettingsStore
import bindings.HostCallback
import com.google.android.gms.internal.measurement.V1_2
import functions.FunctionContext
import functions.FunctionFailedException
import functions.InvalidArgumentException
import formatting.RouteTokenFormatter
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import mta.subway.SubwayNetwork
import widget.WidgetNoticeBuilder

/**
 * The app's assistant functions, which the system's assistant runs through the app-function
 * service and [app.assistant.SubwayAppFunctionInvoker]: the status of one line, and the next
 * trains at one station. Names may be spoken ones ("the A train", "W 4 St").
 */
internal class SubwayAppFunctions {

    /**
     * The status of the line named [lineName], e.g. "A", "the A train" or "6 express": spoken
     * filler words are dropped and "express" becomes "x", then an exact name match wins over a
     * partial one. This is the body of the compiled suspend lambda TaskContinuation kind 2, which
     * stays out of the build with that merged class.
     */
    suspend fun getLineStatus(appFunctionContext: FunctionContext, lineName: String): LineStatus {
        if (lineName.isBlank()) {
            throw InvalidArgumentException("A line name is required, e.g. \"A\" or \"7\".", 2)
        }
        val appContext = ((appFunctionContext as HostCallback).host).appContext
        val container = (appContext.applicationContext as AppContainerOwner).container
        val routesById = try {
            V1_2.n(container.routesRepository().api.getRoutes().routes, null)
        } catch (e: Exception) {
            throw FunctionFailedException("Couldn't get the latest train data: " + e.message)
        }
        val routes = routesById.values
        val query = lineName.lowercase(Locale.ROOT)
        val stripped = StationNameFormatter.FILLER_WORDS_PATTERN.replace(query, "")
        val trimmed = StationNameFormatter.EXPRESS_PATTERN.replace(stripped, "x").trim()
        // Fall back to the raw input when normalizing leaves nothing to match
        val normalized = if (trimmed.isEmpty()) lineName.lowercase(Locale.ROOT).trim() else trimmed
        val exactMatches = routes.filter { it.name.equals(normalized, ignoreCase = true) }
        val partialMatches = routes.filter { route ->
            !exactMatches.contains(route) &&
                listOfNotNull(
                    route.name,
                    route.alternateName,
                    StationNameFormatter.formatTrainName(route.name, route.alternateName),
                ).any { it.lowercase(Locale.ROOT).contains(normalized, false) }
        }
        val route = (exactMatches + partialMatches).firstOrNull()
            ?: throw InvalidArgumentException("No subway line matches \"" + lineName + "\".", 0)
        val status = route.status
        // The route's notices, with route tokens read as route names and bold marks dropped.
        val details = WidgetNoticeBuilder.buildSections(route, emptyList())
            .flatMap { it.texts }
            .map {
                StationCodePattern.STATION_CODE_PATTERN.replace(it, RouteTokenFormatter(routesById, 1))
                    .replace("**", "")
            }
        val title = StationNameFormatter.formatTrainName(route.name, route.alternateName)
        // Relies on the declaration order of the status enum.
        val phrase = when (status.ordinal) {
            0 -> "is delayed"
            1 -> "has no service"
            2 -> "has service changes"
            3 -> "is running slow"
            4 -> "has irregular service"
            5 -> "has good service"
            6 -> "isn't scheduled to run right now"
            7 -> "has no data right now"
            8 -> "has partial service"
            else -> throw NoWhenBranchMatchedException()
        }
        // Only the first notice goes into the summary; all of them are in the notices.
        val summary = "The $title $phrase." + (details.firstOrNull()?.let { " $it" } ?: "")
        return LineStatus(
            route.name,
            title,
            status.label,
            details,
            summary,
            "https://www.train-status.example/trains/" + route.id,
        )
    }

    /**
     * The next trains at the station named [stationName], by direction. Names are compared by
     * StationNameFormatter's search key, exact matches before partial ones. Without a name the
     * first starred station is used.
     */
    suspend fun getNextTrains(appFunctionContext: FunctionContext, stationName: String?): StationDepartures {
        val appContext = ((appFunctionContext as HostCallback).host).appContext
        val container = (appContext.applicationContext as AppContainerOwner).container
        val network = try {
            SubwayNetwork(
                V1_2.o(container.stationsRepository.loadStationDetails()),
                container.routesRepository().getRoutes(0),
                container.stopsRepository.api.stops().stops.associateBy { it.id },
                container.mtaAlertsRepository.api.alerts().alerts,
            )
        } catch (e: Exception) {
            throw FunctionFailedException("Couldn't get the latest train data: " + e.message)
        }
        val station = if (stationName.isNullOrBlank()) {
            val starred = SettingsStore(appContext).starredStationsFlow.first()
            network.stations.values.firstOrNull { it.id in starred }
                ?: throw InvalidArgumentException("A station name is required, e.g. \"Times Sq\".", 2)
        } else {
            findStation(network.stations.values, stationName)
                ?: throw InvalidArgumentException("No station matches \"" + stationName + "\".", 0)
        }
        val now = Clock.System.now()
        val status = network.getStationStatus(station, now)
            ?: throw InvalidArgumentException("No station matches \"" + station.name + "\".", 0)
        val directions = ArrayList<DirectionDepartures>()
        // Directions without upcoming trains are left out.
        if (status.northRoutes.isNotEmpty()) {
            directions.add(DirectionDepartures(status.northDestinationHeader ?: "Northbound", departures(status.northRoutes)))
        }
        if (status.southRoutes.isNotEmpty()) {
            directions.add(DirectionDepartures(status.southDestinationHeader ?: "Southbound", departures(status.southRoutes)))
        }
        val spokenName = StationNameFormatter.expandAbbreviations(status.name)
        val summary = if (directions.isEmpty()) {
            "No trains are due at $spokenName right now."
        } else {
            "$spokenName. " + directions.joinToString(" ") { direction ->
                direction.header + ": " + direction.departures.joinToString(", ") {
                    it.lineDisplayName + " to " + it.destination + ", " + it.timeDescription
                } + "."
            }
        }
        return StationDepartures(
            spokenName,
            status.borough.label,
            directions,
            summary,
            "https://www.transit-app.example/stations/" + status.id,
        )
    }

    /** Each train of each line, soonest first, as the assistant reads them. */
    private fun departures(routes: List<DisplayRouteWithDepartureTimes>): ArrayList<Departure> {
        val now = Clock.System.now()
        return routes.flatMap { route ->
            route.nextDepartureTimes.map { trip ->
                // Rounded as the app's own minute labels are; trains already at the platform are 0.
                val seconds = (trip.departureTime - now).toLong(DurationUnit.SECONDS).coerceAtLeast(0L)
                Departure(
                    route.routeId,
                    StationNameFormatter.formatTrainName(route.name, route.alternateName),
                    StationNameFormatter.expandAbbreviations(route.destinationName),
                    (seconds / 60.0).roundToInt(),
                    trip.isDelayed,
                    !trip.isAssigned,
                    trip.formatEta(false, ReminderTimeBasis.RELATIVE),
                )
            }
        }.sortedBy { it.minutesAway }.toCollection(ArrayList())
    }

    companion object {
        /**
         * The station whose name has the same search key as [name], else the first whose key
         * contains it; both keys come from StationNameFormatter, so "West 4th Street" finds
         * "W 4 St".
         */
        fun findStation(stations: Collection<Station>, name: String): Station? {
            val key = StationNameFormatter.toSearchKey(name)
            if (key.isEmpty()) return null
            return stations.firstOrNull { StationNameFormatter.toSearchKey(it.name) == key }
                ?: stations.firstOrNull { StationNameFormatter.toSearchKey(it.name).contains(key) }
        }
    }
}
