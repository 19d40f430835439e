/*
 * Provides list and detail content as a four-argument function whose branch is fixed by kind, with
 * the constructor values cast differently in each branch. Kind 0 passes a license and its receiver
 * straight to d6.i.d.c along with all five stored values. Kind 1 and the default branch take an
 * entry or stop by index from the StationDetails or LineDetails held in config and pass it to a
 * row function from StationRows or StopRows. Both indexed branches share one guard: they add a
 * result from composer.e(index) to rendered, then draw the row or call composer.S().
 */
package app.ui.info

import app.model3.Direction
import prefs.Preferences
import schedule.LineDetails
import schedule.LineStop
import schedule.StationDetails
import schedule.StationEntry
import station.StationRows
import station.StationScreen
import stops.StopRows

class LicenseSection(
    private val config: Any?,
    private val callbacks: Any?,
    private val style: Any?,
    private val callback: Any?,
    private val state: Any?,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {

            0 -> {
                val responses = p0 as L.O_2
                val license = p1 as Y5.l_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                // The flag word keeps changed's bits under 14 and 112 and always adds 12582912, so
                // changed = 6 gives 6 or 0 or 12582912 = 12582918.
                d6.i.d.c(
                    responses,
                    license,
                    config as Z5.e_2,
                    callbacks as Z5.a_2,
                    style as Z5.c_2,
                    callback as Z5.b_2,
                    state as Z5.d,
                    composer,
                    ((changed and 14) or (changed and 112) or 12582912)
                )
                return Unit
            }

            1 -> {
                val lazyScope = p0 as androidx.compose.foundation.lazy.a_2
                val index = (p1 as Number).toInt()
                val composer = p2 as h0.o
                var rendered = (p3 as Number).toInt()
                val expandState =
                    (config as StationDetails).entries

                // composer.e(index) is consulted only when changed has no bit in 48. A true result
                // adds 32 and a false one adds 16, so a call with 0 yields 32 or 16.
                if ((rendered and 48) == 0) {
                    rendered = rendered or (if (composer.e(index)) 32 else 16)
                }
                // With rendered = 16 the masked value is 16, not 144, so the row is drawn without
                // asking composer.C(). With 144, the row is drawn only if composer.C() is false;
                // otherwise composer.S() runs.
                if ((rendered and 145) != 144 || !composer.C()) {
                    // index must lie within entries or the lookup throws, and the element must be
                    // a StationEntry or the cast fails.
                    val expandLicense = expandState[index] as StationEntry
                    // The primary and secondary texts come from the same StationDetails that
                    // supplied the entry, so the entry and its texts always match.
                    StationRows.EntryRow(
                        (expandLicense),
                        // Set only while the state is on and the entry has no detail items.
                        (StationScreen.getBoolean(state as app.tasks.M0_2<Boolean>) && (expandState[index] as StationEntry)
                            .details?.items.isNullOrEmpty()),
                        (callbacks as Preferences).isEnabled(),
                        (style as o7.p_2),
                        config.primaryText,
                        config.secondaryText,
                        (callback as M6.g_2),
                        composer,
                        0,
                        0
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
                val group = (config as LineDetails)

                if ((rendered and 48) == 0) {
                    rendered = rendered or (if (composer.e(index)) 32 else 16)
                }
                if ((rendered and 145) != 144 || !composer.C()) {
                    // stops[index] must exist. The stop's id is what Preferences.isReversed checks
                    // against the String held in style.
                    val item = group.stops[index] as LineStop
                    val city = item
                    val localeList = callbacks as Preferences
                    val lineDirection = group.direction
                    // isReversed always gets null and 10 as its last two arguments; only the stop
                    // id changes from row to row.
                    val isLocaleRtl =
                        Preferences.isReversed(
                            localeList,
                            style as String,
                            null,
                            city.id,
                            10
                        )
                    // A reversed stop shows the opposite direction.
                    val direction = if (isLocaleRtl) {
                        // This when is used as an expression with no else, so it compiles only
                        // while NORTH and SOUTH cover every Direction; a new constant needs its
                        // own branch here.
                        when (lineDirection) {
                            Direction.NORTH -> Direction.SOUTH
                            Direction.SOUTH -> Direction.NORTH
                        }
                    } else {
                        lineDirection
                    }
                    // The third argument is the state's current value cast to Boolean?, so a null
                    // value is passed on unchanged.
                    StopRows.LineStopRow(
                        city,
                        direction,
                        (state as app.tasks.M0_2<*>).value as Boolean?,
                        callbacks as Preferences,
                        callback as M6.g_2,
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
