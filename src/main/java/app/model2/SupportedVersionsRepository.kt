package app.model2

/**
 * Holds the supported-versions API; callers fetch through [api] and handle network failures themselves.
 */
class SupportedVersionsRepository(val api: TripApi)
