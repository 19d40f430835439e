/*
 * Passes the widget ids, wrapped in a WatchSyncTask with null and 10, to B1_2.v together with the
 * context's preferences data store, and returns that call's result.
 */
package widget

import android.content.Context
import app.route.ui.WatchSyncTask
import com.google.android.gms.internal.measurement.B1_2
import kotlinx.coroutines.CoroutineScope

internal class DepartureRefresh(private val context: Context, private val widgetIds: IntArray, val mode: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        WidgetRepository(context)
        return B1_2.v(context.dataStore, WatchSyncTask(widgetIds, null, 10))
    }
}
