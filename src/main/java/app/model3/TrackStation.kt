/*
 * Pairs an integer index with a stop id string.
 */
package app.model3

data class TrackStation(val index: Int, val stopId: String)
