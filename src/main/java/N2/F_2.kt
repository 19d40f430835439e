package N2

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Bridge for an R8-merged holder of library statics under a renamed name. Each member is the
 * library function its callers use.
 */
object F_2 {
    // ---- DataStore (data layer) ----

    /** `preferencesDataStore(name)`: the delegate of one preferences file. */
    @JvmStatic
    fun y(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name)

    // ---- Compose (bridges) ----
    @JvmStatic fun w(): ImageVector = Icons.Filled.MoreVert

    // ---- Compose icons (map screen) ----

    /** The "train locations shown" icon (a core look-alike). */
    @JvmStatic fun t(): ImageVector = Icons.Filled.LocationOn

    // ---- coroutines (map location) ----

    /** `trySendBlocking(element)`: sends from a callback, waiting while the channel is full. */
    @JvmStatic fun A(channel: SendChannel<Any?>, element: Any?): ChannelResult<Unit> = channel.trySendBlocking(element)

    // ---- station UI (TransitUiKt) ----

    /** Cache of the Filled.Subway vector that connectionModeIcon builds. */
    @JvmField var b_3: androidx.compose.ui.graphics.vector.ImageVector? = null
}
