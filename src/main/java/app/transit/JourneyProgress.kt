package app.transit

import kotlin.math.abs

data class JourneyProgress(
  val stopCount: Int,
  val nextStopIndex: Int,
  val startStopIndex: Int?,
  val hasArrived: Boolean,
  val isAnchoredAtTrackingStart: Boolean,
  val endsAtEndStop: Boolean
) {
  /**
   * Determines which stops should be visible based on proximity to the current stop.
   *
   * Strategy:
   * 1. Gather candidates: current stop, start/end terminals, and next stop
   * 2. Try the widest proximity (proximity = stopCount)
   * 3. If the result does not fit the available width, reduce proximity and retry
   *
   * @param currentStop The index of the current stop position
   * @param widthPx Available width in pixels for rendering
   * @param getRangeCount Function that measures a stop list for comparison with [widthPx]
   * @return The stops to show
   */
  fun findStops(currentStop: Int, widthPx: Float, getRangeCount: (List<Int>) -> Float): ArrayList<Int> {
    // Gather anchor points: current position plus key navigation waypoints
    val candidates = setOf(
      currentStop,                    // Always include where we are
      stopCount - 1,                  // Journey end
      nextStopIndex - 1,              // Recently passed
      nextStopIndex,                  // Coming up next
      startStopIndex ?: currentStop   // Journey start
    ).filter { it >= currentStop }    // Only show upcoming stops

    // Try progressively smaller proximity radii until we fit in available width
    for (proximity in stopCount downTo 1) {
      // Proximity shrinks from stopCount, so the first list that fits is the widest one that does.
      val visibleStops = collectStops(currentStop, candidates, proximity)
      // A list whose measure equals widthPx still counts as fitting.
      if (getRangeCount.invoke(visibleStops) <= widthPx) {
        return visibleStops
      }
    }

    // Fallback: show only nearby stops (proximity = 0)
    return collectStops(currentStop, candidates, proximity = 0)
  }

  /**
   * Collects stops to display based on proximity to candidate positions.
   * - Includes all stops within [proximity] of any candidate
   * - Fills gaps of at most 1 stop between ranges for better continuity
   */
  fun collectStops(
    currentStop: Int,
    candidates: List<Int>,
    proximity: Int
  ): ArrayList<Int> {
    // Find all stops that are near any candidate within the proximity radius
    val nearbyStops = (currentStop..<stopCount).filter { stopIndex ->
      candidates.any { candidate ->
        abs(candidate - stopIndex) <= proximity
      }
    }

    // Merge stops into ranges, filling single-stop gaps for continuity
    return ArrayList<Int>().apply {
      // nearbyStops is ascending, so tail is always the largest stop added so far.
      for (stopIndex in nearbyStops) {
        val tail = lastOrNull()

        if (tail != null) {
          val gapSize = stopIndex - tail - 1

          // Fill small gaps (at most 1 stop)
          if (gapSize <= 1) {
            // A gap of 0 adds nothing and a gap of 1 adds the missing stop, e.g. [3, 5, 8] becomes
            // [3, 4, 5, 8].
            addAll(((tail + 1)..<stopIndex))
          }
        }

        // Every nearby stop is kept even after a wider gap, so the result may skip stops.
        add(stopIndex)
      }
    }
  }

  /** Counts the adjacent stop pairs in the list. */
  fun List<Int>.countRanges(): Float = zipWithNext()
    .count()
    .toFloat()

  companion object
}
