/*
 * Provides three branches chosen by kind. Kinds 0 and 1 render a text into a column scope through
 * d6.i.a.a and d6.i.c.a; kind 1 differs only in skipping blank text. The default branch draws one
 * route category per lazy index: the category comes from the list in config, its routes from the
 * map in callbacks, and a click handler from style. It builds a column holding the category title
 * followed by content that b6.d produces from the filtered routes. Each branch folds flags into
 * rendered before it decides between drawing and calling composer.S().
 */
package app.ui.info

import androidx.compose.material3.MaterialTheme
import app.billing.isDarkColorScheme
import e0.K_2
import e0.M_2
import e0.h3_2
import e0.o3_2
import app.model3.Route
import model.RouteCategory
import p0.e_2

class ListSection(
    private val config: Any?,
    private val callbacks: Any?,
    private val style: Any?,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val columnScope = p0 as androidx.compose.foundation.layout.a_2
                val text = p1 as String
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                var rendered = changed
                // If changed has any bit in 6, it is kept as it is and composer.g is not consulted
                // for columnScope. With changed = 0 and both g calls true, rendered is 4 or 32 =
                // 36; since 36 and 147 = 36, the body runs.
                if ((changed and 6) == 0) {
                    rendered = changed or (if (composer.g(columnScope)) 4 else 2)
                }
                if ((changed and 48) == 0) {
                    rendered = rendered or (if (composer.g(text)) 32 else 16)
                }
                if ((rendered and 147) != 146 || !composer.C()) {
                    // The flag passed on keeps rendered's bits under 14 and 112 and adds 196608,
                    // so rendered = 36 gives 4 or 32 or 196608 = 196644.
                    d6.i.a.a(
                        columnScope,
                        text,
                        config as Z5.e_2,
                        callbacks as Z5.a_2,
                        style as o3_2,
                        composer,
                        (rendered and 14) or 196608 or (rendered and 112)
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            1 -> {
                val columnScope = p0 as androidx.compose.foundation.layout.a_2
                val text = p1 as String
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                var rendered = changed
                if ((changed and 6) == 0) {
                    rendered = changed or (if (composer.g(columnScope)) 4 else 2)
                }
                if ((changed and 48) == 0) {
                    rendered = rendered or (if (composer.g(text)) 32 else 16)
                }
                if ((rendered and 147) != 146 || !composer.C()) {
                    // An empty or whitespace-only text emits nothing. The branch still returns
                    // Unit and does not call composer.S().
                    if (text.isNotBlank()) {
                        d6.i.c.a(
                            columnScope,
                            text,
                            config as Z5.e_2,
                            callbacks as Z5.a_2,
                            style as o3_2,
                            composer,
                            (rendered and 14) or 196608 or (rendered and 112)
                        )
                    }
                } else {
                    composer.S()
                }
                return Unit
            }

            else -> {
                val lazyScope = p0 as androidx.compose.foundation.lazy.a_2
                val index = (p1 as Number).toInt()
                val composer = p2 as h0.o
                var rendered = (p3 as Number).toInt()
                if ((rendered and 48) == 0) {
                    rendered = rendered or (if (composer.e(index)) 32 else 16)
                }
                if ((rendered and 145) != 144 || !composer.C()) {
                    // config must be a List whose element at index is a RouteCategory; a wrong
                    // type or an out-of-range index throws.
                    val group = (config as List<*>)[index] as RouteCategory
                    val groupColor = group.color

                    // Falls back to the theme color when the category has none.
                    composer.Z(-1734653764)
                    var color = if (groupColor == null) {
                        val localColors = composer.k(M_2.a) as K_2
                        localColors.a
                    } else {
                        groupColor.a
                    }
                    composer.p(false)
                    // When dark colors are in use, a color equal to the base status colour by
                    // A0.r_2.c is swapped for its dark variant. Other colors pass through.
                    if (isDarkColorScheme(composer.read { MaterialTheme.colorScheme }) && A0.r_2.c(color, s6.a_2.d3)) {
                        color = s6.b_2.d
                    }

                    // A category missing from the map yields null, which the elvis below turns
                    // into an empty list, so nothing is drawn for it.
                    val routeLines = (callbacks as LinkedHashMap<*, *>)[group] as List<*>?

                    // Drops routes matching "X" from the not-scheduled category.
                    val lines = routeLines
                        ?.filter { route ->
                            !(group == RouteCategory.NOT_SCHEDULED && V6.r_2.G((route as Route).name, "X", false))
                        }
                        ?: emptyList<Any?>()

                    // A category whose routes are all filtered out draws nothing at all, not even
                    // its title.
                    if (lines.isNotEmpty()) {
                        val groupTitle = group.title

                        // Column holding the category title and a flow row of its routes.
                        val padding = 16f
                        val modifier = t0.q_2.a
                        // The padding value goes into the first, third and fourth of the four
                        // positions, with 0 in the second, and the result is passed on with 1f.
                        val columnModifier = androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.b_2.l(modifier, padding, 0f, padding, padding),
                            1f
                        )
                        val alignment = t0.c_2.y
                        // style must be a one-argument function. It reaches b6.d together with the
                        // filtered routes and 3.
                        val onClick = style as (Any?) -> Any?
                        val measurePolicy = L.q_2.a(L.i.c, alignment, composer, 48)
                        val compoundKey = composer.P
                        val localMap = composer.m()
                        val materialized = t0.a_2.c(composer, columnModifier)
                        val applier = S0.j_2.b
                        composer.d0()
                        // composer.O chooses between composer.l(applier) and composer.n0(). The
                        // same flag also forces the compound-key write below.
                        if (composer.O) {
                            composer.l(applier)
                        } else {
                            composer.n0()
                        }
                        h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                        h0.b_2.C(S0.j_2.f, composer, localMap)
                        val setCompoundKey = S0.j_2.j
                        // The key setter runs when composer.O is true or when composer.M() differs
                        // from the key read before composer.d0().
                        if (composer.O || composer.M() != compoundKey) {
                            B.F_2.t(compoundKey, composer, compoundKey, setCompoundKey)
                        }
                        h0.b_2.C(S0.j_2.d, composer, materialized)
                        // The title is drawn in the color chosen above, with the text style taken
                        // from property h of the o3_2 that composer.k returns for e0.p3.a.
                        h3_2.b(groupTitle, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(e0.p3.a) as o3_2).h, composer, 0, 0, 65530)
                        val spacing = 4f
                        val horizontalArrangement = L.i.g(spacing)
                        val verticalArrangement = L.i.g(spacing)
                        L.b_2.b(
                            androidx.compose.foundation.layout.c_2.e(modifier, 1f),
                            horizontalArrangement,
                            verticalArrangement,
                            null,
                            3,
                            0,
                            e_2.e(-767414751, b6.d(lines, 3, onClick), composer),
                            composer,
                            1597878,
                            40
                        )
                        // composer.p(true) runs only inside the non-empty branch, after the
                        // composer.d0() in the same block, so the two must stay conditional
                        // together.
                        composer.p(true)
                    }
                } else {
                    composer.S()
                }

                return Unit
            }
        }
    }
}
