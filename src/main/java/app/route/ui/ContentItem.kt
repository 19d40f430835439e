package app.route.ui

/**
 * All three kinds run identical code. Each calls O2.u_2.d with the last refresh time, so kind does
 * not change what is shown.
 */
class ContentItem constructor(val viewModel: app.billing.TransitViewModel, val kind: Int) : M6.g_2<Any?, Any?, Any?, Any> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        when (this.kind) {
        0 -> {
                val scope: androidx.compose.foundation.lazy.a_2 = p0 as androidx.compose.foundation.lazy.a_2
                val composer: h0.o = p1 as h0.o
                val changed: Int = (p2 as Number).toInt()
                // Only the value 16 under mask 0x11 can take the first branch, and only if
                // composer.C() also holds.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // The last refresh time is read on every run that reaches this line.
                    O2.u_2.d(this.viewModel.getLastRefreshTime(), composer, 0)
                }
            }
        1 -> {
                val scope: androidx.compose.foundation.lazy.a_2 = p0 as androidx.compose.foundation.lazy.a_2
                val composer: h0.o = p1 as h0.o
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    O2.u_2.d(this.viewModel.getLastRefreshTime(), composer, 0)
                }
            }
        else -> {
                val scope: androidx.compose.foundation.lazy.a_2 = p0 as androidx.compose.foundation.lazy.a_2
                val composer: h0.o = p1 as h0.o
                val changed: Int = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    O2.u_2.d(this.viewModel.getLastRefreshTime(), composer, 0)
                }
            }
        }
        return z6.A_2.a
    }
}
