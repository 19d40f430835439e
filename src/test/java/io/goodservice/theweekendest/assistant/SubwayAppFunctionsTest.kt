package io.goodservice.theweekendest.assistant

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.model2.AppContainer
import app.settings.SettingsStore
import functions.FunctionRequest
import functions.InvalidArgumentException
import io.goodservice.theweekendest.TheWeekendestApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import m.f_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import service.FunctionServiceHost
import standin.TransitServer

/**
 * Plays the system's assistant: binds the app-function service the manifest declares, asks it to
 * run a function by id with its parameters as app-function data, and reads the answer back
 * through the result type's factory. The data comes from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SubwayAppFunctionsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = TransitServer(File("stubs/standin/transit-data.json")).start()
    private lateinit var host: FunctionServiceHost

    @Before
    fun setUp() {
        System.setProperty("theweekendest.baseUrl", server.baseUrl)
        (app as TheWeekendestApplication).container = AppContainer()
        val info = app.packageManager.queryIntentServices(
            Intent("android.app.appfunctions.AppFunctionService").setPackage(app.packageName), 0,
        ).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        host = Robolectric.buildService(Class.forName(info.name) as Class<FunctionServiceHost>).create().get()
    }

    @After
    fun stopServer() = server.stop()

    private fun run(function: String, vararg parameters: Pair<String, String>): f_2 {
        val data = f_2.Builder(function).apply { parameters.forEach { (key, value) -> f(key, value) } }.a()
        return runBlocking { host.executeFunction(FunctionRequest("io.goodservice.theweekendest.assistant.SubwayAppFunctions#$function", data)) }
    }

    @Test
    fun lineStatusOfASpokenLineName() {
        val status = `$LineStatusFactory`().fromAppFunctionData(run("getLineStatus", "lineName" to "the Y train"))

        assertEquals("Y", status.line)
        assertEquals("Y train", status.lineDisplayName)
        assertEquals("Delay", status.status)
        assertEquals(listOf("Y trains are delayed while crews fix a signal.", "Trains run less often."), status.notices)
        assertEquals("The Y train is delayed. Y trains are delayed while crews fix a signal.", status.summary)
        assertEquals("https://www.train-status.example/trains/Y", status.url)
    }

    @Test
    fun lineStatusFindsALineByPartOfItsName() {
        val status = `$LineStatusFactory`().fromAppFunctionData(run("getLineStatus", "lineName" to "harbor"))

        assertEquals("X", status.line)
        assertEquals("The Harbor Local has good service. Some X trains run on the local track at night.", status.summary)
    }

    @Test
    fun unknownLineIsAnInvalidArgument() {
        val error = assertThrows(InvalidArgumentException::class.java) { run("getLineStatus", "lineName" to "the Q train") }
        assertEquals("No subway line matches \"the Q train\".", error.message)
    }

    @Test
    fun nextTrainsAtAStationByDirection() {
        val departures = `$StationDeparturesFactory`().fromAppFunctionData(run("getNextTrains", "stationName" to "orchard av"))

        assertEquals("Orchard Avenue", departures.stationName)
        assertEquals("Manhattan", departures.borough)
        assertEquals(listOf("Uptown", "Downtown and Brooklyn"), departures.directions.map { it.header })
        val uptown = departures.directions[0].departures
        assertEquals(listOf("Maple Street", "Maple Street"), uptown.map { it.destination })
        assertEquals("Harbor Local", uptown[0].lineDisplayName)
        assertEquals(2, uptown[0].minutesAway)
        // The second train has no real-time data, so its time is an estimate.
        assertEquals(listOf(false, true), uptown.map { it.isEstimate })
        assertTrue(uptown[1].timeDescription.startsWith("~"))
        assertEquals("Riverside Terminal", departures.directions[1].departures.single().destination)
        assertTrue(departures.summary.startsWith("Orchard Avenue. Uptown: Harbor Local to Maple Street, 2 min"))
        assertEquals("https://www.transit-app.example/stations/X02", departures.url)
    }

    @Test
    fun nextTrainsWithoutANameUseTheStarredStation() {
        runBlocking { SettingsStore(app).setStarredStations(setOf("Y03")) }

        assertEquals("Lake Park", `$StationDeparturesFactory`().fromAppFunctionData(run("getNextTrains")).stationName)
    }
}
