/*
 * Compares two values by a key chosen by kind. Each kind casts both arguments to the type it
 * expects and passes the two keys to v1_2.j. An argument of any other type throws
 * ClassCastException. Kind 2 passes its keys in swapped order, and every other kind passes o1's
 * key first.
 */
package app.billing

import app.display.DisplayRoute
import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayUpcomingTrip
import app.model3.BusTransfer
import app.model3.ConnectionTransfer
import app.model3.OffsetLinePath
import app.model3.RoutingOffsetPaths
import app.model3.Station
import com.google.android.gms.internal.measurement.v1_2

class SortComparator(val kind: Int) : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 ->
                return v1_2.j((o1 as OffsetLinePath).startIndex,
                    (o2 as OffsetLinePath).startIndex)
            // Kinds 1 and 5 use the same key, as do kinds 8 and 9, and kind 10 and the else
            // branch.
            1 ->
                return v1_2.j((o1 as DisplayRoute).name,
                    (o2 as DisplayRoute).name)
            // Descending by station count
            2 ->
                return v1_2.j(
                    (o2 as RoutingOffsetPaths).stations.size,
                    (o1 as RoutingOffsetPaths).stations.size)
            3 ->
                return v1_2.j((o1 as Pair<*, *>).first as String,
                    (o2 as Pair<*, *>).first as String)
            // The key joins name and secondaryName with a single space.
            4 ->
                return v1_2.j((o1 as Station).name + " " + o1.secondaryName,
                    (o2 as Station).name + " " + o2.secondaryName)
            5 ->
                return v1_2.j((o1 as DisplayRoute).name,
                    (o2 as DisplayRoute).name)
            6 ->
                return v1_2.j((o1 as BusTransfer).route,
                    (o2 as BusTransfer).route)
            7 ->
                return v1_2.j((o1 as ConnectionTransfer).name,
                    (o2 as ConnectionTransfer).name)
            // first() throws NoSuchElementException when nextDepartureTimes is empty, so these
            // kinds need at least one departure time for each route.
            8 ->
                return v1_2.j((o1 as DisplayRouteWithDepartureTimes).nextDepartureTimes.first().departureTime,
                    (o2 as DisplayRouteWithDepartureTimes).nextDepartureTimes.first().departureTime)
            9 ->
                return v1_2.j((o1 as DisplayRouteWithDepartureTimes).nextDepartureTimes.first().departureTime,
                    (o2 as DisplayRouteWithDepartureTimes).nextDepartureTimes.first().departureTime)
            10 ->
                return v1_2.j((o1 as DisplayUpcomingTrip).departureTime,
                    (o2 as DisplayUpcomingTrip).departureTime)
            else ->
                return v1_2.j((o1 as DisplayUpcomingTrip).departureTime,
                    (o2 as DisplayUpcomingTrip).departureTime)
        }

    }

}
