package W6

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Bridge for the renamed `kotlin.time.Duration` statics: `h` is `duration.toLong(unit)`. */
object a_2 {
    @JvmStatic
    fun h(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}
