package app.model2

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit API of arrival notifications: the server pushes a notice to the device token when the
 * trip is the given number of seconds from the stop. Created as id 10 of ServiceProviderFactory
 * for AlertService.
 */
interface AlertApi {
    @POST("notifications")
    suspend fun createNotification(@Body request: NotificationCreateRequest): NotificationCreateResponse

    @DELETE("notifications/{deviceToken}")
    suspend fun deleteNotification(@Path("deviceToken") deviceToken: String)
}
