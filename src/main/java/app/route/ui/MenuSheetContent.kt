/*
 * Turns an integer ordinal into one fixed piece of menu or sheet content, emitted each time the
 * object is invoked with two arguments. The companion exposes thirty preset instances with
 * ordinals 0 through 29, and invoke dispatches on the ordinal. Most branches pass a fixed string
 * to h3_2.b, a few pass an image value to v0_2.b, and ordinal 12 assembles a node with an image
 * and a text child. Every branch casts the first argument to h0.o and tests the low two bits of
 * the second argument, read as a Number, before deciding whether to emit content or call S(). The
 * only state is the immutable ordinal, so one instance can be invoked any number of times, and
 * every call returns z6.A_2.a.
 */
package app.route.ui

import app.transit2.isCompactLayout
import e0.h3_2
import e0.o3_2
import e0.p3
import e0.v0_2

/**
 * Implements M6.f_2 with three Any type arguments, so invoke takes and returns Any and must cast
 * its own arguments. The constructor does not range-check ordinal, and any value that invoke does
 * not match explicitly falls into its else branch.
 */
class MenuSheetContent(@JvmField val ordinal: Int) : M6.f_2<Any, Any, Any> {

    /**
     * Ordinals run without gaps from 0 to 29, one per constant. CLOSE_DIALOG, CLOSE_DIALOG_ALT and
     * CLOSE_BUTTON (4, 19 and 25) are separate instances that reach the same branch, so they
     * render alike but stay distinct objects. A new constant needs a matching case in invoke, or
     * it lands in the else branch.
     */
    companion object {
        @JvmField val NORTHBOUND_ONLY = MenuSheetContent(0)
        @JvmField val ICON_BUTTON = MenuSheetContent(1)
        @JvmField val SHARE_MORE = MenuSheetContent(2)
        @JvmField val LEADING_ICON = MenuSheetContent(3)
        @JvmField val CLOSE_DIALOG = MenuSheetContent(4)
        @JvmField val INSTAGRAM_LINK = MenuSheetContent(5)
        @JvmField val SHARE_APP = MenuSheetContent(6)
        @JvmField val MANAGE_SUBSCRIPTION = MenuSheetContent(7)

        @JvmField val REVIEW_APP = MenuSheetContent(8)
        @JvmField val SEE_WHATS_NEW = MenuSheetContent(9)
        @JvmField val RESTORE_PURCHASE = MenuSheetContent(10)
        @JvmField val THIRD_PARTY_LICENSES = MenuSheetContent(11)
        @JvmField val MTA_LICENSE_SECTION = MenuSheetContent(12)
        @JvmField val VISIT_LITE_SITE = MenuSheetContent(13)
        @JvmField val SEND_FEEDBACK = MenuSheetContent(14)
        @JvmField val BLUESKY_LINK = MenuSheetContent(15)
        @JvmField val TWITTER_LINK = MenuSheetContent(16)
        @JvmField val VISIT_BLOG = MenuSheetContent(17)
        @JvmField val CHANGE_APP_ICON = MenuSheetContent(18)
        @JvmField val CLOSE_DIALOG_ALT = MenuSheetContent(19)
        @JvmField val VISIT_WEBSITE = MenuSheetContent(20)
        @JvmField val VERSION_INFO = MenuSheetContent(21)
        @JvmField val DISCLAIMER = MenuSheetContent(22)
        @JvmField val LEARN_MORE_PLUS = MenuSheetContent(23)
        @JvmField val OPEN_APP_SETTINGS = MenuSheetContent(24)
        @JvmField val CLOSE_BUTTON = MenuSheetContent(25)
        @JvmField val UNSTAR_STATION = MenuSheetContent(26)
        @JvmField val COPY_LINK = MenuSheetContent(27)
        @JvmField val TRACK_TRAIN = MenuSheetContent(28)
        @JvmField val DEFAULT_ICON = MenuSheetContent(29)
    }

