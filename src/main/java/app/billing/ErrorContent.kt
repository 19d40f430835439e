/*
 * Draws two error screens, chosen by kind. Kind 0 lays out an "Unsupported Version" title, an
 * explanation and a button, and kind 2 does the same for "Network Error" with a longer message.
 * Kind 1 and every other kind draw nothing of their own. Instead they build a full-width G2_2.a
 * surface whose content is a new ErrorContent of kind 0 or kind 2. Each button's action is a
 * FinishActivityAction over the same activity. It is kept in a composer slot, so it is built again
 * only under the condition described at that step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import android.app.Activity
import androidx.compose.foundation.layout.HorizontalAlignElement
import e0.G2_2
import e0.I1_2
import e0.h3_2
import e0.j2_2
import e0.o3_2
import e0.p3

/**
 * In every branch p1 must be an h0.o and p2 a Number, or the casts throw ClassCastException. The
 * result is always Unit.
 */
class ErrorContent(val activity: Activity, val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptySlot = h0.k_2.a
        val modifier = t0.q_2.a
        // Kinds 0 and 2 build their own content, and kinds 1 and else only host them. Any kind
        // other than 0, 1 or 2, such as 5 or -1, therefore shows the network-error screen.
        when (kind) {
            0 -> {
                val composer = p1 as h0.o
                // Skip when nothing changed and the composer allows skipping
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The same 16f pads the whole block and is passed again, together with 8f, to
                    // the title's padding call, so changing it moves both.
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.i(modifier, padding)
                    val measurePolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = t0.a_2.c(composer, paddedModifier)
                    val nodeFactory = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                    h0.b_2.C(S0.j_2.f, composer, locals)
                    val hashSetter = S0.j_2.j
                    if (composer.O || composer.M() != keyHash) {
                        B.F_2.t(keyHash, composer, keyHash, hashSetter)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    val titleModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), padding, 8f
                    )
                    val titleColor = e0.M_2.e(g0.c_2.b, composer)
                    val typography = p3.a
                    // The title uses the typography's f style and titleColor, while the body below
                    // uses the k style with no explicit modifier or color.
                    h3_2.b(
                        "Unsupported Version", titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as o3_2).f, composer, 54, 0, 65528
                    )
                    h3_2.b(
                        "This version of the app is no longer supported. Please update to the latest version to continue using it.",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as o3_2).k,
                        composer, 6, 0, 65534
                    )
                    composer.Z(5004770)
                    // A new FinishActivityAction is built only when changed is true or the value read is
                    // still emptySlot. Otherwise the earlier instance is reused, so the button
                    // keeps the same action object.
                    val changed = composer.i(activity)
                    var onClick = composer.M()
                    if (changed || onClick === emptySlot) {
                        // The unsupported-version button uses FinishActivityAction kind 2, and the
                        // network-error button uses kind 3.
                        onClick = FinishActivityAction(activity, 2)
                        composer.k0(onClick)
                    }
                    // The cast expects the slot to hold a FinishActivityAction stored above, on
                    // this pass or an earlier one. Any object that is not a no-argument function
                    // would throw here.
                    @Suppress("UNCHECKED_CAST")
                    val action = onClick as () -> Unit
                    composer.p(false)
                    val alignment = t0.c_2.A
                    // The button is aligned by HorizontalAlignElement(t0.c_2.A) and styled with
                    // StateDefaults.primaryConfig. The network-error screen passes
                    // secondaryConfig, which is the only difference between the two button calls.
                    I1_2.k(
                        action, HorizontalAlignElement(alignment), false, null, null, null,
                        StateDefaults.primaryConfig, composer, 805306368, 508
                    )
                    composer.p(true)
                }
                return Unit
            }

            1 -> {
                val composer = p1 as h0.o
                // The mask keeps the low two bits of p2. For example, 2 or 6 gives 2 and can reach
                // the skip path, while 0, 1 or 3 always draw.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    // The content lambda is keyed by 1263441126 through p0.e_2.e and is a new
                    // ErrorContent of kind 0, so kind 1 shows the unsupported-version screen
                    // inside this full-width surface.
                    G2_2.a(
                        fullWidth, j2_2.a(g0.c_2.a, composer), e0.a_2.a(composer), 0L, e0.a_2.a, 0.0f,
                        p0.e_2.e(1263441126, ErrorContent(activity, 0), composer), composer, 12582918, 104
                    )
                }
                return Unit
            }

            2 -> {
                val composer = p1 as h0.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // These are the same layout steps as kind 0. Only the texts, the
                    // FinishActivityAction kind and the button config differ.
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.i(modifier, padding)
                    val measurePolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = t0.a_2.c(composer, paddedModifier)
                    val nodeFactory = S0.j_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                    h0.b_2.C(S0.j_2.f, composer, locals)
                    val hashSetter = S0.j_2.j
                    if (composer.O || composer.M() != keyHash) {
                        B.F_2.t(keyHash, composer, keyHash, hashSetter)
                    }
                    h0.b_2.C(S0.j_2.d, composer, materialized)
                    val titleModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), padding, 8f
                    )
                    val titleColor = e0.M_2.e(g0.c_2.b, composer)
                    val typography = p3.a
                    h3_2.b(
                        "Network Error", titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as o3_2).f, composer, 54, 0, 65528
                    )
                    val separator = System.lineSeparator()
                    // The message carries "\n" breaks, including a trailing one. It is passed with
                    // "\n" and System.lineSeparator() to V6.r_2.L before display.
                    h3_2.b(
                        V6.r_2.L(
                            "Cannot load app data at this moment.\nEither the network is not available, or our servers are down. Please try again later.\n",
                            "\n", separator
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as o3_2).k,
                        composer, 0, 0, 65534
                    )
                    composer.Z(5004770)
                    val changed = composer.i(activity)
                    var onClick = composer.M()
                    if (changed || onClick === emptySlot) {
                        // The network-error button uses FinishActivityAction kind 3, and the
                        // unsupported-version button uses kind 2.
                        onClick = FinishActivityAction(activity, 3)
                        composer.k0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = onClick as () -> Unit
                    composer.p(false)
                    val alignment = t0.c_2.A
                    I1_2.k(
                        action, HorizontalAlignElement(alignment), false, null, null, null,
                        StateDefaults.secondaryConfig, composer, 805306368, 508
                    )
                    composer.p(true)
                }
                return Unit
            }

            else -> {
                val composer = p1 as h0.o
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                    // This mirrors kind 1 with key 1603063837 and inner kind 2, so this branch
                    // shows the network-error screen.
                    G2_2.a(
                        fullWidth, j2_2.a(g0.c_2.a, composer), e0.a_2.a(composer), 0L, e0.a_2.a, 0.0f,
                        p0.e_2.e(1603063837, ErrorContent(activity, 2), composer), composer, 12582918, 104
                    )
                }
                return Unit
            }
        }
    }
}
