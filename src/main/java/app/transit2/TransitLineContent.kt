/*
 * Draws one fixed transit-line or station-feature icon per instance, and the integer given at
 * construction decides which icon that is. The companion holds the shared instances, one for each
 * index from 0 to 29, and callers pass them around as three-argument composable lambdas. Each call
 * casts its arguments to a String, a Composer and a number of change flags. It then either skips
 * the group or emits exactly one image with a hard-coded content description. Most indices load a
 * painter by resource id, while three indices (12, 16 and 28) build a vector icon through
 * StopIdNormalizer.icon.
 */
package app.transit2

import androidx.compose.foundation.layout.c_2
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.t1_2
import graphics.Images
import lambdas.ComposeLambda3
import resources.PainterResources
import app.tasks.Composer
import stops.StopIdNormalizer
import vectors.VectorIcons

/**
 * Icon content for transit lines and station features, chosen by index.
 */
class TransitLineContent(val index: Int) : ComposeLambda3 {
    
    /**
     * Each constant wraps a distinct index, and invoke matches on that integer alone, so
     * renumbering a constant silently changes which icon it shows. Several labels repeat (S, D, J,
     * 2, A, C, 1 and R Train), but each copy points to a different painter resource id, so the
     * constant's name is what separates the variants.
     */
    companion object {
        @JvmField val gTrain = TransitLineContent(0)
        @JvmField val train3 = TransitLineContent(1)
        @JvmField val train1 = TransitLineContent(2)
        @JvmField val train6 = TransitLineContent(3)
        @JvmField val trainM = TransitLineContent(4)
        @JvmField val trainS = TransitLineContent(5)
        @JvmField val trainC = TransitLineContent(6)
        @JvmField val trainSAlt = TransitLineContent(7)
        @JvmField val trainFX = TransitLineContent(8)
        @JvmField val trainD = TransitLineContent(9)
        @JvmField val train4 = TransitLineContent(10)
        @JvmField val train2 = TransitLineContent(11)
        @JvmField val airport = TransitLineContent(12)
        @JvmField val sirTrain = TransitLineContent(13)
        @JvmField val trainDAlt = TransitLineContent(14)
        @JvmField val trainJ = TransitLineContent(15)
        @JvmField val accessibility = TransitLineContent(16)
        @JvmField val trainJAlt = TransitLineContent(17)
        @JvmField val train5 = TransitLineContent(18)
        @JvmField val trainQ = TransitLineContent(19)
        @JvmField val trainA = TransitLineContent(20)
        @JvmField val trainR = TransitLineContent(21)
        @JvmField val train2Alt = TransitLineContent(22)
        @JvmField val trainAAlt = TransitLineContent(23)
        @JvmField val trainCAlt = TransitLineContent(24)
        @JvmField val trainL = TransitLineContent(25)
        @JvmField val train1Alt = TransitLineContent(26)
        @JvmField val trainRAlt = TransitLineContent(27)
        @JvmField val shuttleBus = TransitLineContent(28)
        /**
         * Index 29 has no explicit branch in invoke and is drawn by the else arm.
         */
        @JvmField val trainB = TransitLineContent(29)
    }
    
