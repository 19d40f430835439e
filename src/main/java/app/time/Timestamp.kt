package app.time

/** Bridge: `kotlinx.datetime.Instant` under the name the model code uses for stop and fetch times. */
typealias Timestamp = kotlinx.datetime.Instant
