/*
 * Holds a fixed set of thirty function objects and turns a small integer into one of thirty
 * private functions. Each object implements the three-argument g_2 interface, stores its index,
 * and its invoke casts the three untyped arguments and forwards them to one private function
 * chosen by that index. The companion object builds one instance per index from 0 to 29, so
 * callers share those objects instead of constructing new ones. Every private function takes a
 * receiver-style first argument, an o named c and an Int of bit flags. Each one first runs the
 * same bit test on the flags, which can end the call after only c.S(). Otherwise it passes
 * hard-coded strings, modifiers and integer constants to library calls.
 */
package app.route.ui

import androidx.compose.ui.Modifier
import e0.o3_2
import e0.p3
import app.tasks.o
import M6.g_2

/**
 * Composable content lambdas, selected by [index].
 */

class AboutScreenComposables(@JvmField val index: Int) : g_2<Any, Any, Any, Unit> {

    /**
     * Casts are unchecked, so if a caller passes arguments of the wrong runtime types for an
     * index, a ClassCastException is thrown here. The third argument is accepted as any Number and
     * narrowed with toInt(), so a Long or Short works as well as an Int.
     */
    override fun invoke(any1: Any, any2: Any, any3: Any): Unit = when (index) {
        // Indexes 0, 1, 4 and 19 take an L.l0_2 first argument. Indexes 3 and 5 take Q4.a_2 and
        // S4.a_2 respectively, index 28 takes a String, and every other index takes a lazy a_2.
        0 -> invokeCloseButtonLambda(any1 as L.l0_2, any2 as o, (any3 as Number).toInt())
        1 -> invokeCloseButtonNoPaddingLambda(any1 as L.l0_2, any2 as o, (any3 as Number).toInt())
        2 -> invokeThirdPartyLibrariesLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        3 -> invokeMapboxMapPlaceholderLambda(any1 as Q4.a_2, any2 as o, (any3 as Number).toInt())
        4 -> invokeCloseButtonSecondLambda(any1 as L.l0_2, any2 as o, (any3 as Number).toInt())
        5 -> invokeMapboxMapPlaceholderTwoLambda(any1 as S4.a_2, any2 as o, (any3 as Number).toInt())
        6 -> invokeSpacerPadding16Lambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        7 -> invokeFindUsOnSocialMediaLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        8 -> invokeSpacerLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        9 -> invokeSpacerTwoLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        10 -> invokeDisplaySettingsLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        11 -> invokeSpacerThreeLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        12 -> invokeSettingsItemLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        13 -> invokeAboutSubwayNowLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        14 -> invokeSpacerFourLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        15 -> invokeLinksLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        16 -> invokeSpacerFiveLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        17 -> invokeLinksItemLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        18 -> invokeMoreLinksItemLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        19 -> invokeCancelButtonLambda(any1 as L.l0_2, any2 as o, (any3 as Number).toInt())
        20 -> invokeSubscriptionThanksLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        21 -> invokeUnlockPowerFeaturesLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        22 -> invokeMapSettingsLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        23 -> invokeSpacerSixLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        24 -> invokeStarredStationsLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        25 -> invokeSpacerPadding16BLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        26 -> invokeDividerItemLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        27 -> invokeDepartureItemLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
        // Any index not listed, including 29, negative values and anything above 29, falls into
        // the else branch.
        28 -> invokeTargetTextLambda(any1 as String, any2 as o, (any3 as Number).toInt())
        else -> invokeSpacerPaddingDefaultLambda(any1 as androidx.compose.foundation.lazy.a_2, any2 as o, (any3 as Number).toInt())
    }

