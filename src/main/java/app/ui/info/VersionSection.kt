/*
 * Supplies two branches picked by kind, reusing the same constructor fields under different casts,
 * so an instance works only with the branch its arguments were built for. Kind 0 passes a column
 * scope and text to d6.i.b.e along with all six stored values. The other kind draws one Station
 * row per lazy index from the ArrayList in config. Each row's direction is the LineDetails
 * direction held in style, flipped when the TransitViewModel reports a transfer for the String in
 * state and the station's id. Both branches fold flags into rendered before choosing between
 * drawing and composer.S().
 */
package app.ui.info

import e0.o3_2
import app.model3.Direction
import app.billing.TransitViewModel
import app.model3.Station
import schedule.LineDetails
import stops.StopRows

class VersionSection(
    private val config: Any?,
    private val callbacks: Any?,
    private val state: Any?,
    private val style: Any?,
    private val name: Any?,
    private val groups: Any?,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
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
                    // The flag adds 100663296 to rendered's bits under 14 and 112, so rendered =
                    // 18 gives 2 or 16 or 100663296 = 100663314.
                    d6.i.b.e(
                        columnScope,
                        text,
                        config as Z5.e_2,
                        callbacks as Z5.a_2,
                        state as o3_2,
                        style as Z5.c_2,
                        name as Z5.b_2,
                        groups as Z5.d,
                        composer,
                        ((rendered and 14) or (rendered and 112) or 100663296)
                    )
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
                    // config must be an ArrayList of Station, and index must be within it.
                    val city = (config as ArrayList<*>)[index] as Station
                    val localeList = callbacks as TransitViewModel
                    val lineDirection = (style as LineDetails).direction
                    // Here state is read as a String, although kind 0 casts the same field to
                    // o3_2.
                    val isLocaleRtl = localeList.isTransferAvailable((state as String), stopId = city.id)
                    // A reversed stop shows the opposite direction.
                    val direction = if (isLocaleRtl) {
                        // Used as an expression with no else, this when relies on NORTH and SOUTH
                        // being the only Direction values.
                        when (lineDirection) {
                            Direction.NORTH -> Direction.SOUTH
                            Direction.SOUTH -> Direction.NORTH
                        }
                    } else {
                        lineDirection
                    }
                    StopRows.StopItemRow(
                        city,
                        direction,
                        (groups as app.tasks.M0_2<*>).value as Boolean?,
                        callbacks as TransitViewModel,
                        name as M6.g_2<Any?, Any?, Any?, Any?>,
                        composer,
                        0
                    )
                } else {
                    composer.S()
                }

                return Unit
            }
        }
    }
}
