/*
 * Serializable snapshot of settings and trip-notification state. Every field has a default, so it
 * can be built with no arguments; notificationsEnabled alone defaults to true.
 */
package app.watch.trip

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class PhoneState(
    val starredStations: List<String> = emptyList(),
    val etaTimeFormat: String? = null,
    val showAccessibleStationsOnly: Boolean = false,
    val showMtaAlerts: String? = null,
    val hasPremiumAccess: Boolean = false,
    val trackedTripId: String? = null,
    val notification: ArrivalNotificationState? = null,
    val notificationsEnabled: Boolean = true,
    val notificationAuthorization: String? = null,
) {
    companion object {
        // Read by PhoneStateSerializer for starredStations, the only element needing one.
        val serializers = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
