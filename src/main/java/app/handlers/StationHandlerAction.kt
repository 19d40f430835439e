package app.handlers

import app.display.DetailedDisplayStation
import app.display.DisplayRoute

/**
 * Two entries of the station menu, both closing the menu first. Kind 4: a route's entry, handing
 * its id to [target] (the line opens). Kind 5: "Open in Maps", sending the station's position and
 * name to a maps app as a geo link. (ClickAction kinds 4 and 5 do the same; it joins the build with
 * the subscription's pieces.)
 */
class StationHandlerAction private constructor(
    val target: Any,
    val item: Any,
    val menuExpanded: app.tasks.W_2<Boolean>,
    val kind: Int,
) : () -> Any? {
    constructor(onRouteSelected: (Any?) -> Any?, route: DisplayRoute, menuExpanded: app.tasks.W_2<Boolean>, kind: Int) :
        this(onRouteSelected as Any, route as Any, menuExpanded, kind)

    constructor(uriHandler: T0.d0_2, station: DetailedDisplayStation, menuExpanded: app.tasks.W_2<Boolean>) :
        this(uriHandler, station, menuExpanded, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        menuExpanded.value = false
        if (kind == 5) {
            val station = item as DetailedDisplayStation
            val latitude = station.location.latitude()
            val longitude = station.location.longitude()
            // E.g. latitude 40.7, longitude -73.9 and name A give geo:40.7,-73.9?q=40.7%2C-73.9(A).
            (target as T0.d0_2).openUri("geo:$latitude,$longitude?q=$latitude%2C$longitude(${station.name})")
        } else {
            (target as (Any?) -> Any?).invoke((item as DisplayRoute).id)
        }
        return Unit
    }
}
