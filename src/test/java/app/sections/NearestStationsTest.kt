package app.sections

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.mapbox.geojson.Point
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

/** The sheet's nearest-stations list follows the device's location, when the app may know it. */
@RunWith(RobolectricTestRunner::class)
class NearestStationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    /** The texts of each station card, in the sheet's order. */
    private fun cards() = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } }

    @Test
    fun theSheetListsTheStationsNearTheDeviceWithTheirNextTrainsPerDirection() {
        host.launch(location = fix(40.7786, -73.9788))
        // The list follows the device once the view model's once-a-second update has run.
        host.settle { cards().firstOrNull()?.firstOrNull() == "Orchard Avenue" }
        val first = cards().first()
        assertEquals("Orchard Avenue", first.first())
        // Both directions, each with its route, where it goes and its next departures.
        assertEquals(listOf("Uptown", "X", "Maple Street"), first.subList(1, 4))
        assertEquals(listOf("Downtown and Brooklyn", "X", "Riverside Terminal"), first.subList(first.size - 4, first.size - 1))
    }

    @Test
    fun onceCentredOnTheDeviceTheMapStaysWhereItWasPannedAfterTheAppReturns() {
        host.launch(location = fix(40.7786, -73.9788))
        host.settle { cards().firstOrNull()?.firstOrNull() == "Orchard Avenue" }
        StandInMaps.current!!.setCamera(CameraOptions.Builder().center(Point.fromLngLat(-73.98119, 40.75855)).build())
        host.settle { cards().first().first() == "Central Plaza" }
        host.leaveAndReturn()
        host.settle { cards().first().first() != "Central Plaza" }
        assertEquals("Central Plaza", cards().first().first())
    }

    @Test
    fun withoutTheLocationPermissionTheSheetListsTheStationsNearTheMapCentre() {
        host.launch(location = fix(40.7786, -73.9788), permission = false)
        assertEquals("Central Plaza", cards().first().first())
        // Panned to Orchard Avenue, the list starts with it again rather than keeping Central Plaza on top.
        StandInMaps.current!!.setCamera(CameraOptions.Builder().center(Point.fromLngLat(-73.9788, 40.7786)).build())
        host.settle { cards().first().first() == "Orchard Avenue" }
        assertEquals("Orchard Avenue", cards().first().first())
    }
}
