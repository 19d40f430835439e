package alerts

import app.display.DisplayTrip

/** The lazy key of a station's trip row (kind 1 north, 2 south): its trip's id. */
class ItemKey(val trips: List<*>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = (trips[index] as DisplayTrip).id
}