    /**
     * p1 must be an h0.o and p2 a Number, or the cast throws ClassCastException. Ordinals 0 and 1
     * are tested first and return early. All other ordinals go through one when block that ends at
     * the shared return.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // Each branch skips its content when the composer reports nothing changed.
        if (ordinal == 0) {
            val composer = p1 as h0.o
            // Worked case: p2 = 6 gives 6 and 3 = 2, so the body is skipped only if C() also
            // returns true. With p2 = 7 the test gives 3, so the body runs whatever C() returns.
            // Every branch below repeats this same test and falls back to S().
            if ((((p2 as Number).toInt() and 3) == 2 && composer.C()).not()) {
                h3_2.b("Northbound only", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.S()
            }
            return z6.A_2.a
        }

        // Ordinal 1 has the same shape as ordinal 0 but passes N2.F_2.w() to v0_2.b instead of
        // passing a string to h3_2.b.
        if (ordinal == 1) {
            val composer2 = p1 as h0.o
            if ((((p2 as Number).toInt() and 3) == 2 && composer2.C()).not()) {
                v0_2.b(N2.F_2.w(), null, null, 0L, composer2, 48, 12)
            } else {
                composer2.S()
            }
            return z6.A_2.a
        }

        // Declared once without a value, so Kotlin's definite-assignment rule requires every when
        // branch, including else, to assign it exactly once. A new case must cast p1 into it as
        // well.
        val composer3: h0.o
        when (ordinal) {
            2 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Share...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            3 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    v0_2.b(G3.h_2.q(), null, null, 0L, composer3, 48, 12)
                } else {
                    composer3.S()
                }
            }
            // Three ordinals share this branch. It is the only icon branch that also passes a
            // description string and a fourth argument computed by e0.M_2.e(g0.c_2.b, composer3)
            // to v0_2.b.
            4, 19, 25 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    val closeIcon = O2.u_2.n()
                    val defaultDp = e0.a_2.a
                    v0_2.b(closeIcon, "Close", null, e0.M_2.e(g0.c_2.b, composer3), composer3, 48, 4)
                } else {
                    composer3.S()
                }
            }
            5 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Instagram: @metrotracker.example", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            6 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Share the app", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            7 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Manage Subscription", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            8 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Review the app", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            9 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("See what's new", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            10 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Restore Purchase", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            11 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Licenses for third-party libraries", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            12 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    // Row built node by node: MTA logo followed by the route-symbol notice
                    val rowPolicy = L.i0_2.a(L.i.g(8f), t0.c_2.v, composer3, 6)
                    // The value of P is captured before d0 runs and is compared with M() further
                    // down, where it decides whether B.F_2.t is called.
                    val keyHash = composer3.P
                    val localMap = composer3.m()
                    val modifier = t0.a_2.c(composer3, t0.q_2.a)
                    val nodeFactory = S0.j_2.b
                    // d0 here and the p(true) call at the end of this branch bracket the property
                    // calls and both children, so the two calls must be kept or moved together.
                    composer3.d0()
                    // When O is true, l receives the factory S0.j_2.b; otherwise n0() is called.
                    // Exactly one of the two runs on each pass.
                    if (composer3.O) {
                        composer3.l(nodeFactory)
                    } else {
                        composer3.n0()
                    }
                    // The three h0.b_2.C calls pair the S0.j_2 keys g, f and d with the row
                    // policy, the value from m() and the modifier, in that order, before any child
                    // is emitted.
                    h0.b_2.C(S0.j_2.g, composer3, rowPolicy)
                    h0.b_2.C(S0.j_2.f, composer3, localMap)
                    val setKeyHash = S0.j_2.j
                    // Example: when O is false and M() equals the saved value, B.F_2.t is skipped.
                    // If either condition changes, B.F_2.t is called with the saved value as both
                    // its first and third argument.
                    if (composer3.O || composer3.M() != keyHash) {
                        B.F_2.t(keyHash, composer3, keyHash, setKeyHash)
                    }
                    h0.b_2.C(S0.j_2.d, composer3, modifier)
                    // The drawable is one of two resource ids, picked by the boolean that
                    // isCompactLayout returns for the value read through e0.M_2.a. The string is
                    // passed as the image's description.
                    f.a_2.b(W2.f_2.H(if ((composer3.k(e0.M_2.a) as e0.K_2).isCompactLayout(composer3)) 2131230952 else 2131230951, composer3), "MTA Officially Licensed", null, null, composer3, 48, 124)
                    // The last text argument comes from composer3.k(p3.a) cast to o3_2, reading
                    // its field l. The cast throws if that lookup yields another type. The
                    // disclaimer branch reads the same value.
                    h3_2.b("Subway Route Symbols:\n® Metropolitan Transportation Authority.\nUsed with permission.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer3.k(p3.a) as o3_2).l, composer3, 6, 0, 65534)
                    composer3.p(true)
                } else {
                    composer3.S()
                }
            }
            13 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Visit Subway Now lite", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            14 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Send feedback via email", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            15 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Bluesky: @metrotracker.example", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            16 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Twitter/X: @metrotrackerapp", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            17 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Visit our blog", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            18 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Change App Icon", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            20 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Visit Subway Now on the web", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            21 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    // This branch and the disclaimer branch pass 0 where most text branches pass 6
                    // as the first trailing int.
                    h3_2.b("Version 2.2.1 (101)\n© 2026 Alex Doe\nLogo by Sam Roe", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            22 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Disclaimer: App data generated using MTA's GTFS-realtime feed. Accuracy is highly dependent on the data provided. If you suspect any inaccuracies, check MTA's website for official notices at mta.info.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer3.k(p3.a) as o3_2).l, composer3, 0, 0, 65534)
                } else {
                    composer3.S()
                }
            }
            23 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Learn more about Subway Now+", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            24 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Open Settings for app permissions", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            26 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Unstar this Station", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            27 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Copy Link", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            28 -> {
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    h3_2.b("Track train", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070)
                } else {
                    composer3.S()
                }
            }
            else -> {
                // Reached by ordinal 29 (DEFAULT_ICON) and by any ordinal not listed above, such
                // as 30 or -1. Ordinals 0 and 1 never get here because they return earlier.
                composer3 = p1 as h0.o
                if ((((p2 as Number).toInt() and 3) == 2 && composer3.C()).not()) {
                    v0_2.b(W2.f_2.y(), null, null, 0L, composer3, 48, 12)
                } else {
                    composer3.S()
                }
            }
        }

        // Every when branch ends here, so each ordinal from 2 upward returns the same z6.A_2.a
        // value as the two early returns. That holds whether the branch emitted content or called
        // S().
        return z6.A_2.a
    }
}
