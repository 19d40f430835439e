/*
 * Builds one dependency for each id when an AppContainer lazy first asks for it. Even ids from 0
 * to 12 create a Retrofit API proxy from the container's client. Odd ids up to 11, and any other
 * id through the else branch, read a neighbouring API lazy and wrap that API in a repository. Any
 * id outside 0 to 12 yields RoutesRepository.
 */
package app.model2

/**
 * Factory to lazily instantiate dependencies
 */
class ServiceProviderFactory(
    val id: Int,
    val container: AppContainer
) : Function0<Any> {
    /**
     * Returns Any, so callers must cast. A cast throws at runtime if a container field's id points
     * at a different type.
     */
    override fun invoke(): Any {
        return when (this.id) {
            0 -> container.httpClient.create(NotificationApi::class.java)
            1 -> StopsRepository(container.notificationApi.value as NotificationApi)
            2 -> container.httpClient.create(RouteApi::class.java)
            3 -> MtaAlertsRepository(container.routeApi.value as RouteApi)
            4 -> container.httpClient.create(TripApi::class.java)
            5 -> SupportedVersionsRepository(container.tripApi.value as TripApi)
            6 -> container.httpClient.create(StationApi::class.java)
            7 -> RemoteCallWrapper(container.stationApi.value as StationApi)
            8 -> container.httpClient.create(ServiceApi::class.java)
            9 -> TripTrackerService(container.serviceApi.value as ServiceApi)
            10 -> container.httpClient.create(AlertApi::class.java)
            11 -> AlertService(container.alertApi.value as AlertApi)
            12 -> container.httpClient.create(RoutesApi::class.java)
            else -> RoutesRepository(container.routesApi.value as RoutesApi)
        }
    }
}
