/*
 * Tests FeatureClickHandler. A handler is built with a callback and a kind, then invoked on a
 * feature wrapped for the "stops" or "route-stops" featureset. The tests record what reaches the
 * callback and whether the click is consumed. The station feature carries all three properties the
 * kinds choose between.
 */
package app.route.ui

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.InteractionContext
import com.mapbox.maps.extension.compose.style.interactions.FeaturesetFeatureScope
import com.mapbox.maps.interactions.FeaturesetFeature
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A map click on a feature hands the property chosen by the handler's kind to the app and is consumed. */
@RunWith(RobolectricTestRunner::class)
// The app's own Application does not compile yet; the handler needs none.
@Config(application = android.app.Application::class)
class FeatureClickHandlerTest {
    private val station = Feature.fromGeometry(Point.fromLngLat(-73.99, 40.75)).apply {
        addStringProperty("id", "A32")
        addStringProperty("stop-id", "A32N")
        addStringProperty("route-id", "A")
    }

    /**
     * Asserts that the click was consumed and returns what the callback received, in order.
     */
    private fun click(kind: Int, feature: Feature): List<Any?> {
        val received = mutableListOf<Any?>()
        val consumed = FeatureClickHandler({ received.add(it) }, kind)
            .invoke(FeaturesetFeatureScope(), FeaturesetFeature(feature, "stops"), InteractionContext(null, null))
        assertEquals(true, consumed)
        return received
    }

    @Test
    fun kindPicksStationStopOrRouteId() {
        // Kind 0 passes id, kind 1 passes stop-id, and kind 2 passes route-id.
        assertEquals(listOf("A32"), click(0, station))
        assertEquals(listOf("A32N"), click(1, station))
        assertEquals(listOf("A"), click(2, station))
    }

    @Test
    fun featureWithoutThePropertyNeverReachesTheCallback() {
        // A feature with no properties at all.
        val bare = Feature.fromGeometry(Point.fromLngLat(-73.99, 40.75))
        val received = mutableListOf<Any?>()
        // The handler throws JSONException on the missing property before calling the callback, so
        // the exception is caught here.
        val failed = runCatching {
            FeatureClickHandler({ received.add(it) }, 1)
                .invoke(FeaturesetFeatureScope(), FeaturesetFeature(bare, "route-stops"), InteractionContext(null, null))
        }.exceptionOrNull()
        assertTrue(failed is JSONException)
        // The callback was never called.
        assertEquals(emptyList<Any?>(), received)
    }
}
