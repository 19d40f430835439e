/*
 * Renders one row of a lazily built list, taking the item argument, the row index, the composer
 * and a change mask. The element at index is read as a route id. That id feeds three things: a
 * StationDetailsRowFlag lambda for the row body, a cached TopicSubscriber used as the click
 * action, and a StationRowChip lambda. All three are passed to e0.g_2.b.
 */
package app.route.ui

import android.content.Context
import app.display.DisplayTrip
import app.billing.TransitViewModel

class StationSheetRows(
    val items: List<*>, val isExpanded: Boolean, val selectedState: app.tasks.M0_2<Int?>,
    val repository: TransitViewModel, val context: Context,
    val station: DisplayTrip, val stationName: String, val onClick: M6.a_2<Unit>
) : kotlin.jvm.internal.n_2(4), M6.h_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val it = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as h0.o
        val dirty = (p4 as Number).toInt()
        // When bits 0b110 of dirty are zero, 0b100 or 0b010 is OR-ed in from composer.g(it). The
        // next step does the same for bits 0b110000 using composer.e(index).
        var changed1 = if ((dirty and 0b110) == 0) {
            (if (composer.g(it)) 0b0100 else 0b0010) or dirty
        } else {
            dirty
        }
        if ((dirty and 0b110000) == 0) {
            changed1 = changed1 or (if (composer.e(index)) 0b100000 else 0b010000)
        }
        // composer.P receives bit 0 and whether the masked bits differ from 0b10010010. The row is
        // emitted only when P returns true; otherwise composer.S() runs.
        if (composer.P(changed1 and 1, (changed1 and 0b10010011) != 0b10010010)) {
            // Each element of items must be a Number. Any other element throws ClassCastException,
            // and an index outside items throws before anything is emitted.
            val routeId = (items[index] as Number).toInt()
            composer.Z(-1864953969)
            val rowContent = p0.e_2.e(2139654825, StationDetailsRowFlag(routeId), composer)
            composer.Z(-1224400529)
            val expanded = isExpanded
            val invalid = composer.h(expanded) or composer.g(selectedState) or composer.e(routeId) or
                composer.i(repository) or composer.i(context) or composer.i(station) or
                composer.g(stationName) or composer.g(onClick)
            var rememberedClick = composer.M()
            // TopicSubscriber is rebuilt only when invalid is true or the stored value equals
            // h0.k_2.a. Otherwise the previously stored click action, with its captured fields, is
            // reused.
            if (invalid || rememberedClick == h0.k_2.a) {
                val clickAction = TopicSubscriber(
                    isExpanded, routeId, repository, context, station, stationName, onClick, selectedState
                )
                composer.k0(clickAction)
                rememberedClick = clickAction
            }
            val onRowClick = rememberedClick as M6.a_2<Any?>
            composer.p(false)
            e0.g_2.b(
                rowContent,
                onRowClick,
                null,
                null,
                p0.e_2.e(-1825698131, StationRowChip(isExpanded, routeId, selectedState), composer),
                false,
                null,
                null,
                composer,
                24582,
                492
            )
            composer.p(false)
        } else {
            composer.S()
        }
        return Unit
    }
}
