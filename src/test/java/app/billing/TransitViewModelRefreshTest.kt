package app.billing

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import app.model2.AppContainer
import app.model2.AppContainerOwner
import app.state.LoadState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.TransitServer

/**
 * The view model alone, without the activity: these tests run on a plain Application that only
 * holds the container. The container is made on first use, after the test has pointed the base URL
 * at its server (the real Application makes its own when it starts).
 */
class ContainerApplication : Application(), AppContainerOwner {
    override val container by lazy { AppContainer() }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ContainerApplication::class)
class TransitViewModelRefreshTest {
    private val dataFile = File("stubs/standin/transit-data.json")
    private var server: TransitServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Serves [data], or nothing when null, and creates the view model as MainActivity does. */
    private fun viewModelWith(data: File?): TransitViewModel {
        val baseUrl = if (data != null) {
            TransitServer(data).start().also { server = it }.baseUrl
        } else {
            // A port that was just free: nothing listens there.
            TransitServer(dataFile).run { start(); stop(); baseUrl }
        }
        System.setProperty("theweekendest.baseUrl", baseUrl)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel by activity.viewModels<TransitViewModel> { TransitViewModel.Factory }
        return viewModel
    }

    /** Runs the main looper until the first refresh has ended. */
    private fun awaitRefresh(viewModel: TransitViewModel) {
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.routesState.value == LoadState.Loading || viewModel.isLoading.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun firstRefreshLoadsTheDataFile() {
        val viewModel = viewModelWith(dataFile)
        awaitRefresh(viewModel)
        assertEquals(setOf("X", "Y", "Z"), viewModel.routes.value.keys)
        assertEquals(setOf("X01", "X02", "X03", "X04", "Y01", "Y02", "Y03"), viewModel.stations.value.keys)
        assertEquals(listOf("X04", "X03", "X02", "X01"), viewModel.findTrip("X", "X-N-1")!!.stops.map { it.stopId })
        assertNotNull(viewModel.findTrip("Y", "Y-S-1"))
        assertEquals(setOf("Y", "X03"), viewModel.mtaAlertsByRoute.value.keys)
        assertEquals(7, viewModel.routeStops.value.size)
    }

    @Test
    fun stoppedServerReportsTheNetworkError() {
        val viewModel = viewModelWith(null)
        awaitRefresh(viewModel)
        assertEquals(LoadState.Failed, viewModel.routesState.value)
    }

    @Test
    fun unsupportedVersionIsReported() {
        val data = File.createTempFile("transit-data", ".json").apply {
            writeText(dataFile.readText().replace("\"disabledBuildVersions\": [\"99\"]", "\"disabledBuildVersions\": [\"101\"]"))
            deleteOnExit()
        }
        val viewModel = viewModelWith(data)
        awaitRefresh(viewModel)
        assertFalse(viewModel.isVersionSupported.value)
    }
}
