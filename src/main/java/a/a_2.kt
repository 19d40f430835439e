package a

import androidx.compose.material.icons.filled.Place
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Bridge for an R8-merged holder of Kotlin time and kotlinx-datetime helpers: `V` toDuration, `X`
 * toLocalDateTime. Other members go in their own blocks.
 */
object a_2 {
    // ---- station details (loader, station menu) ----

    /** `value.toDuration(unit)`. */
    @JvmStatic
    fun V(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    /** `instant.toLocalDateTime(timeZone)`. */
    @JvmStatic
    fun X(instant: Instant, timeZone: TimeZone): LocalDateTime = instant.toLocalDateTime(timeZone)

    // ---- station UI (TransitUiKt) ----

    /** The bus icon (extended DirectionsBus; its core look-alike Place). */
    @JvmStatic fun D(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Place
}
