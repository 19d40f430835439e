package routes

import app.display.DisplayRoute
import widget.StationList

/** A station's line bullets in a configure-screen row (kind 9): [StationList]'s box of bullets. */
class RouteChipsContent(private val kind: Int, private val routes: ArrayList<DisplayRoute>) : Function2<h0.o, Int, Unit> {
    override fun invoke(composer: h0.o, changed: Int) = composer.emit { StationList(routes) }
}
