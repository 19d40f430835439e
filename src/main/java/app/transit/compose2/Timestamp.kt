package app.transit.compose2

/** Bridge for the readable-named `Timestamp`: kotlinx-datetime's Instant (here the last poll time, which may be unknown). */
typealias Timestamp = kotlinx.datetime.Instant?
