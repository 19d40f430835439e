/*
 * Composable content lambda whose behaviour depends on kind. Kind 0 casts its scope to R4.b_2 and
 * every other kind casts it to O4.r_2. Each then calls the scope's a method with 4 on three sides
 * and padding plus 4 on the fourth, so a padding of 56 gives 60. Only bits 1–3 of the incoming
 * change flags are forwarded, shifted to a different slot for each callee.
 */
package app.route.ui

import O4.a
import R4.a

class MapPaddingContent(
    val kind: Int,
    val padding: Float,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val mapScope = p1 as R4.b_2
                val composer = p2 as h0.o
                var changed = (p3 as Number).toInt()
                // Records whether the scope changed when the caller left it undecided.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.g(mapScope)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0, 1 and 4. The test needs bits 1 and 4 set and bit 0
                // clear, and composer.C() must also be true, before the first branch is taken.
                if (changed and 0x13 == 18 && composer.C()) {
                    composer.S()
                } else {
                    val inset = 4f
                    val bottomInset = padding + inset
                    // (changed shl 9) and 0x1c00 moves bits 1–3 to bits 10–12, so changed = 4
                    // gives 0x800.
                    mapScope.a(
                        null, L.e0_2(inset, inset, inset, bottomInset), null, composer,
                        (changed shl 9) and 0x1c00, 5,
                    )
                }
                return Unit
            }
            else -> {
                val mapScope = p1 as O4.r_2
                val composer = p2 as h0.o
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.g(mapScope)) 4 else 2)
                }
                if (changed and 0x13 == 18 && composer.C()) {
                    composer.S()
                } else {
                    val alignment = t0.c_2.u
                    val inset = 4f
                    val bottomInset = padding + inset
                    // Bits 1–3 move to bits 19–21 and 0x180 is added, so changed = 2 gives
                    // 0x80180.
                    mapScope.a(
                        null, L.e0_2(inset, inset, inset, bottomInset), alignment, 0L, null, null, composer,
                        ((changed shl 18) and 0x380000) or 0x180, 57,
                    )
                }
                return Unit
            }
        }
    }
}
