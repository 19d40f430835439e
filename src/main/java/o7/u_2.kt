package o7

import kotlinx.datetime.TimeZone

/** Bridge for the renamed `kotlinx.datetime.TimeZone` companion: `a` is `TimeZone.of(zoneId)`. */
object u_2 {
    @JvmStatic
    fun a(zoneId: String): TimeZone = TimeZone.of(zoneId)
}