    /**
     * Instances are created once when the companion is first used. Each field's constructor
     * argument must match its when branch above, or the field dispatches to a different function
     * than its name suggests.
     */
    companion object {
        @JvmField val closeButtonLambda = AboutScreenComposables(0)
        @JvmField val closeButtonNoPaddingLambda = AboutScreenComposables(1)
        @JvmField val thirdPartyLibrariesLambda = AboutScreenComposables(2)
        @JvmField val mapboxMapPlaceholderLambda = AboutScreenComposables(3)
        @JvmField val closeButtonSecondLambda = AboutScreenComposables(4)
        @JvmField val mapboxMapPlaceholderTwoLambda = AboutScreenComposables(5)
        @JvmField val spacerPadding16Lambda = AboutScreenComposables(6)
        @JvmField val findUsOnSocialMediaLambda = AboutScreenComposables(7)
        @JvmField val spacerLambda = AboutScreenComposables(8)
        @JvmField val spacerTwoLambda = AboutScreenComposables(9)
        @JvmField val displaySettingsLambda = AboutScreenComposables(10)
        @JvmField val spacerThreeLambda = AboutScreenComposables(11)
        @JvmField val settingsItemLambda = AboutScreenComposables(12)
        @JvmField val aboutSubwayNowLambda = AboutScreenComposables(13)
        @JvmField val spacerFourLambda = AboutScreenComposables(14)
        @JvmField val linksLambda = AboutScreenComposables(15)
        @JvmField val spacerFiveLambda = AboutScreenComposables(16)
        @JvmField val linksItemLambda = AboutScreenComposables(17)
        @JvmField val moreLinksItemLambda = AboutScreenComposables(18)
        @JvmField val cancelButtonLambda = AboutScreenComposables(19)
        @JvmField val subscriptionThanksLambda = AboutScreenComposables(20)
        @JvmField val unlockPowerFeaturesLambda = AboutScreenComposables(21)
        @JvmField val mapSettingsLambda = AboutScreenComposables(22)
        @JvmField val spacerSixLambda = AboutScreenComposables(23)
        @JvmField val starredStationsLambda = AboutScreenComposables(24)
        @JvmField val spacerPadding16BLambda = AboutScreenComposables(25)
        @JvmField val dividerItemLambda = AboutScreenComposables(26)
        @JvmField val departureItemLambda = AboutScreenComposables(27)
        @JvmField val targetTextLambda = AboutScreenComposables(28)
        /**
         * This is the only predefined instance that reaches the else branch.
         */
        @JvmField val spacerPaddingDefaultLambda = AboutScreenComposables(29)
    }
}

/**
 * Most functions share the shape used here and in each function below: an early c.S() path, or
 * emitting content.
 */
private fun invokeCloseButtonLambda(scope: L.l0_2, c: o, i: Int) {
    // Kotlin's infix and binds tighter than ==, so this reads (i and 0x11) == 16. For example, i =
    // 16 or 18 gives 16 and can take the c.S() path if c.C() is true. i = 17 gives 17, and i = 0
    // gives 0, so both always go to the else branch.
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // This passes the literal "Close", the k field of the o3_2 read from c.k(p3.a), and the
        // trailing constants 6, 0, 65534. The identical call appears for index 4, and index 19
        // differs only in its literal.
        e0.h3_2.b("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (c.k(p3.a) as o3_2).k, c, 6, 0, 65534)
    }
}

private fun invokeCloseButtonNoPaddingLambda(scope: L.l0_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // Compared with index 0, this passes null instead of the o3_2.k value and 131070 instead
        // of 65534 as the final argument. Everything else is the same.
        e0.h3_2.b("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 131070)
    }
}

private fun invokeThirdPartyLibrariesLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // The inner call takes t0.q_2.a with 1.0f, and the outer call applies 16f to that result.
        val columnModifier = androidx.compose.foundation.layout.b_2.i(
            androidx.compose.foundation.layout.c_2.e(t0.q_2.a, 1.0f),
            16f
        )
        // The measure policy is built from t0.c_2.p and false, unlike the column-style policy
        // built by L.q_2.a in invokeStarredStationsLambda.
        val measurePolicy = L.m_2.d(t0.c_2.p, false)
        // c.P and c.m() are read before c.d0() runs. The hash is compared again after the node
        // step to decide whether B.F_2.t is called.
        val compositeKeyHash = c.P
        val localMap = c.m()
        val materializedModifier = t0.a_2.c(c, columnModifier)
        val nodeFactory = S0.j_2.b
        // c.d0() opens the sequence and c.p(true) closes it, with all emitted content in between.
        // invokeStarredStationsLambda repeats the same order, so keep both functions in step.
        c.d0()
        // When c.O is true, the node factory is passed to c.l. Otherwise c.n0() is called and the
        // factory goes unused.
        if (c.O) {
            c.l(nodeFactory)
        } else {
            c.n0()
        }
        // The three h0.b_2.C calls store the measure policy, the local map and the materialized
        // modifier under separate S0.j_2 keys (g, f and d). The modifier is stored last, after the
        // hash check.
        h0.b_2.C(S0.j_2.g, c, measurePolicy)
        h0.b_2.C(S0.j_2.f, c, localMap)
        val setCompositeKeyHash = S0.j_2.j
        // B.F_2.t runs whenever c.O is true, or when c.M() no longer equals the hash captured
        // earlier.
        if (c.O || c.M() != compositeKeyHash) {
            B.F_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
        }
        h0.b_2.C(S0.j_2.d, c, materializedModifier)
        // This uses the f field of the o3_2 value rather than the h or k field used by the other
        // headings.
        e0.h3_2.b("Third-Party Libraries", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (c.k(p3.a) as o3_2).f, c, 6, 0, 65534)
        c.p(true)
    }
}

