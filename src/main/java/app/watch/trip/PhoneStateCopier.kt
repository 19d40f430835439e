/*
 * Builds a new PhoneState that keeps the four settings fields of the given state and takes premium
 * access, tracked trip, notification and authorization from the arguments.
 */
package app.watch.trip

class PhoneStateCopier {
    suspend operator fun invoke(phoneState: PhoneState, hasPremiumAccess: Boolean, trackedTripId: String?, notification: ArrivalNotificationState?, authorization: NotificationAuthorization): PhoneState {
        // Only AUTHORIZED yields true; NOT_DETERMINED and DENIED both yield false.
        val areNotificationsEnabled = authorization == NotificationAuthorization.AUTHORIZED
        val notificationAuthorizationName = authorization.name
        val starredStations = phoneState.starredStations
        val etaTimeFormat = phoneState.etaTimeFormat
        val showAccessibleStationsOnly = phoneState.showAccessibleStationsOnly
        val showMtaAlerts = phoneState.showMtaAlerts
        return PhoneState(starredStations, etaTimeFormat, showAccessibleStationsOnly, showMtaAlerts, hasPremiumAccess, trackedTripId, notification, areNotificationsEnabled, notificationAuthorizationName)
    }
}
