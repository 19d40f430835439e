/*
 * Builds the menu entry at a given index of stations. The entry is made from a TransitRowContent
 * slot (the selected station, that entry and extraStations), a StationLabel slot, the
 * MenuSingletons leading icon and a click action. The click action is a SelectStationAction,
 * cached between passes and rebuilt only when its checked inputs change.
 */
package alerts

import app.display.DisplayStation
import app.billing.TransitRowContent

class StationMenuItems(
    @JvmField val stations: ArrayList<*>,
    @JvmField val onSelect: M6.g_2,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val selected: DisplayStation,
    @JvmField val extraStations: ArrayList<*>,
    @JvmField val expanded: app.tasks.W_2
) : kotlin.jvm.internal.n_2(4), M6.h_2 {
    override fun i(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val itemScope = o1 as androidx.compose.foundation.lazy.a_2
        val index = (o2 as Number).toInt()
        val composer = o3 as h0.o
        val changed = (o4 as Number).toInt()
        // If changed and 6 is 0, 4 or 2 comes from composer.g(itemScope), and if changed and 0x30
        // is 0, 32 or 16 comes from composer.e(index). For example, changed = 0 with both false
        // gives 18, and 18 and 0x93 is 18, not 146, so composer.P gets true as its second
        // argument.
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
            val station = stations[index] as DisplayStation
            composer.Z(-401343515)
            val extras = extraStations
            val current = selected
            val text = p0.e_2.e(1017840452, TransitRowContent(current, station, extras, 2), composer)
            composer.Z(-1224400529)
            // extraStations, selected and expanded are not checked, so a cached action keeps the
            // expanded holder it was built with.
            val invalid = composer.g(onSelect) or composer.i(station) or composer.g(title) or composer.g(subtitle)
            var click = composer.M()
            if (invalid || click === h0.k_2.a) {
                val created = SelectStationAction(onSelect, station, title, subtitle, expanded)
                composer.k0(created)
                click = created
            }
            val onClick = click as M6.a_2
            composer.p(false)
            e0.g_2.b(
                text,
                onClick,
                null,
                MenuSingletons.leadingIcon,
                p0.e_2.e(-372917432, StationLabel(station, 2), composer),
                false, null, null, composer, 27654, 484
            )
            composer.p(false)
        } else {
            composer.S()
        }
        return z6.A_2.a
    }
}
