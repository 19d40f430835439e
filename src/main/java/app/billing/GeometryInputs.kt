/*
 * Pairs routings with route color keys, both maps keyed by Route.TrackKey.
 */
package app.billing

data class GeometryInputs(val routings: Map<Route.TrackKey, Routing>, val routeColorKeys: Map<Route.TrackKey, String>)
