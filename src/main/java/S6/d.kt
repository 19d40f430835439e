package S6

/** Bridge for the renamed `IntProgression` constructor (start, endInclusive, step). */
fun d(start: Int, endInclusive: Int, step: Int): IntProgression = IntProgression.fromClosedRange(start, endInclusive, step)
