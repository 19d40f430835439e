package app.model2

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit API of trip trackers: the server follows a trip and pushes its progress to the device
 * token. Created as id 8 of ServiceProviderFactory for TripTrackerService.
 */
interface ServiceApi {
    @POST("trip_trackers")
    suspend fun createTripTracker(@Body request: TripTrackerCreateRequest): TripTrackerCreateResponse

    @DELETE("trip_trackers/{deviceToken}")
    suspend fun deleteTripTracker(@Path("deviceToken") deviceToken: String)
}
