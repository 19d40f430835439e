package app.model2

/**
 * Arrival notifications on the server: registers one for this device, or removes the device's
 * notification.
 */
class AlertService(val api: AlertApi) {
    suspend fun setNotification(request: NotificationCreateRequest): NotificationCreateResponse =
        api.createNotification(request)

    suspend fun deleteNotification(token: String) = api.deleteNotification(token)
}
