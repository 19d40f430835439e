/*
 * Launches the app through AppHost and inspects the map through StandInMaps.current. It checks the
 * features in the sources behind the routes, stops and train-positions layers, and the routes
 * layer's filter after a station click. It also checks the camera after a station click, a last
 * known location, Recenter and manual camera moves. layerSource resolves a layer to its source
 * through the layer's sourceId, so it fails on a missing layer, source or id. Camera centres are
 * compared within 1e-6 degrees and zooms exactly. The legend test reads the Compose tree rather
 * than the map.
 */
package app.route.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.StandInMaps
import io.goodservice.theweekendest.AppHost
import io.goodservice.theweekendest.fix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map screen on the Mapbox stand-in: its data, its station clicks and its camera rules. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    /**
     * This is a getter, so each use reads whichever map is current at that moment; the !! fails
     * the test when none exists.
     */
    private val map get() = StandInMaps.current!!

    private fun layerSource(layerId: String) = map.sources.getValue(map.layers.getValue(layerId).sourceId!!)

    @Test
    fun theMapShowsTheStandInLinesStationsAndTrainsAndAStationClickMovesTheCameraToIt() {
        host.launch()
        assertEquals(listOf("X-0", "Y-0"), layerSource("routes").features.map { it.id() })
        assertEquals(setOf("X01", "X02", "X03", "X04", "Y01", "Y02", "Y03"), layerSource("stops").features.map { it.id() }.toSet())
        // Train positions are only counted, not identified by id.
        assertEquals(5, layerSource("train-positions").features.size)

        // clickFeature on the stops layer with a feature id drives the app's station-click
        // handling. The camera must then sit on that station at zoom 15.
        map.clickFeature("stops", "Y03")
        host.settle()
        assertEquals(-73.9204, map.cameraState.center.longitude(), 1e-6)
        assertEquals(40.7442, map.cameraState.center.latitude(), 1e-6)
        assertEquals(15.0, map.cameraState.zoom, 0.0)
    }

    @Test
    fun aSelectedStationShowsOnlyItsOwnRoutesAndThoseOfItsTransfers() {
        host.launch()
        map.clickFeature("stops", "X03")
        host.settle()
        // The describe() string is cut between filter= and the following line- property. What
        // remains must be an any expression with one in-test per route: X for the clicked station,
        // and Y from its transfer.
        assertEquals(
            """["any",["in",["get","route-id"],["literal",["X"]]],["in",["get","route-id"],["literal",["Y"]]]]""",
            map.layers.getValue("routes").describe().substringAfter("filter=").substringBefore(", line-")
        )
    }

    @Test
    fun aLastLocationInsideTheMapBoundsCentresTheMapThereAtZoom14() {
        // fix builds the last known location handed to the app at launch. Inside the map bounds,
        // that point becomes the camera centre at zoom 14.
        host.launch(location = fix(40.7506, -73.9935))
        assertEquals(-73.9935, map.cameraState.center.longitude(), 1e-6)
        assertEquals(40.7506, map.cameraState.center.latitude(), 1e-6)
        assertEquals(14.0, map.cameraState.zoom, 0.0)
    }

    @Test
    fun recenterBringsTheMapBackToTheDevice() {
        host.launch(location = fix(40.7506, -73.9935))
        // The camera is first moved away to another point at zoom 11, so Recenter has something to
        // undo; both centre and zoom must then return to the fix.
        map.setCamera(CameraOptions.Builder().center(com.mapbox.geojson.Point.fromLngLat(-73.92, 40.74)).zoom(11.0).build())
        host.settle()
        compose.onNodeWithContentDescription("Recenter").performClick()
        host.settle()
        assertEquals(-73.9935, map.cameraState.center.longitude(), 1e-6)
        assertEquals(14.0, map.cameraState.zoom, 0.0)
    }

    @Test
    fun aLastLocationOutsideTheMapBoundsLeavesTheMapOnItsCentre() {
        // A fix outside the bounds is ignored, and the camera keeps the map's default centre.
        host.launch(location = fix(40.2, -75.5))
        assertEquals(-73.98119, map.cameraState.center.longitude(), 1e-6)
        assertEquals(40.75855, map.cameraState.center.latitude(), 1e-6)
    }

    @Test
    fun theLegendButtonShowsOnlyBelowZoom12() {
        host.launch()
        // At the launch zoom the legend button is not composed at all, so the node count is zero
        // rather than the node being hidden.
        assertEquals(0, compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Map legend")).fetchSemanticsNodes().size)
        // Only zoom is set here, and the centre stays where it was; at 11 the button appears and
        // opens the legend.
        map.setCamera(CameraOptions.Builder().zoom(11.0).build())
        host.settle()
        compose.onNodeWithContentDescription("Map legend").performClick()
        host.settle()
        compose.onNodeWithText("No trains stop").assertExists()
    }
}
