/*
 * Holds the options of a GeoJSON map source, each in its own holder made by h0.b_2.x, and hands
 * them on when composed. The composable a() passes every option with its key to G7.d.a, while
 * setState changes h and notifies g. equals, hashCode and toString read each option's current
 * value, so their results follow later changes to those options.
 */
package app.mapsource

import T4.a_2
import T4.e_2
import T4.i
import T4.l_2
import i5.c_2
import i5.d
import i5.j_2
import i5.k_2
import java.util.Objects
import java.util.UUID
import androidx.compose.runtime.Composable

/**
 * The first constructor argument joins a fixed prefix, the type name and a random UUID, so each
 * instance built here gets a different string: COMPOSE_SOURCE_ID_geojson_ followed by the 36 UUID
 * characters.
 */
class GeoJsonSourceState : j_2(
    "COMPOSE_SOURCE_ID_" + "geojson" + "_" + UUID.randomUUID(),
    "geojson",
    A6.B_2.m,
    c_2.b,
) {
    // options
    val maxZoom = h0.b_2.x(i.b)
    val attribution = h0.b_2.x(l_2.b)
    val buffer = h0.b_2.x(i.b)
    val tolerance = h0.b_2.x(e_2.b)
    val cluster = h0.b_2.x(a_2.b)
    val clusterRadius = h0.b_2.x(i.b)
    val clusterMaxZoom = h0.b_2.x(i.b)
    val clusterMinPoints = h0.b_2.x(i.b)
    val clusterProperties = h0.b_2.x(i5.a_2.b)
    val lineMetrics = h0.b_2.x(a_2.b)
    val generateId = h0.b_2.x(a_2.b)
    val promoteId = h0.b_2.x(d.b)
    val autoMaxZoom = h0.b_2.x(a_2.b)
    val prefetchZoomDelta = h0.b_2.x(i.b)
    val tileCacheBudget = h0.b_2.x(k_2.b)

    private companion object {
        // Kotlin runs this block when GeoJsonSourceState itself is first initialized, so it runs
        // before any instance or option holder is built.
        init {
            // Triggers initialization of q0.m_2.
            q0.m_2.a
        }
    }

    /**
     * Thirteen options go to G7.d.a with k and camel-case keys.
     */
    @Composable
    override fun a() {
        G7.d.a(k, maxZoom, "maxzoom")
        G7.d.a(k, attribution, "attribution")
        G7.d.a(k, buffer, "buffer")
        G7.d.a(k, tolerance, "tolerance")
        G7.d.a(k, cluster, "cluster")
        G7.d.a(k, clusterRadius, "clusterRadius")
        G7.d.a(k, clusterMaxZoom, "clusterMaxZoom")
        G7.d.a(k, clusterMinPoints, "clusterMinPoints")
        G7.d.a(k, clusterProperties, "clusterProperties")
        G7.d.a(k, lineMetrics, "lineMetrics")
        G7.d.a(k, generateId, "generateId")
        G7.d.a(k, promoteId, "promoteId")
        G7.d.a(k, autoMaxZoom, "autoMaxZoom")
        // These last two pass l instead of k and use hyphenated keys.
        G7.d.a(l, prefetchZoomDelta, "prefetch-zoom-delta")
        G7.d.a(l, tileCacheBudget, "tile-cache-budget")
    }

    /**
     * Assigns h and calls g.n only when the value differs, so setting the same value twice in a
     * row notifies g once.
     */
    fun setState(value: c_2) {
        if (h != value) {
            h = value
            g.n(value)
        }
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one, then
     * compares a, h and the current value of all fifteen options.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (GeoJsonSourceState::class.java != other?.javaClass) {
            return false
        }

        other as GeoJsonSourceState

        return a == other.a &&
            h == other.h &&
            maxZoom.value == other.maxZoom.value &&
            attribution.value == other.attribution.value &&
            buffer.value == other.buffer.value &&
            tolerance.value == other.tolerance.value &&
            cluster.value == other.cluster.value &&
            clusterRadius.value == other.clusterRadius.value &&
            clusterMaxZoom.value == other.clusterMaxZoom.value &&
            clusterMinPoints.value == other.clusterMinPoints.value &&
            clusterProperties.value == other.clusterProperties.value &&
            lineMetrics.value == other.lineMetrics.value &&
            generateId.value == other.generateId.value &&
            promoteId.value == other.promoteId.value &&
            autoMaxZoom.value == other.autoMaxZoom.value &&
            prefetchZoomDelta.value == other.prefetchZoomDelta.value &&
            tileCacheBudget.value == other.tileCacheBudget.value
    }

    /**
     * Hashes the same seventeen inputs that equals compares, so equal instances hash alike; the
     * hash changes whenever h or any option changes.
     */
    override fun hashCode(): Int =
        Objects.hash(
            a,
            h,
            maxZoom.value,
            attribution.value,
            buffer.value,
            tolerance.value,
            cluster.value,
            clusterRadius.value,
            clusterMaxZoom.value,
            clusterMinPoints.value,
            clusterProperties.value,
            lineMetrics.value,
            generateId.value,
            promoteId.value,
            autoMaxZoom.value,
            prefetchZoomDelta.value,
            tileCacheBudget.value,
        )

    /**
     * Labels a as sourceId and lists every option but leaves out h, so instances differing only in
     * h print the same text.
     */
    override fun toString(): String =
        "GeoJsonSourceState(" +
            "sourceId=$a, " +
            "maxZoom=${maxZoom.value}, " +
            "attribution=${attribution.value}, " +
            "buffer=${buffer.value}, " +
            "tolerance=${tolerance.value}, " +
            "cluster=${cluster.value}, " +
            "clusterRadius=${clusterRadius.value}, " +
            "clusterMaxZoom=${clusterMaxZoom.value}, " +
            "clusterMinPoints=${clusterMinPoints.value}, " +
            "clusterProperties=${clusterProperties.value}, " +
            "lineMetrics=${lineMetrics.value}, " +
            "generateId=${generateId.value}, " +
            "promoteId=${promoteId.value}, " +
            "autoMaxZoom=${autoMaxZoom.value}, " +
            "prefetchZoomDelta=${prefetchZoomDelta.value}, " +
            "tileCacheBudget=${tileCacheBudget.value})"
}
