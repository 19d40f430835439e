package app.model2

import app.model3.Route
import com.google.android.gms.internal.measurement.V1_2

/**
 * Routes, with their live trips, from the server. Network and server errors reach the caller.
 */
class RoutesRepository(val api: RoutesApi) {
    /**
     * attempt is the caller's count of tries so far; each call makes one request.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getRoutes(attempt: Int): Map<String, Route> = V1_2.n(api.getRoutes().routes, null)
}
