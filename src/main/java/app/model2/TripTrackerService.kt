package app.model2

import app.display.DetailedDisplayTrip
import app.display.DisplayStation

/**
 * Trip trackers on the server: the server follows a trip and pushes its progress to a device.
 */
class TripTrackerService(val api: ServiceApi) {
    suspend fun setTripTracker(request: TripTrackerCreateRequest): TripTrackerCreateResponse =
        api.createTripTracker(request)

    suspend fun deleteTripTracker(token: String) = api.deleteTripTracker(token)

    /**
     * Tracks [trip] for the device [token], from [boardingStation] to [destination] when given.
     * The stop counts stay on the phone; the server takes only the trip and its ends.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun createTripTracker(
        token: String,
        trip: DetailedDisplayTrip,
        destination: DisplayStation?,
        boardingStation: DisplayStation?,
        stopsToDestination: Int?,
        stopsRemaining: Int?,
    ): TripTrackerCreateResponse = setTripTracker(
        TripTrackerCreateRequest(TripTracker(trip.route.id, trip.id, token, destination?.id, boardingStation?.id))
    )
}
