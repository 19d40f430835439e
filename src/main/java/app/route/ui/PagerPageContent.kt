/*
 * Picks the composable content for one pager page from the page index passed as the second invoke
 * argument. Pages 0 to 2 receive only baseData and extraData. Page 4 receives all four maps. Page
 * 3 receives only the detail maps when itemCount is above 1, and otherwise shows the same content
 * as page 4. Any other index opens and closes an empty group. Every branch pairs its composer.Z
 * call with composer.p(false) before returning.
 */
package app.route.ui

class PagerPageContent(
    val baseData: Map<*, *>,
    val extraData: Map<*, *>,
    val itemCount: Int,
    val detailData: Map<*, *>,
    val detailExtras: Map<*, *>,
) : M6.h_2<Any?, Any?, Any?, Any?, Any?> {
    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The index must be a Number; a fractional value is cut to an int.
        val page = (p2 as Number).toInt()
        val composer = p3 as h0.o
        val base = baseData
        if (page != 0) {
            val extra = extraData
            if (page != 1) {
                if (page != 2) {
                    val detail = detailData
                    // detail is read only once the index is past 2, because pages 0 to 2 never use
                    // it.
                    if (page != 3) {
                        if (page != 4) {
                            composer.Z(-2066926341)
                            composer.p(false)
                        } else {
                            composer.Z(-1867800702)
                            val fill = androidx.compose.foundation.layout.c_2.c
                            f.a_2.h(baseData, detail, extraData, detailExtras, fill, composer, 24576)
                            composer.p(false)
                        }
                    } else {
                        composer.Z(-2068050308)
                        // More than one item gets its own layout
                        if (itemCount > 1) {
                            composer.Z(-2068009388)
                            w.b_2.i(detail, detailExtras, androidx.compose.foundation.layout.c_2.c, composer, 384)
                            composer.p(false)
                        } else {
                            composer.Z(-2067706952)
                            val fill = androidx.compose.foundation.layout.c_2.c
                            f.a_2.h(baseData, detail, extraData, detailExtras, fill, composer, 24576)
                            composer.p(false)
                        }
                        // This closes the outer page 3 group that was opened before the itemCount
                        // test, after the inner group has been closed.
                        composer.p(false)
                    }
                } else {
                    composer.Z(-1867834883)
                    g4.b_2.l(base, extra, androidx.compose.foundation.layout.c_2.c, composer, 384)
                    composer.p(false)
                }
            } else {
                composer.Z(-1867842532)
                com.google.android.gms.internal.measurement.t1_2.g(
                    base,
                    extra,
                    androidx.compose.foundation.layout.c_2.c,
                    composer,
                    384
                )
                composer.p(false)
            }
        } else {
            composer.Z(-1867848289)
            com.google.android.gms.internal.play_billing.q0_2.l(base, androidx.compose.foundation.layout.c_2.c, composer, 48)
            composer.p(false)
        }
        return z6.A_2.a
    }
}
