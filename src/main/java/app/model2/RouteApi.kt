package app.model2

import app.model3.APIMtaAlertsCollection
import retrofit2.http.GET

/**
 * Retrofit API of the MTA alerts, keyed by route or stop id. Created as id 2 of
 * ServiceProviderFactory for MtaAlertsRepository.
 */
interface RouteApi {
    @GET("alerts")
    suspend fun alerts(): APIMtaAlertsCollection
}