/**
 * Nothing is emitted on the else path, so this and index 5 only ever call c.S() or do nothing. The
 * scope argument is unused.
 */
private fun invokeMapboxMapPlaceholderLambda(scope: Q4.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    }
}

private fun invokeCloseButtonSecondLambda(scope: L.l0_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.h3_2.b("Close", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (c.k(p3.a) as o3_2).k, c, 6, 0, 65534)
    }
}

private fun invokeMapboxMapPlaceholderTwoLambda(scope: S4.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    }
}

/**
 * Seven functions (indexes 6, 8, 9, 11, 14, 16 and 23) have this identical body. A change meant
 * for all of them must be repeated in each one.
 */
private fun invokeSpacerPadding16Lambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}

private fun invokeFindUsOnSocialMediaLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // Indexes 7, 10, 15, 20, 21 and 22 pass identical arguments apart from the literal: the
        // b_2.i padded modifier, h1.s_2.u, the h style field, and the constants 196662, 0, 65500.
        e0.h3_2.b(
            "Find us on social media",
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0L,
            0L,
            null,
            h1.s_2.u,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (c.k(p3.a) as o3_2).h,
            c,
            196662,
            0,
            65500
        )
    }
}

private fun invokeSpacerLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}

private fun invokeSpacerTwoLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}

private fun invokeDisplaySettingsLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.h3_2.b(
            "Display Settings",
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0L,
            0L,
            null,
            h1.s_2.u,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (c.k(p3.a) as o3_2).h,
            c,
            196662,
            0,
            65500
        )
    }
}

private fun invokeSpacerThreeLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}

private fun invokeSettingsItemLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // Indexes 12, 17, 18 and 27 differ only in the first argument, which is a content object
        // held in Strings or DepartureSource. The remaining arguments are nulls, zeros, 6 and 510.
        e0.C0_2.a(
            Strings.settingsItemContent, null, null, null, null, null, 0.0f, 0.0f, c, 6, 510
        )
    }
}

private fun invokeAboutSubwayNowLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // Unlike the other padded headings, this passes null where they pass h1.s_2.u, and 54 and
        // 65532 where they pass 196662 and 65500.
        e0.h3_2.b(
            "About Subway Now",
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0L,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (c.k(p3.a) as o3_2).h,
            c,
            54,
            0,
            65532
        )
    }
}

private fun invokeSpacerFourLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}

private fun invokeLinksLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.h3_2.b(
            "Links",
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0L,
            0L,
            null,
            h1.s_2.u,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (c.k(p3.a) as o3_2).h,
            c,
            196662,
            0,
            65500
        )
    }
}

private fun invokeSpacerFiveLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}

private fun invokeLinksItemLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.C0_2.a(
            Strings.linksItemContent, null, null, null, null, null, 0.0f, 0.0f, c, 6, 510
        )
    }
}

private fun invokeMoreLinksItemLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.C0_2.a(
            Strings.moreLinksItemContent, null, null, null, null, null, 0.0f, 0.0f, c, 6, 510
        )
    }
}

private fun invokeCancelButtonLambda(scope: L.l0_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // This is the same call as index 0 with "Cancel" as the literal.
        e0.h3_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (c.k(p3.a) as o3_2).k, c, 6, 0, 65534)
    }
}

private fun invokeSubscriptionThanksLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.h3_2.b(
            "Thank you for subscribing to Subway Now+",
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0L,
            0L,
            null,
            h1.s_2.u,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (c.k(p3.a) as o3_2).h,
            c,
            196662,
            0,
            65500
        )
    }
}

private fun invokeUnlockPowerFeaturesLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.h3_2.b(
            "Unlock power features, try for free!",
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0L,
            0L,
            null,
            h1.s_2.u,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (c.k(p3.a) as o3_2).h,
            c,
            196662,
            0,
            65500
        )
    }
}

private fun invokeMapSettingsLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.h3_2.b(
            "Map Settings",
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0L,
            0L,
            null,
            h1.s_2.u,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (c.k(p3.a) as o3_2).h,
            c,
            196662,
            0,
            65500
        )
    }
}

private fun invokeSpacerSixLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.i(t0.q_2.a, 16f),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}

