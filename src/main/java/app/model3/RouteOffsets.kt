package app.model3

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement

// Offsets of the routes sharing a track, used by the view model to draw parallel lines.

/**
 * Spreads the routes on one edge two units apart, keeping routes of one colour together.
 */
fun computeRouteOffsets(
    offsets: Map<String, Double>,
    routeColorKeys: Map<String, String>,
    drawnFirst: Set<String> = emptySet(),
    anchored: Set<String> = emptySet(),
    spelledOrder: List<String> = emptyList(),
    reversed: Boolean = false,
): Map<String, Double> {
    if (offsets.isEmpty()) {
        return emptyMap()
    }
    // Negating the inputs and then the outputs flips the ordering while keeping the spacing rules;
    // the inner call gets reversed = false, so this recurses only once.
    if (reversed) {
        val negated = offsets.mapValues { -it.value }
        return computeRouteOffsets(negated, routeColorKeys, drawnFirst, anchored, spelledOrder)
            .mapValues { -it.value }
    }
    // Use the spelled order only when it names every route.
    val ordered = spelledOrder.filter { offsets.containsKey(it) }
    // When the spelled order names every route, keys take that order but values are paired by
    // position with offsets.values, so offsets {a:1, b:3} with order [b, a] become {b:1, a:3}.
    val source = if (ordered.size == offsets.size) ordered.zip(offsets.values.toList()).toMap() else offsets
    // A route with no color key forms its own group, keyed by its id.
    val groups = source.keys.groupBy { routeColorKeys[it] ?: it }
    val groupAverages = groups.mapValues { (_, ids) ->
        var total = 0.0
        for (id in ids) {
            total += source[id] ?: 0.0
        }
        total / ids.size
    }
    // Drawn-first routes lead, then color groups by average offset; the remaining keys make the
    // order total and repeatable.
    val sorted = source.keys.sortedWith(
        compareBy<String>(
            { it !in drawnFirst },
            { groupAverages[routeColorKeys[it] ?: it] },
            { routeColorKeys[it] ?: it },
            { source[it] },
            { it.length },
            { it },
        )
    )
    // For 4 routes the center is 1.5, so slots are -3, -1, 1, 3 around base.
    val center = (sorted.size - 1) / 2.0
    // Mean of the input offsets, rounded to the nearest whole number: offsets 1, 2, 4 average
    // 2.33, giving base 2.
    var base = Math.round(source.values.sum() / sorted.size).toDouble()
    // With no anchored set, the routes that are not drawn first are the pinned ones; otherwise
    // only the anchored ones are.
    val pinned = if (anchored.isEmpty()) {
        source.filterKeys { it !in drawnFirst }
    } else {
        source.filterKeys { it in anchored }
    }
    // The recursive call gets a strictly smaller map and default sets, so it ends; when all or
    // none of the routes are pinned, no shift is applied.
    if (pinned.isNotEmpty() && pinned.size < source.size) {
        // Shift everything so the pinned routes keep their own average position.
        val pinnedOffsets = computeRouteOffsets(pinned, routeColorKeys)
        val pinnedSlots = sorted.indices
            .filter { pinned.containsKey(sorted[it]) }
            .map { (it - center) * 2.0 + base }
        base += (pinnedOffsets.values.sum() - pinnedSlots.sum()) / pinned.size
    }
    // Routes are spread two units apart around the base offset.
    return sorted.mapIndexed { index, id -> id to (index - center) * 2.0 + base }.toMap()
}

// -1.0 when the line's end segment runs against the stop's heading, else 1.0.
fun travelDirection(line: FlattenedTrack, stops: Map<String, Station>, stopId: String, atEnd: Boolean): Double {
    // A missing stop or a line with fewer than two points gives 1.0.
    val stop = stops[stopId]
    if (stop != null) {
        val heading = stop.bearing
        val points = line.points
        if (points.size >= 2) {
            // The end segment uses the last two points, the start segment the first two.
            val from: Point = points[if (atEnd) points.size - 2 else 0]
            val to: Point = if (atEnd) points[points.size - 1] else points[1]
            // Equal points are skipped because a zero-length segment has no bearing; a cosine
            // below 0 means more than 90 degrees off, e.g. bearing 10 against heading 200.
            if (from != to && Math.cos(Math.toRadians(TurfMeasurement.bearing(from, to) - heading)) < 0.0) {
                return -1.0
            }
        }
    }
    return 1.0
}
