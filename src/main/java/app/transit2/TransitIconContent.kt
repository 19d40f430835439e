/*
 * Draws one fixed icon per instance: the index passed at construction selects, inside invoke,
 * which numeric id or getter result and which label string go to the drawing call. Twenty-seven
 * arms pass W2.f_2.H of a numeric id and the composer to f.a_2.b, while indices 6, 20 and 28 pass
 * a no-argument getter's result to v0_2.b. The companion holds thirty shared instances for indices
 * 0 through 29. Any index outside 0–28 lands in the else arm, the same as 29. The text argument is
 * never read, so output depends only on index and the composer.
 */
package app.transit2

import androidx.compose.foundation.layout.c_2
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.t1_2
import e0.v0_2
import s6.a_2

/**
 * index is the only state and never changes after construction, so one instance always draws the
 * same icon.
 */
class TransitIconContent(@JvmField val index: Int) : M6.g_2<Any, Any, Any, Any> {
    /**
     * text is unused. composer must be an h0.o and changed a Number, otherwise the casts throw
     * ClassCastException before anything is drawn.
     */
    override fun invoke(text: Any, composer: Any, changed: Any): Any {
        // Worked mask: changed 16 gives 16 and 0x11 = 16, so C() then decides. Changed 17 gives 17
        // and 0 gives 0, and both draw without C() being called, because && short-circuits.
        val composerImpl = composer as h0.o
        // Skip recomposition when nothing changed and the composer allows skipping
        if (((changed as Number).toInt() and 0x11) == 16 && composerImpl.C()) {
            // On this path no drawing call runs; S() is the only call made on the composer.
            composerImpl.S()
        } else {
            // Labels repeat across indices while the numeric ids differ: 5 and 9 both say "N
            // Train" with different ids. The id, not the label, tells such arms apart.
            when (index) {
                // Every f.a_2.b arm passes c_2.c, a null fourth argument and trailing 432 and 120;
                // only the numeric id and label vary.
                0 ->
                    f.a_2.b(
                        W2.f_2.H(2131231010, composerImpl),
                        "6X Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Same label as index 24, which uses a different id.
                1 ->
                    f.a_2.b(
                        W2.f_2.H(2131230982, composerImpl),
                        "7 Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Same label as index 26, with a different id.
                2 ->
                    f.a_2.b(
                        W2.f_2.H(2131231018, composerImpl),
                        "F Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                3 ->
                    f.a_2.b(
                        W2.f_2.H(2131230996, composerImpl),
                        "L Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                4 ->
                    f.a_2.b(
                        W2.f_2.H(2131231032, composerImpl),
                        "Z Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                5 ->
                    f.a_2.b(
                        W2.f_2.H(2131230998, composerImpl),
                        "N Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Unlike the train arms, this calls v0_2.b with t1_2.x(), passes a_2.c3 as the
                // fourth argument and ends with 3504 and 0.
                6 ->
                    v0_2.b(
                        t1_2.x(),
                        "Accessibility",
                        c_2.c,
                        a_2.c3,
                        composerImpl, 3504, 0)
                7 ->
                    f.a_2.b(
                        W2.f_2.H(2131230977, composerImpl),
                        "3 Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                8 ->
                    f.a_2.b(
                        W2.f_2.H(2131231009, composerImpl),
                        "6 Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Second "N Train" arm; compare index 5.
                9 ->
                    f.a_2.b(
                        W2.f_2.H(2131231027, composerImpl),
                        "N Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                10 ->
                    f.a_2.b(
                        W2.f_2.H(2131230988, composerImpl),
                        "E Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Second "E Train" arm after index 10.
                11 ->
                    f.a_2.b(
                        W2.f_2.H(2131231017, composerImpl),
                        "E Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                12 ->
                    f.a_2.b(
                        W2.f_2.H(2131231031, composerImpl),
                        "W Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                13 ->
                    f.a_2.b(
                        W2.f_2.H(2131231012, composerImpl),
                        "7X Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                14 ->
                    f.a_2.b(
                        W2.f_2.H(2131231003, composerImpl),
                        "SIR Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                15 ->
                    f.a_2.b(
                        W2.f_2.H(2131231008, composerImpl),
                        "5 Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Same label as index 0 with a different id.
                16 ->
                    f.a_2.b(
                        W2.f_2.H(2131230981, composerImpl),
                        "6X Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                17 ->
                    f.a_2.b(
                        W2.f_2.H(2131230985, composerImpl),
                        "B Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Same label as index 13 with a different id.
                18 ->
                    f.a_2.b(
                        W2.f_2.H(2131230983, composerImpl),
                        "7X Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                19 ->
                    f.a_2.b(
                        W2.f_2.H(2131231021, composerImpl),
                        "G Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Calls v0_2.b with B1_2.x(), a 0L fourth argument and trailing 432 and 8, unlike
                // index 6, which passes a_2.c3, 3504 and 0.
                20 ->
                    v0_2.b(
                        B1_2.x(),
                        "Airport",
                        c_2.c,
                        0L,
                        composerImpl, 432, 8)
                // Same label as index 4 with a different id.
                21 ->
                    f.a_2.b(
                        W2.f_2.H(2131231034, composerImpl),
                        "Z Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                22 ->
                    f.a_2.b(
                        W2.f_2.H(2131230997, composerImpl),
                        "M Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                23 ->
                    f.a_2.b(
                        W2.f_2.H(2131230999, composerImpl),
                        "Q Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                24 ->
                    f.a_2.b(
                        W2.f_2.H(2131231011, composerImpl),
                        "7 Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                25 ->
                    f.a_2.b(
                        W2.f_2.H(2131230978, composerImpl),
                        "4 Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                26 ->
                    f.a_2.b(
                        W2.f_2.H(2131230989, composerImpl),
                        "F Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                27 ->
                    f.a_2.b(
                        W2.f_2.H(2131231020, composerImpl),
                        "FX Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
                // Same shape as the Airport arm, differing only in the getter a.a_2.D(). Past this
                // arm, every remaining index, including 29 and negatives, falls to else.
                28 ->
                    v0_2.b(
                        a.a_2.D(),
                        "Shuttle Bus",
                        c_2.c,
                        0L,
                        composerImpl, 432, 8)
                else ->
                    f.a_2.b(
                        W2.f_2.H(2131231033, composerImpl),
                        "W Train",
                        c_2.c,
                        null,
                        composerImpl, 432, 120)
            }
        }

        // Unit is returned on both the skip and the draw paths.
        return Unit
    }

    /**
     * One preset per index 0–29, named after the label its arm draws. An _ALT suffix marks the
     * second index drawing an already-used label with another id.
     */
    companion object {
        /**
         * Index 0; shares its label with TRAIN_6X_ALT at 16.
         */
        @JvmField val TRAIN_6X = TransitIconContent(0)
        @JvmField val TRAIN_7 = TransitIconContent(1)
        @JvmField val TRAIN_F = TransitIconContent(2)
        @JvmField val TRAIN_L = TransitIconContent(3)
        @JvmField val TRAIN_Z = TransitIconContent(4)
        @JvmField val TRAIN_N = TransitIconContent(5)
        /**
         * Index 6 is one of the three v0_2.b arms.
         */
        @JvmField val ACCESSIBILITY = TransitIconContent(6)
        @JvmField val TRAIN_3 = TransitIconContent(7)
        @JvmField val TRAIN_6 = TransitIconContent(8)
        /**
         * Index 9, pairing with TRAIN_N at 5.
         */
        @JvmField val TRAIN_N_ALT = TransitIconContent(9)
        @JvmField val TRAIN_E = TransitIconContent(10)
        @JvmField val TRAIN_E_ALT = TransitIconContent(11)
        @JvmField val TRAIN_W = TransitIconContent(12)
        @JvmField val TRAIN_7X = TransitIconContent(13)
        @JvmField val TRAIN_SIR = TransitIconContent(14)
        @JvmField val TRAIN_5 = TransitIconContent(15)
        /**
         * Index 16, pairing with TRAIN_6X at 0.
         */
        @JvmField val TRAIN_6X_ALT = TransitIconContent(16)
        @JvmField val TRAIN_B = TransitIconContent(17)
        @JvmField val TRAIN_7X_ALT = TransitIconContent(18)
        @JvmField val TRAIN_G = TransitIconContent(19)
        /**
         * Index 20, another v0_2.b arm, drawn with B1_2.x().
         */
        @JvmField val AIRPORT = TransitIconContent(20)
        @JvmField val TRAIN_Z_ALT = TransitIconContent(21)
        @JvmField val TRAIN_M = TransitIconContent(22)
        @JvmField val TRAIN_Q = TransitIconContent(23)
        /**
         * Index 24, pairing with TRAIN_7 at 1.
         */
        @JvmField val TRAIN_7_ALT = TransitIconContent(24)
        @JvmField val TRAIN_4 = TransitIconContent(25)
        @JvmField val TRAIN_F_ALT = TransitIconContent(26)
        @JvmField val TRAIN_FX = TransitIconContent(27)
        /**
         * Index 28 is the last explicit arm and the last v0_2.b arm.
         */
        @JvmField val SHUTTLE_BUS = TransitIconContent(28)
        /**
         * Index 29 has no arm of its own and is drawn by else, pairing with TRAIN_W at 12.
         */
        @JvmField val TRAIN_W_ALT = TransitIconContent(29)
    }
}
