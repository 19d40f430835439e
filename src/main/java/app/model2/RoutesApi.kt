package app.model2

import app.model3.APIRoutesCollection
import retrofit2.http.GET

/**
 * Retrofit API of the routes with their status, routings, service notices and live trips.
 * Created as id 12 of ServiceProviderFactory for RoutesRepository.
 */
interface RoutesApi {
    @GET("routes")
    suspend fun getRoutes(): APIRoutesCollection
}
