/*
 * Composes the sheet for one trip. It reads three notification preference flows: the stored trip
 * id, the stored stop id and the ETA. From them it derives whether this trip and stop pair is the
 * checked one, then builds an index range capped at 10. A StationSheetBody built from these values
 * is cached in the composer and rebuilt only when a tracked input changes, then handed to g4.b_2.b
 * as its content.
 */
package app.route.ui

import android.content.Context
import app.display.DisplayTrip
import app.settings.NotificationRepository
import app.billing.TransitViewModel

class StationSheetContent(
    val context: Context, val station: DisplayTrip,
    val selectedId: String, val maxItems: Long,
    val repository: TransitViewModel, val onClick: M6.a_2<Unit>
) : M6.g_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val sheetScope = p1 as L.t_2
        val composer = p2 as h0.o
        val changed = (p3 as Number).toInt()
        if ((changed and 0b010001) == 0b010000 && composer.C()) {
            composer.S()
        } else {
            val context = this.context
            // A new NotificationRepository is created each time this branch runs. Its three flows
            // are read with null as the initial value.
            val prefs = NotificationRepository(context)
            val tripId = androidx.glance.appwidget.protobuf.a0.j(prefs.tripIdFlow, null, composer)
            val timestamp = androidx.glance.appwidget.protobuf.a0.j(prefs.stopIdFlow, null, composer)
            @Suppress("UNCHECKED_CAST")
            val etaValue = androidx.glance.appwidget.protobuf.a0.j(prefs.etaToNotifyFlow, null, composer) as app.tasks.M0_2<Int?>
            // The row counts as checked only when both the stored trip id and the stored stop id
            // match this trip and stop.
            val isChecked = (tripId.value as String?) == station.id && (timestamp.value as String?) == selectedId
            // Worked cap: maxItems 5 gives remaining 4, cap 4 and S6.d(2, 4, 1); maxItems 20 gives
            // remaining 19, which is capped to 10.
            val remaining = maxItems - 1L
            val cap = if (remaining > 10L) 10L else remaining
            val range = S6.d(2, cap.toInt(), 1)
            composer.Z(-1224400529)
            // The non-short-circuit or makes all eight checks run, and invalid is true if any of
            // them reports true.
            val invalid = composer.i(range) or composer.h(isChecked) or composer.g(etaValue) or
                composer.i(repository) or composer.i(context) or composer.i(station) or
                composer.g(selectedId) or composer.g(onClick)
            var rememberedContent = composer.M()
            // The body is rebuilt when invalid is true or the stored value equals h0.k_2.a.
            // Otherwise the stored instance is reused, so onClick and the other inputs stay those
            // captured at build time.
            if (invalid || rememberedContent == h0.k_2.a) {
                val body = StationSheetBody(
                    range, isChecked, etaValue, repository, context, station, selectedId, onClick
                )
                composer.k0(body)
                rememberedContent = body
            }
            val listContent = rememberedContent as M6.d<Any?, Any?>
            composer.p(false)
            g4.b_2.b(0, 511, null, null, null, null, listContent, null, composer, null, null, false)
        }
        return Unit
    }
}
