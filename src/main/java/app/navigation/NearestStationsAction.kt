package app.navigation

import t2.B_2
import t2.D_2
import t2.E_2
import t2.k_2

class NearestStationsAction(val state: B_2, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 calls state.m() unless the current value's n.s is already
                // "nearest-stations". A null value also triggers the call.
                if ((state.g.i() as k_2?)?.n?.s != "nearest-stations") state.m()
            }

            else -> {
                // Other kinds pass "nearest-stations" with d set to 0 and e set to false.
                val entry = E_2()
                entry.d = 0
                entry.e = false
                val anim = entry.a
                B_2.l(
                    state,
                    "nearest-stations", D_2(
                        entry.b,
                        entry.c,
                        entry.d,
                        false,
                        entry.e,
                        anim.a,
                        anim.b
                    ), 4
                )
            }
        }
        return Unit
    }
}
