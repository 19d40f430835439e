/*
 * Builds a sort key for a TrackEnding from the track at its trackIndex in items.
 */
package app.billing

import app.model3.FlattenedTrack

class SortKeyFunction(
    val kinda: Int,
    val items: ArrayList<FlattenedTrack>) : (TrackEnding) -> Comparable<*> {
    override operator fun invoke(it: TrackEnding): Comparable<*> {
        when (kinda) {
            // Negating the station count makes an ascending sort put longer tracks first: 5
            // stations gives -5, which sorts ahead of -3.
            0 -> return -(items[it.trackIndex].stations.size)
            else -> {
                return items[it.trackIndex].routing.joinToString("")
            }
        }
    }

}
