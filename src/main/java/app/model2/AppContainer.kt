/*
 * Builds one Retrofit client per container and hands out API proxies and repositories that are
 * made only on first use. Each lazy wraps a ServiceProviderFactory whose id picks what to build. A
 * repository id reads its matching API lazy, so the first read of a repository also builds its API
 * through httpClient.create. The getters below cast those lazy values to concrete types, and a
 * cast holds only while the field's id matches the factory branch for that type.
 */
package app.model2

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class AppContainer {

    /**
     * Connects and writes give up after 3 seconds and reads after 10. Failed connections are
     * retried, and RequestInterceptor is added to every call. The JSON converter ignores unknown
     * keys, so extra fields in a reply don't break decoding.
     */
    val httpClient: Retrofit = Retrofit.Builder().client(OkHttpClient.Builder().apply {
        connectTimeout(3L, TimeUnit.SECONDS)
        writeTimeout(3L, TimeUnit.SECONDS)
        readTimeout(10L, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
        addInterceptor(RequestInterceptor())
    }.build()).baseUrl(baseUrl).addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory(
        "application/json".toMediaType())).build()

    /**
     * Each id here must match a branch in ServiceProviderFactory.invoke. Id 13 falls to its else
     * branch and builds RoutesRepository, which routesRepository() casts to.
     */
    val routesApi = lazy(ServiceProviderFactory(12, this))
    val sessionRepository = lazy(ServiceProviderFactory(13, this))
    val timeSource = lazy { createTimeSource() }
    val notificationApi = lazy(ServiceProviderFactory(0, this))
    val notificationRepository = lazy(ServiceProviderFactory(1, this))
    val routeApi = lazy(ServiceProviderFactory(2, this))
    val routeRepository = lazy(ServiceProviderFactory(3, this))
    val tripApi = lazy(ServiceProviderFactory(4, this))
    val tripRepository = lazy(ServiceProviderFactory(5, this))
    val stationApi = lazy(ServiceProviderFactory(6, this))
    val stationRepository = lazy(ServiceProviderFactory(7, this))
    val serviceApi = lazy(ServiceProviderFactory(8, this))
    val serviceRepository = lazy(ServiceProviderFactory(9, this))
    val alertApi = lazy(ServiceProviderFactory(10, this))
    val alertRepository = lazy(ServiceProviderFactory(11, this))

    fun routesRepository(): RoutesRepository = sessionRepository.value as RoutesRepository

    // Typed views of the lazies above, under the names the view model reads.
    val stationsRepository = StationDetailsLoader()
    /**
     * These are get-only, so each read goes through the lazy. The value is built on the first read
     * and shared by later reads.
     */
    val stopsRepository get() = notificationRepository.value as StopsRepository
    val mtaAlertsRepository get() = routeRepository.value as MtaAlertsRepository
    val supportedVersionsInfoRepository get() = tripRepository.value as SupportedVersionsRepository
    val serverAlertRepository get() = stationRepository.value as RemoteCallWrapper
    val tripTrackersRepository get() = serviceRepository.value as TripTrackerService
    val notificationsRepository get() = alertRepository.value as AlertService

    companion object {
        /**
         * The server every API calls. Runs and tests point it at the stand-in server through the
         * system property "theweekendest.baseUrl", read when a container is made.
         */
        val baseUrl: String
            get() = System.getProperty("theweekendest.baseUrl") ?: "https://api.transit.example"
    }
}
