package app.model2

/**
 * Holds the MTA alerts API; callers fetch through [api] and handle network failures themselves.
 */
class MtaAlertsRepository(val api: RouteApi)
