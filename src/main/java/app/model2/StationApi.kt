package app.model2

import app.model3.APIServerAlertResponse
import retrofit2.http.GET

/**
 * Retrofit API of the server alert shown to every user, if any. Created as id 6 of
 * ServiceProviderFactory for RemoteCallWrapper.
 */
interface StationApi {
    @GET("server_alert")
    suspend fun getAlert(): APIServerAlertResponse
}
