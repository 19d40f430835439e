package io.goodservice.theweekendest.assistant

/**
 * Each property maps to a same-named key in $DepartureFactory, so renaming one means changing
 * both.
 */
internal data class Departure(
    /** Route ID of the line */
    val line: String,
    /** Display name for the line */
    val lineDisplayName: String,
    /** Terminus destination */
    val destination: String,
    /** Minutes from now until arrival */
    val minutesAway: Int,
    /** True if this specific train is delayed */
    val isDelayed: Boolean,
    /** True if this is an estimated time (no real-time data) */
    val isEstimate: Boolean,
    /** Human-readable time until arrival */
    val timeDescription: String,
)
