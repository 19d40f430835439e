/*
 * Content lambda that reads only its third and fourth arguments, as the composer and the change
 * flags. Each kind calls e0.G2_2.a with the same fixed arguments plus a StickyHeaderBody built
 * from headerContent. Kinds 0 and 1 pass variants 3 and 4 under their own group keys, and any
 * other kind passes variant 5.
 */
package app.route.ui

class StickyHeaderContent2(
    val headerContent: () -> Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as h0.o
                val changed = (p4 as Number).toInt()
                // Skips recomposition when the inputs are known to be unchanged.
                if (changed and 0x81 == 128 && composer.C()) {
                    composer.S()
                } else {
                    e0.G2_2.a(
                        null, null, 0L, 0L, 0.0f, 0.0f,
                        p0.e_2.e(1244493875, StickyHeaderBody(headerContent, 3), composer), composer, 12582912, 127,
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p3 as h0.o
                val changed = (p4 as Number).toInt()
                // The mask 0x81 keeps bits 0 and 7, so the test gives 128 only when bit 7 is set
                // and bit 0 is clear.
                if (changed and 0x81 == 128 && composer.C()) {
                    composer.S()
                } else {
                    e0.G2_2.a(
                        null, null, 0L, 0L, 0.0f, 0.0f,
                        p0.e_2.e(-1333091129, StickyHeaderBody(headerContent, 4), composer), composer, 12582912, 127,
                    )
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so an unexpected kind still renders
                // variant 5.
                val composer = p3 as h0.o
                val changed = (p4 as Number).toInt()
                if (changed and 0x81 == 128 && composer.C()) {
                    composer.S()
                } else {
                    e0.G2_2.a(
                        null, null, 0L, 0L, 0.0f, 0.0f,
                        p0.e_2.e(1881415974, StickyHeaderBody(headerContent, 5), composer), composer, 12582912, 127,
                    )
                }
                return Unit
            }
        }
    }
}
