/*
 * Draws the list entry at a given index of items. invoke first merges change bits for scope and
 * index into dirty, then either calls composer.S() or builds two slots from TransitItemSlot with
 * kinds 1 and 2. The click handler is a RouteSelectAction built over the captured values and the
 * item, and it is stored through the composer. It is rebuilt when any composer check on its inputs
 * returns true or the stored value equals h0.k_2.a. The headline, the handler and the second slot
 * go to e0.g_2.b.
 */
package app.route.ui

import android.content.Context

class TransitItemsContent constructor(
    val items: List<*>,
    val viewModel: app.billing.TransitViewModel,
    val context: Context,
    val sheetData: app.display.DetailedDisplayTrip,
    val expanded: Boolean,
    val selectedItem: app.display.DisplayTripStop?,
    val onSelect: functions.Action0
) : kotlin.jvm.internal.n_2(4), M6.h_2<Any?, Any?, Any?, Any?, Any> {

    /**
     * index must be within items, and items[index] must be a DisplayTripStop; otherwise the lookup or the
     * cast throws.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope: androidx.compose.foundation.lazy.a_2 = scopeArg as androidx.compose.foundation.lazy.a_2
        val index: Int = (indexArg as Number).toInt()
        val composer: h0.o = composerArg as h0.o
        val changed: Int = (changedArg as Number).toInt()
        var dirty: Int
        // composer.g(scope) is consulted only when bits 6 of changed are clear: true adds 4 and
        // false adds 2. The index bits work the same way with 32 and 16, so changed 0 with both
        // checks false gives a dirty of 18.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // dirty and 0x93 equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear. A
        // dirty of 18 gives 18, so the second argument is true.
        if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
            val item: app.display.DisplayTripStop = this.items[index] as app.display.DisplayTripStop
            composer.Z(-1672491485)
            val headline: p0.d = p0.e_2.e(-1194840167, TransitItemSlot(item, 1), composer)
            composer.Z(-1224400529)
            // Unlike ||, or evaluates every check on each pass, so the sequence of composer calls
            // stays the same even after an earlier check returns true.
            val invalid: Boolean = composer.i(this.viewModel) or composer.i(this.context) or composer.i(this.sheetData) or
                composer.h(this.expanded) or composer.i(item) or composer.i(this.selectedItem) or composer.g(this.onSelect)
            var cached: Any? = composer.M()
            if (invalid || cached == h0.k_2.a) {
                val action = RouteSelectAction(this.viewModel, this.context, this.sheetData, this.expanded, item, this.selectedItem, this.onSelect)
                composer.k0(action)
                cached = action
            }
            val onClick: M6.a_2<Any?> = cached as M6.a_2<Any?>
            composer.p(false)
            e0.g_2.b(headline, onClick, null, null, p0.e_2.e(-594274795, TransitItemSlot(item, 2), composer), false, null, null, composer, 24582, 492)
            composer.p(false)
        } else {
            composer.S()
        }
        return z6.A_2.a
    }
}
