package o7

/** Bridge for the renamed `kotlinx.datetime.Instant`. */
typealias p_2 = kotlinx.datetime.Instant
