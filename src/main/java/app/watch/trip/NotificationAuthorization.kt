package app.watch.trip

/**
 * Whether the phone may post notifications, as reported to the watch.
 */
enum class NotificationAuthorization {
    AUTHORIZED,
    DENIED,
    NOT_DETERMINED,
}
