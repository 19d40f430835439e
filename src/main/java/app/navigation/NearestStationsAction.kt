/*
 * Performs one of two navigation moves on the navigator, chosen by kind: kind 0 may pop the back
 * stack, and any other kind navigates to the "nearest-stations" route.
 */
package app.navigation

import t2.B_2
import t2.D_2
import t2.E_2

class NearestStationsAction(val state: B_2, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 pops the back stack unless the current destination is already
                // "nearest-stations". No current entry also triggers the pop.
                if (state.currentBackStackEntry?.destination?.route != "nearest-stations") state.popBackStack()
            }

            else -> {
                // Options come from a fresh E_2 with d set to 0 and e set to false. Its b and c
                // and the two fields of a pass through unchanged, and the fourth option is fixed
                // at false.
                val entry = E_2()
                entry.d = 0
                entry.e = false
                val anim = entry.a
                state.navigate(
                    "nearest-stations", D_2(
                        entry.b,
                        entry.c,
                        entry.d,
                        false,
                        entry.e,
                        anim.a,
                        anim.b
                    )
                )
            }
        }
        return Unit
    }
}
