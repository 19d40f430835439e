package app.model2

import app.model3.APIStopsCollection
import retrofit2.http.GET

/**
 * Retrofit API of the stops list: routes, transfers and accessibility of every stop. It is
 * created as id 0 of ServiceProviderFactory and serves StopsRepository.
 */
interface NotificationApi {
    @GET("stops")
    suspend fun stops(): APIStopsCollection
}
