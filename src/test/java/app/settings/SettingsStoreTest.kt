/*
 * Checks SettingsStore's twelve settings by reading the first value of each reader flow, once with
 * nothing stored and once after each writer has stored a value other than its default. The clear
 * hook runs before and after every test and empties the one DataStore the process shares, so each
 * test starts from an empty file. The companion's clearSettings reaches that DataStore by
 * reflection on SettingsStore.Companion, so other test classes can call it too.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each setting's writer stores the key its reader reads, and a setting never set reads as its default. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val store = SettingsStore(ApplicationProvider.getApplicationContext())

    /**
     * Clearing before as well as after means a test starts empty whatever else ran earlier in the
     * process, and leaves nothing behind for what runs next.
     */
    @Before
    @After
    fun clear() = clearSettings()

    /**
     * Blocks until the flow's first emission and returns it, so each read reflects what is stored
     * at that moment rather than a later update.
     */
    private fun <T> read(flow: Flow<T>) = runBlocking { flow.first() }

    @Test
    fun aSettingNeverSetReadsAsTheScreensDefault() {
        // Expected values and flows pair by position: for example, position 2 is alertMode, which
        // must read AlertMode.WITH_OTHER_ALERTS. A new setting needs an entry at the same index in
        // both lists.
        assertEquals(
            listOf(false, false, AlertMode.WITH_OTHER_ALERTS, ReminderTimeBasis.RELATIVE, true, false, true, true, false,
                ThemeMode.SYSTEM, ReminderAnchor.DEPARTURE_TIME, false),
            listOf(store.showRouteStatusesButton, store.showAccessibleStationsOnlyFlow, store.alertMode, store.reminderTimeBasis,
                store.useManhattanTiltFlow, store.showMapDisplayOptionsFlow, store.showTrainPositions, store.useHapticFeedbackFlow,
                store.enableVintageColorsFlow, store.themeMode, store.reminderAnchor, store.increaseSmallTextSizeFlow).map { read(it) },
        )
    }

    @Test
    fun eachWriterStoresTheKeyItsReaderReads() {
        // Each value written differs from that setting's default (for example, Manhattan tilt
        // false against a default of true). A writer that stored a different key would leave its
        // reader on the default, and the positional comparison below would fail.
        runBlocking {
            store.saveShowRouteStatusButton(true)
            // Checked against position 1 below, showAccessibleStationsOnlyFlow.
            store.setBooleanSetting(true)
            store.saveShowMtaAlerts(AlertMode.NEVER)
            store.saveEtaTimeFormat(ReminderTimeBasis.ABSOLUTE)
            store.saveUseManhattanTilt(false)
            store.saveShowMapDisplayOptions(true)
            store.saveShowTrainPositions(false)
            store.saveUseHapticFeedback(false)
            store.saveEnableVintageColors(true)
            store.saveAppearance(ThemeMode.DARK)
            store.saveTrainTimeSorting(ReminderAnchor.TRAIN_LINE)
            store.saveIncreaseSmallTextSize(true)
        }
        assertEquals(
            listOf(true, true, AlertMode.NEVER, ReminderTimeBasis.ABSOLUTE, false, true, false, false, true,
                ThemeMode.DARK, ReminderAnchor.TRAIN_LINE, true),
            listOf(store.showRouteStatusesButton, store.showAccessibleStationsOnlyFlow, store.alertMode, store.reminderTimeBasis,
                store.useManhattanTiltFlow, store.showMapDisplayOptionsFlow, store.showTrainPositions, store.useHapticFeedbackFlow,
                store.enableVintageColorsFlow, store.themeMode, store.reminderAnchor, store.increaseSmallTextSizeFlow).map { read(it) },
        )
        // An option is kept by its constant's name, not its label.
        assertEquals("ABSOLUTE", read(store.etaTimeFormatFlow))
    }

    companion object {
        /** Empties the settings file (its DataStore is one per process, so tests share it). */
        @Suppress("UNCHECKED_CAST")
        fun clearSettings() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // single fails unless exactly one declared method's name starts with this prefix.
            val getter = SettingsStore.Companion::class.java.declaredMethods.single { it.name.startsWith("getDataStore") }
            getter.isAccessible = true
            // DataStore's edit returns only once the cleared preferences are written, so the next
            // read sees no keys.
            runBlocking { (getter.invoke(SettingsStore.Companion, context) as DataStore<Preferences>).edit { it.clear() } }
        }
    }
}
