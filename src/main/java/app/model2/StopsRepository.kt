package app.model2

/**
 * Holds the stops API; callers fetch through [api] and handle network failures themselves.
 */
class StopsRepository(val api: NotificationApi)
