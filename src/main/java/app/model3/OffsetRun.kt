package app.model3

/**
 * A stretch of a route's track, from distance start to end, drawn at one offset. end grows while
 * neighbouring edges with the same offset are joined to the run.
 */
data class OffsetRun(val start: Double, var end: Double, val offset: Double)