private fun invokeStarredStationsLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // The alignment t0.c_2.z, the arrangement L.i.e and the fill modifier c_2.c feed the
        // layout sequence that follows. It matches the sequence in invokeThirdPartyLibrariesLambda
        // step for step.
        val horizontalAlignment = t0.c_2.z
        val verticalArrangement = L.i.e
        val fillModifier: Modifier = androidx.compose.foundation.layout.c_2.c
        // The flag 54 is passed through to L.q_2.a together with c.
        val measurePolicy = L.q_2.a(verticalArrangement, horizontalAlignment, c, 54)
        val compositeKeyHash = c.P
        val localMap = c.m()
        val materializedModifier = t0.a_2.c(c, fillModifier)
        val nodeFactory = S0.j_2.b
        c.d0()
        if (c.O) {
            c.l(nodeFactory)
        } else {
            c.n0()
        }
        h0.b_2.C(S0.j_2.g, c, measurePolicy)
        h0.b_2.C(S0.j_2.f, c, localMap)
        val setCompositeKeyHash = S0.j_2.j
        if (c.O || c.M() != compositeKeyHash) {
            B.F_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
        }
        h0.b_2.C(S0.j_2.d, c, materializedModifier)
        // The icon, sized with 48f, is emitted before the text, so inside this node it comes
        // first.
        val icon = A6.r_2.t()
        val colorSchemeLocal = e0.M_2.a
        // The tint is the q field of the e0.K_2 read through e0.M_2.a, combined with 0.5f. The
        // same expression is evaluated again for the text colour below, so changing one does not
        // change the other.
        val tint = A0.r_2.b(0.5f, (c.k(colorSchemeLocal) as e0.K_2).q)
        e0.v0_2.b(
            icon,
            null,
            androidx.compose.foundation.layout.c_2.l(t0.q_2.a, 48f),
            tint,
            c,
            432,
            0
        )
        // The style is read before the text call. It uses field k, the same field the close and
        // cancel labels use.
        val style = (c.k(p3.a) as o3_2).k
        // This passes h1.o(1) in the fifth position and 65514 as the final constant. These differ
        // from the heading calls.
        e0.h3_2.b(
            "Starred stations go here",
            null,
            A0.r_2.b(0.5f, (c.k(colorSchemeLocal) as e0.K_2).q),
            0L,
            h1.o(1),
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            style,
            c,
            6,
            0,
            65514
        )
        // c.p(true) closes the node opened by c.d0() after both the icon and the text have been
        // emitted.
        c.p(true)
    }
}

private fun invokeSpacerPadding16BLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // Indexes 25 and 29 use b_2.k(t0.q_2.a, 16f, 0.0f, 2) instead of b_2.i(t0.q_2.a, 16f).
        // Otherwise they match the seven b_2.i-padded spacer-style functions.
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.k(t0.q_2.a, 16f, 0.0f, 2),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}

private fun invokeDividerItemLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // DepartureSource.surfaceContent is passed as the seventh argument, and 12582912 and 127
        // follow c.
        e0.G2_2.a(
            null, null, 0L, 0L, 0.0f, 0.0f, DepartureSource.surfaceContent, c, 12582912, 127
        )
    }
}

private fun invokeDepartureItemLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        e0.C0_2.a(
            DepartureSource.itemContent, null, null, null, null, null, 0.0f, 0.0f, c, 6, 510
        )
    }
}

/**
 * Unlike the other functions, this one sets extra flag bits from its String before testing them.
 */
private fun invokeTargetTextLambda(s: String, c: o, i: Int) {
    var changed = i
    // The bits 2 and 4 are filled in only when neither is already set. In that case 4 is added
    // when c.g(s) is true, and 2 otherwise.
    if (changed and 6 == 0) {
        changed = changed or (if (c.g(s)) 4 else 2)
    }
    // For example, with i = 16: if c.g(s) is false, changed becomes 18, and 18 and 0x13 = 18, so
    // the c.S() path is possible. If c.g(s) is true, changed becomes 20, and 20 and 0x13 = 16, so
    // the text is always emitted.
    if (changed and 0x13 == 18 && c.C()) {
        c.S()
    } else {
        // The string itself is passed as the text. It is given h1.o(1), 2 and 1 in the fifth,
        // tenth and twelfth positions, and style field l.
        e0.h3_2.b(
            s,
            null,
            0L,
            0L,
            h1.o(1),
            null,
            0L,
            null,
            0L,
            2,
            false,
            1,
            0,
            (c.k(p3.a) as o3_2).l,
            c,
            changed and 0xe,
            3120,
            55278
        )
    }
}

private fun invokeSpacerPaddingDefaultLambda(scope: androidx.compose.foundation.lazy.a_2, c: o, i: Int) {
    if (i and 0x11 == 16 && c.C()) {
        c.S()
    } else {
        // This is the body for every index that reaches the else branch, and it is identical to
        // index 25.
        e0.I1_2.g(
            androidx.compose.foundation.layout.b_2.k(t0.q_2.a, 16f, 0.0f, 2),
            0.0f,
            0L,
            c,
            6,
            6
        )
    }
}
