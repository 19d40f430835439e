package W6

/** Bridge for the renamed `DurationUnit` enum. */
typealias c_2 = kotlin.time.DurationUnit
