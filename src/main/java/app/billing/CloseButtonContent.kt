package app.billing

import e0.h3_2

/**
 * The "Close" label of the error dialogs' buttons ([StateDefaults] holds one lambda per button), in the
 * compiled form: p1 is the button's RowScope, p2 the composer, p3 the changed flags. Both kinds render
 * the same label; each dialog button has its own instance.
 */
class CloseButtonContent(@JvmField val kind: Int) : M6.g_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as h0.o
        // Bit 4 marks the scope as unchanged; skip when nothing else changed either.
        if (((p3 as Number).toInt() and 17) == 16 && composer.C()) {
            composer.S()
        } else {
            h3_2.b("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        return z6.A_2.a
    }

    companion object {
        @JvmField val closeLabel = CloseButtonContent(0)
        @JvmField val closeLabelSecondary = CloseButtonContent(1)
    }
}