    /**
     * The three parameters are typed Any? to fit ComposeLambda3, so a caller passing the wrong
     * types fails at the casts below rather than at compile time.
     */
    override fun invoke(text: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The cast only checks the type, and a null or non-String argument throws here. The string
        // is never read afterwards, because every branch supplies its own fixed description.
        text as String
        val composer = composerArg as Composer
        // Any Number subtype is accepted and truncated to Int before the bit test.
        val changed = (changedArg as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Only the exact indices listed get their own icon. Any other value, including
            // negative ones or values above 28, falls through to the B Train image.
            when (index) {
                // Every painter branch follows this shape: a painter is resolved with the same
                // composer, then passed with a fixed label, c_2.c, a null fifth argument and the
                // constants 432 and 120.
                0 -> Images.image(
                    PainterResources.painter(2131230992, composer),
                    "G Train", c_2.c, null, composer, 432, 120
                )
                1 -> Images.image(
                    PainterResources.painter(2131231006, composer),
                    "3 Train", c_2.c, null, composer, 432, 120
                )
                2 -> Images.image(
                    PainterResources.painter(2131231004, composer),
                    "1 Train", c_2.c, null, composer, 432, 120
                )
                3 -> Images.image(
                    PainterResources.painter(2131230980, composer),
                    "6 Train", c_2.c, null, composer, 432, 120
                )
                4 -> Images.image(
                    PainterResources.painter(2131231026, composer),
                    "M Train", c_2.c, null, composer, 432, 120
                )
                5 -> Images.image(
                    PainterResources.painter(2131231030, composer),
                    "S Train", c_2.c, null, composer, 432, 120
                )
                6 -> Images.image(
                    PainterResources.painter(2131231015, composer),
                    "C Train", c_2.c, null, composer, 432, 120
                )
                7 -> Images.image(
                    PainterResources.painter(2131231001, composer),
                    "S Train", c_2.c, null, composer, 432, 120
                )
                8 -> Images.image(
                    PainterResources.painter(2131230991, composer),
                    "FX Train", c_2.c, null, composer, 432, 120
                )
                9 -> Images.image(
                    PainterResources.painter(2131230987, composer),
                    "D Train", c_2.c, null, composer, 432, 120
                )
                10 -> Images.image(
                    PainterResources.painter(2131231007, composer),
                    "4 Train", c_2.c, null, composer, 432, 120
                )
                11 -> Images.image(
                    PainterResources.painter(2131230976, composer),
                    "2 Train", c_2.c, null, composer, 432, 120
                )
                // This branch skips PainterResources and hands a vector from B1_2.x() to
                // StopIdNormalizer.icon. It passes 0L and the trailing constants 432 and 8, which
                // differ from the painter branches.
                12 -> StopIdNormalizer.icon(
                    B1_2.x(),
                    "Airport", c_2.c, 0L, composer, 432, 8
                )
                13 -> Images.image(
                    PainterResources.painter(2131231003, composer),
                    "SIR Train", c_2.c, null, composer, 432, 120
                )
                14 -> Images.image(
                    PainterResources.painter(2131231016, composer),
                    "D Train", c_2.c, null, composer, 432, 120
                )
                15 -> Images.image(
                    PainterResources.painter(2131230995, composer),
                    "J Train", c_2.c, null, composer, 432, 120
                )
                // Unlike the airport and shuttle branches, this call passes s6.a_2.c3 in place of
                // 0L and ends with 3504 and 0, so its trailing arguments cannot be copied from its
                // neighbours.
                16 -> StopIdNormalizer.icon(
                    t1_2.x(),
                    "Accessibility", c_2.c, s6.a_2.c3, composer, 3504, 0
                )
                17 -> Images.image(
                    PainterResources.painter(2131231024, composer),
                    "J Train", c_2.c, null, composer, 432, 120
                )
                18 -> Images.image(
                    PainterResources.painter(2131230979, composer),
                    "5 Train", c_2.c, null, composer, 432, 120
                )
                19 -> Images.image(
                    PainterResources.painter(2131231028, composer),
                    "Q Train", c_2.c, null, composer, 432, 120
                )
                20 -> Images.image(
                    PainterResources.painter(2131231013, composer),
                    "A Train", c_2.c, null, composer, 432, 120
                )
                21 -> Images.image(
                    PainterResources.painter(2131231000, composer),
                    "R Train", c_2.c, null, composer, 432, 120
                )
                22 -> Images.image(
                    PainterResources.painter(2131231005, composer),
                    "2 Train", c_2.c, null, composer, 432, 120
                )
                23 -> Images.image(
                    PainterResources.painter(2131230984, composer),
                    "A Train", c_2.c, null, composer, 432, 120
                )
                24 -> Images.image(
                    PainterResources.painter(2131230986, composer),
                    "C Train", c_2.c, null, composer, 432, 120
                )
                25 -> Images.image(
                    PainterResources.painter(2131231025, composer),
                    "L Train", c_2.c, null, composer, 432, 120
                )
                26 -> Images.image(
                    PainterResources.painter(2131230975, composer),
                    "1 Train", c_2.c, null, composer, 432, 120
                )
                27 -> Images.image(
                    PainterResources.painter(2131231029, composer),
                    "R Train", c_2.c, null, composer, 432, 120
                )
                // The bus vector comes from VectorIcons rather than from a measurement-package
                // helper, while the trailing arguments match the airport branch.
                28 -> StopIdNormalizer.icon(
                    VectorIcons.busIcon(),
                    "Shuttle Bus", c_2.c, 0L, composer, 432, 8
                )
                else -> Images.image(
                    PainterResources.painter(2131231014, composer),
                    "B Train", c_2.c, null, composer, 432, 120
                )
            }
        }
        // Unit is returned on both the skip path and the draw path, so the generic lambda always
        // yields a non-null result.
        return Unit
    }
}
