package app.model2

import kotlin.time.TimeSource

/**
 * The clock the container hands out for measuring elapsed time: the monotonic one, which wall
 * clock changes do not move.
 */
fun createTimeSource(): TimeSource = TimeSource.Monotonic
