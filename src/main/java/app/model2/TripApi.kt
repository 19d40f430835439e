package app.model2

import app.model3.APISupportedVersionsInfo
import retrofit2.http.GET

/**
 * Retrofit API of the app versions the server still supports. Created as id 4 of
 * ServiceProviderFactory for SupportedVersionsRepository.
 */
interface TripApi {
    @GET("supported_versions")
    suspend fun getSupportedVersionsInfo(): APISupportedVersionsInfo
}
