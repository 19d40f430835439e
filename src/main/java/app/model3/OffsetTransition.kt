package app.model3

import kotlin.math.ceil

/**
 * Where a drawn route line moves from one offset to the next, between two distances along its
 * track.
 */
data class OffsetTransition(val start: Double, val end: Double, val fromOffset: Double, val toOffset: Double) {
    /**
     * Number of equal steps the transition is sampled in: one per 10 m of its length, at least
     * one.
     */
    fun stepCount(): Int = maxOf(1, ceil((end - start) / 10.0).toInt())
}
