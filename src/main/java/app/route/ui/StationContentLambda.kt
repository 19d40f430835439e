/*
 * Renders one of eight small UI pieces chosen by index, all sharing one onClick callback. Index 0
 * shows a library listing fed by a produced state, and index 1 places that listing inside another
 * container by building StationContentLambda(onClick, 0). Indexes 3, 4 and 5 emit the same row of
 * a title and an icon control, differing only in title text and icon. Index 2, index 6 and any
 * other index emit just the icon control. Every branch starts with the same change-mask skip test.
 */
package app.route.ui

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.billing.IndexedCallback
import e0.o3_2
import e0.p3

class StationContentLambda(
    val onClick: () -> Any?,
    val index: Int,
) : (Any?, Any?) -> Any? {

    // The index selects which composable body this lambda renders.
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // Read before the branch so the layouts in 1, 3, 4 and 5 can derive their modifiers from
        // it.
        val modifier = t0.q_2.a
        val composer = composerArg as h0.o
        val changed = (changedArg as Number).toInt()
        when (this.index) {
            0 -> {
                // changed = 2 masks to 2 and lets composer.C() decide on skipping; 0, 1 or 3
                // always run the body.
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    composer.Z(253384876)
                    val context = composer.k(
                        LocalContext,
                    ) as Context
                    composer.Z(-1633490746)
                    // Kotlin's or runs both checks, so the producer is rebuilt when either the
                    // context check or composer.e returns true, as well as when nothing is stored.
                    val invalid =
                        composer.i(context) or composer.e(2131689472)
                    var producer = composer.M()
                    val empty = h0.k_2.a
                    if (invalid || producer === empty) {
                        // The producer built from the context goes to h0.b_2.y below, and the
                        // resulting state supplies the libraries value read afterwards.
                        producer = a6.a_2(context, null, 0)
                        composer.k0(producer)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val producerBlock = producer as (Any?, Any?) -> Any?
                    composer.p(false)
                    val state = h0.b_2.y(producerBlock, composer, null)
                    composer.p(false)
                    // The cast allows null, so the listing receives a null Libs whenever the state
                    // holds none.
                    val value = state.value as com.mikepenz.aboutlibraries.Libs?
                    val fill: Modifier = androidx.compose.foundation.layout.c_2.c
                    val defaultStyle = (composer.k(p3.a) as o3_2).i
                    composer.Z(-235742573)
                    // 0xffd is 4093, whose bit 1 is clear, so 4093 and 2 is 0 and the condition
                    // holds on every call. The typography's field i is therefore always chosen,
                    // never null.
                    val style = if ((0xffd and 2) == 0) defaultStyle else null
                    // Only the name style is passed; the other library text styles keep their
                    // defaults.
                    val textStyle = com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults.libraryTextStyles(nameTextStyles = style)
                    composer.p(false)
                    composer.Z(1849434622)
                    var indexedLambda = composer.M()
                    // IndexedCallback(4) captures nothing from this lambda, so it is built only
                    // when composer.M() gives the empty marker.
                    if (indexedLambda === empty) {
                        indexedLambda = IndexedCallback(4)
                        composer.k0(indexedLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val indexedCallback = indexedLambda as (Any?) -> Any?
                    composer.p(false)
                    composer.Z(5004770)
                    val clickChanged = composer.g(onClick)
                    var clickLambda = composer.M()
                    // The wrapper captures onClick, so a new onClick makes composer.g return true
                    // and rebuilds it; otherwise the value from composer.M() is used.
                    if (clickChanged || clickLambda === empty) {
                        clickLambda = A6.a_2(8, onClick)
                        composer.k0(clickLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickCallback = clickLambda as (Any?) -> Any?
                    composer.p(false)
                    // The produced libraries, the text style and both callbacks meet here. The two
                    // callbacks sit in adjacent argument slots near the end, so their order must
                    // be kept.
                    com.google.android.gms.internal.measurement.V1_2.a(
                        value, fill, null, null, null, false, false,
                        false, null, null, null, null, textStyle, null, null, null, null, null, null, null,
                        indexedCallback, clickCallback, null, null, composer, 48,
                    )
                }
            }

            1 -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    // The container gets c_2.e(modifier, 1.0f), and its content is this class
                    // again with index 0, so the listing is composed inside it with the same
                    // onClick.
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    e0.G2_2.a(
                        fillWidth, e0.j2_2.a(g0.c_2.a, composer), e0.a_2.a(composer), 0L, e0.a_2.a, 0.0f,
                        p0.e_2.e(302772218, StationContentLambda(onClick, 0), composer), composer, 12582918, 104,
                    )
                }
            }

            2 -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    // Only the icon control is emitted, with onClick and
                    // StationNavSingletons.icon; index 6 and the else branch have the same shape
                    // with other icons.
                    e0.I1_2.h(this.onClick, null, false, null, StationNavSingletons.icon, composer, 196608)
                }
            }

            3 -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    // Rows 4 and 5 repeat this setup line for line and differ only in the title
                    // and icon, so a layout change here does not carry over to them.
                    val arrangement = L.i.f
                    val alignment = t0.c_2.w
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val measurePolicy = L.i0_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = t0.a_2.c(composer, fillWidth)
                    val constructor = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                    h0.b_2.C(S0.j_2.f, composer, localMap)
                    val setCompositeKeyHash = S0.j_2.j
                    // The key hash is set again when composer.O is true or composer.M() no longer
                    // equals compositeKeyHash.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        B.F_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    val color = e0.M_2.e(g0.c_2.b, composer)
                    // The title takes field f of the current o3_2 typography, while the listing in
                    // index 0 uses field i.
                    val titleStyle = (composer.k(p3.a) as o3_2).f
                    e0.h3_2.b(
                        "Line Statuses", androidx.compose.foundation.layout.b_2.j(modifier, 16f, 32f), color, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65528,
                    )
                    e0.I1_2.h(this.onClick, null, false, null, LineStatusesSingletons.icon, composer, 196608)
                    // p(true) follows both children, matching the d0 call before them; any added
                    // child belongs between the two.
                    composer.p(true)
                }
            }

            4 -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    val arrangement = L.i.f
                    val alignment = t0.c_2.w
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val measurePolicy = L.i0_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = t0.a_2.c(composer, fillWidth)
                    val constructor = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                    h0.b_2.C(S0.j_2.f, composer, localMap)
                    val setCompositeKeyHash = S0.j_2.j
                    if (composer.O || composer.M() != compositeKeyHash) {
                        B.F_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    val color = e0.M_2.e(g0.c_2.b, composer)
                    val titleStyle = (composer.k(p3.a) as o3_2).f
                    e0.h3_2.b(
                        "Settings", androidx.compose.foundation.layout.b_2.j(modifier, 16f, 32f), color, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65528,
                    )
                    e0.I1_2.h(this.onClick, null, false, null, SettingsSingletons.icon, composer, 196608)
                    composer.p(true)
                }
            }

            5 -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    val arrangement = L.i.f
                    val alignment = t0.c_2.w
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    val measurePolicy = L.i0_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = t0.a_2.c(composer, fillWidth)
                    val constructor = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                    h0.b_2.C(S0.j_2.f, composer, localMap)
                    val setCompositeKeyHash = S0.j_2.j
                    if (composer.O || composer.M() != compositeKeyHash) {
                        B.F_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    val color = e0.M_2.e(g0.c_2.b, composer)
                    val titleStyle = (composer.k(p3.a) as o3_2).f
                    // Only this title and StarredSingletons.icon set this row apart from indexes 3
                    // and 4.
                    e0.h3_2.b(
                        "Starred", androidx.compose.foundation.layout.b_2.j(modifier, 16f, 32f), color, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65528,
                    )
                    e0.I1_2.h(this.onClick, null, false, null, StarredSingletons.icon, composer, 196608)
                    composer.p(true)
                }
            }

            6 -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    // Same shape as index 2, with StationMenuSingletons.icon.
                    e0.I1_2.h(this.onClick, null, false, null, StationMenuSingletons.icon, composer, 196608)
                }
            }

            else -> {
                if ((changed and 0x3) == 0x2 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    // Any index outside 0 to 6 lands here and shows StationTopBarSingletons.icon,
                    // so an unexpected index still renders an icon control instead of failing.
                    e0.I1_2.h(this.onClick, null, false, null, StationTopBarSingletons.icon, composer, 196608)
                }
            }
        }
        return Unit
    }
}
