/*
 * Emits the entries of a trip dropdown from a scope, a composer and an int mask. The first entry's
 * click action is a TripMenuClickAction, which is cached in the composer. A second entry, with a
 * MenuStateAction, is added only when timeoutMillis is at least 3. Each cached action is read back
 * with M() and stored with k0.
 */
package app.route.ui

import android.content.Context

class DepartureDropdownMenu(
    @JvmField val selectedState: app.tasks.M0_2<*>,
    @JvmField val stationInfo: app.display.DisplayTrip,
    @JvmField val repository: app.billing.TransitViewModel,
    @JvmField val context: Context,
    @JvmField val timeoutMillis: Long,
    @JvmField val onPick: app.tasks.W_2<Boolean>,
    @JvmField val onDismiss: app.tasks.W_2<Boolean>,
    @JvmField val onClear: app.tasks.W_2<Boolean>,
    @JvmField val flag: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        val menuScope = arg0 as L.t_2
        val composer = arg1 as h0.o
        val i = (arg2 as Number).toInt()
        // With mask 16, 16 and 0x11 gives 16, so drawing is skipped only when composer.C() also
        // holds. Mask 17 gives 17 and always draws.
        if ((i and 0x11) == 16 && composer.C()) {
            composer.S()
        } else {
            val firstText = MenuLambdas.firstItemText
            composer.Z(-1224400529)
            val selectedState = this.selectedState
            val changed = composer.g(selectedState) or composer.i(stationInfo) or composer.i(repository) or
                composer.i(context)
            var action = composer.M()
            val empty = h0.k_2.a
            // The action is rebuilt when any of the four compared inputs changed, or when M()
            // returned the h0.k_2.a sentinel.
            if (changed || action == empty) {
                action = TripMenuClickAction(stationInfo, repository, context, onPick, selectedState, onDismiss)
                composer.k0(action)
            }
            composer.p(false)
            e0.g_2.b(firstText, action as () -> Any?, null, MenuLambdas.firstItemIcon,
                p0.e_2.e(206319909, TripMenuTrailingContent(stationInfo, 1, selectedState), composer),
                false, null, null, composer, 27654, 484)
            if (timeoutMillis >= 3L) {
                val secondText = MenuLambdas.secondItemText
                composer.Z(-1633490746)
                var value = composer.M()
                // No inputs are compared here, so the stored MenuStateAction is kept even if
                // onPick or onClear change.
                if (value == empty) {
                    value = MenuStateAction(onPick, onClear, 2)
                    composer.k0(value)
                }
                composer.p(false)
                e0.g_2.b(secondText, value as () -> Any?, null, MenuLambdas.secondItemIcon,
                    p0.e_2.e(1881748480, OnLabelContent(flag), composer),
                    false, null, null, composer, 27702, 484)
            }
        }
        return Unit
    }
}
