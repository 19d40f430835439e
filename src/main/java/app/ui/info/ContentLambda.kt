/*
 * Holds four composable lambdas in one class, picked by kind, each reading its composer from the
 * third argument and treating captured as a kind-specific value. Kind 0 forwards a library and
 * modifier to q0_2.f, passing captured as the action handler. Kind 1 builds the icon header with a
 * title and a tab row, and kind 2 draws one page image from an integer in a list. Any other kind
 * lays out one feature row from a WhatsNew. The layout kinds use the same node sequence as the
 * other lambdas here: open, set policy, locals, hash and modifier, emit children, then close with
 * p(true).
 */
package app.ui.info

import A0.H_2
import A0.O_2
import A0.r_2
import B.F_2
import L.i0_2
import O2.u_2
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import app.ActionHandler
import app.IconTabsLambda
import app.settings.WhatsNew
import app.settings.WhatsNewFeature
import com.mikepenz.aboutlibraries.entity.Library
import com.google.android.gms.internal.play_billing.q0_2
import e0.K_2
import e0.M_2
import e0.X2_2
import e0.h3_2
import e0.o3_2
import e0.p3
import e0.v0_2
import app.tasks.b0
import app.tasks.o
import t0.q_2
import t0.t_2

/**
 * Composable lambdas taking four arguments, selected by [kind].
 */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any {
        when (kind) {
            0 -> {
                val library = a1 as Library
                val modifier = a2 as t_2
                val composer = a3 as o
                val i = (a4 as Number).toInt()
                // The flag bits are remapped: bits kept by 0xe stay in place and bits 0x70 move up
                // three places. For example, 0x16 gives 0x6 plus 0x80, so 0x86 is passed on.
                q0_2.f(library, captured as ActionHandler, modifier, composer, i and 0xe or (i shl 0x3 and 0x380))
                return Unit
            }
            1 -> {
                val composer = a3 as o
                val i = (a4 as Number).toInt()
                // Only a flag whose 0x81 bits read exactly 0x80 lets composer.C() decide on
                // calling composer.S(); a flag of 0x81 always emits.
                if ((i and 0x81) == 0x80 && composer.C()) {
                    composer.S()
                } else {
                    val base = q_2.a
                    // The header takes full width (fraction 1.0) and gets the e0.a_2 background
                    // color in H_2.a's shape before the column is built inside it.
                    val fullWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    val backgroundColor = e0.a_2.a(composer)
                    val shape = H_2.a
                    val headerModifier = androidx.compose.foundation.a_2.b(fullWidth, backgroundColor, shape)
                    val selectedIcon = captured as b0
                    // Column node holding the header title and the tab row
                    val columnPolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    val hash = composer.P
                    val locals = composer.m()
                    val columnModifier = t0.a_2.c(composer, headerModifier)
                    val factory = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, columnPolicy)
                    h0.b_2.C(S0.j_2.f, composer, locals)
                    val setHash = S0.j_2.j
                    if (composer.O || composer.M() != hash) {
                        F_2.t(hash, composer, hash, setHash)
                    }
                    h0.b_2.C(S0.j_2.d, composer, columnModifier)
                    val titleModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.e(base, 1.0f), 0.0f, 40f, 1,
                    )
                    // The value 16 is used twice: as the first padding value on the title next to
                    // 8, and as the only nonzero padding on the tab row.
                    val spacing = 16f
                    h3_2.b(
                        "Change App Icon", androidx.compose.foundation.layout.b_2.j(titleModifier, spacing, 8f),
                        M_2.e(g0.c_2.b, composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(p3.a) as o3_2).f, composer, 54, 0, 65528,
                    )
                    // selectedIcon.intValue picks the selected tab, and the same object is also
                    // handed to IconTabsLambda(1, ...) for the tab content.
                    X2_2.a(
                        selectedIcon.intValue,
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.m(base, 0.0f, 0.0f, 0.0f, spacing, 7),
                            e0.a_2.a(composer), shape,
                        ),
                        0L, 0L, null, null,
                        p0.e_2.e(25788902, IconTabsLambda(1, selectedIcon), composer), composer, 1572864,
                    )
                    // Closes the column, whose last child is the tab row.
                    composer.p(true)
                }
                return Unit
            }
            2 -> {
                // Kind 2 ignores a1 and a4 and never checks the skip flags, so every call emits
                // the image.
                val page = (a2 as Number).toInt()
                val composer = a3 as o
                // page indexes captured directly, so a page outside the list throws; the element
                // must be a Number, and it becomes the Int passed to u_2.q.
                val painter = u_2.q(((captured as List<*>)[page] as Number).toInt(), composer)
                val radius = 16f
                val clipShape = S.f_2.a(radius)
                val clipped = E3.a_2.i(q_2.a, clipShape)
                val borderColor = r_2.c
                val brush = O_2(borderColor)
                val borderShape = S.f_2.a(radius)
                // The modifier chain runs in this order: clip to a radius-16 shape, draw a 4.dp
                // border in r_2.c, paint the f.a_2.n color in H_2.a, then append c_2.c.
                f.a_2.a(
                    painter, null,
                    androidx.compose.foundation.a_2.b(
                        clipped.border(4.dp, brush, borderShape),
                        f.a_2.n("#323432"), H_2.a,
                    ).then(androidx.compose.foundation.layout.c_2.c),
                    null, Q0.i.b, 0.0f, null, composer, 24624, 104,
                )
                return Unit
            }
            else -> {
                val index = (a2 as Number).toInt()
                val composer = a3 as o
                val i = (a4 as Number).toInt()
                // When bits 0x30 are clear, the flag gains 32 if composer.e(index) returns true
                // and 16 otherwise, and it may skip only if its 0x91 bits then read 0x90. For
                // example, 0x80 with e false becomes 0x90 and may skip, while 0x81 never does.
                if (((if ((i and 0x30) == 0) i or (if (composer.e(index)) 32 else 16) else i) and 0x91) == 0x90 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    // captured must be a WhatsNew, and index must be within its features, or this
                    // throws.
                    val item = (captured as WhatsNew).features[index] as WhatsNewFeature
                    // Row node: icon followed by a column with title and description
                    val rowPolicy = i0_2.a(L.i.g(16f), t0.c_2.w, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val base = q_2.a
                    val rowModifier = t0.a_2.c(composer, base)
                    val factory = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = S0.j_2.g
                    h0.b_2.C(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = S0.j_2.f
                    h0.b_2.C(setLocals, composer, rowLocals)
                    val setHash = S0.j_2.j
                    if (composer.O || composer.M() != rowHash) {
                        F_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = S0.j_2.d
                    h0.b_2.C(setModifier, composer, rowModifier)
                    val icon = item.icon
                    val colorScheme = M_2.a
                    val iconTint = (composer.k(colorScheme) as K_2).a
                    // The icon is drawn at size 40 through c_2.l and tinted with field a of the
                    // K_2 color scheme; the description later uses field s of the same scheme.
                    v0_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(base, 40f), iconTint, composer, 432, 0)
                    // This column is opened inside the row, so title and description stack beside
                    // the icon as the row's second child.
                    val columnPolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = t0.a_2.c(composer, base)
                    composer.d0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, columnPolicy)
                    h0.b_2.C(setLocals, composer, columnLocals)
                    if (composer.O || composer.M() != columnHash) {
                        F_2.t(columnHash, composer, columnHash, setHash)
                    }
                    h0.b_2.C(setModifier, composer, columnModifier)
                    val title = item.title
                    val typography = p3.a
                    val titleStyle = (composer.k(typography) as o3_2).h
                    h3_2.b(
                        title, null, 0L, 0L, null, h1.s_2.t, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196608, 0, 65502,
                    )
                    val description = item.subtitle
                    val descriptionStyle = (composer.k(typography) as o3_2).k
                    h3_2.b(
                        description, null, (composer.k(colorScheme) as K_2).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, descriptionStyle, composer, 0, 0, 65530,
                    )
                    // The two closes run in order: first the inner column, then the outer row.
                    composer.p(true)
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
