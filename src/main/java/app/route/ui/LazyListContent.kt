/*
 * Builds lazy list content for one of two screens, picked by kind, from loosely typed constructor
 * values. Kind 0 adds a header item built from ContentLambda, then one ScreenContent row for each
 * AppIcon entry. Any other kind adds one ScreenContent row for each element of the stops list. The
 * list scope arrives as the invoke argument and is cast to N.i.
 */
package app.route.ui

import android.content.Context
import app.navigation.ScreenContent
import app.ui.info.ContentLambda

class LazyListContent(
    val items: Any?,
    val contextOrCallback: Any?,
    val scopeOrFlag: Any?,
    val extraState: Any?,
    val kind: Int,
) : M6.d<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val statuses = items as h0.b0
                val service = contextOrCallback as Context
                val tripStatus = scopeOrFlag as d7.z_2
                val myAlerts = extraState as e0.v2_2
                val listScope = p1 as N.i
                val header = ContentLambda(1, statuses)
                N.i.o(listScope, p0.d(header, true, -1383474104))
                // One row per app icon
                val stations = AppIcon.entries.size
                val tripTime = ScreenContent(service, tripStatus, statuses, myAlerts, 2)
                N.i.n(listScope, stations, null, p0.d(tripTime, true, -1851658645), 6)
            }

            else -> {
                val stops = items as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                val routes = contextOrCallback as M6.d<Any?, Any?>
                val reminders = scopeOrFlag as app.tasks.W_2<*>
                val extraState = extraState as app.tasks.M0_2
                val listScope = p1 as N.i
                // The count is read from the list as it is now; an empty list gives zero rows.
                val tripTime = stops.size
                val stations = ScreenContent(stops, routes, reminders, extraState)
                N.i.n(listScope, tripTime, null, p0.d(stations, true, 1330226502), 6)
            }
        }
        return z6.A_2.a
    }
}
