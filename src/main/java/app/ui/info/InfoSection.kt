/*
 * Implements a four-argument function whose branch is fixed by the constructor used: the
 * three-argument one sets kind to 0 and the five-argument one sets 1, and neither keeps its
 * arguments. Kind 0 casts its inputs, folds flags into rendered and may call composer.S(). Any
 * other kind only casts its inputs. Every call returns Unit.
 */
package app.ui.info

import e0.o3_2

class InfoSection : (Any?, Any?, Any?, Any?) -> Any {

    private val kind: Int

    constructor(config: Z5.e_2, callbacks: Z5.a_2, style: Z5.c_2, dimensions: Z5.b_2, shapes: Z5.d) {
        kind = 1
    }

    constructor(config: Z5.e_2, callbacks: Z5.a_2, style: o3_2) {
        kind = 0
    }

    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val columnScope = p0 as androidx.compose.foundation.layout.a_2
                val text = p1 as String
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                var rendered = changed
                // With changed = 0 and both composer.g calls false, rendered becomes 2 or 16 = 18,
                // and 18 and 147 = 18, so composer.S() is not reached.
                if ((changed and 6) == 0) {
                    rendered = changed or (if (composer.g(columnScope)) 4 else 2)
                }
                if ((changed and 48) == 0) {
                    rendered = rendered or (if (composer.g(text)) 32 else 16)
                }
                if ((rendered and 147) == 146 && composer.C()) {
                    composer.S()
                }
                return Unit
            }

            else -> {
                val responses = p0 as L.O_2
                val funding = p1 as Y5.f_2
                val composer = p2 as h0.o
                (p3 as Number).toInt()
                return Unit
            }
        }
    }
}
