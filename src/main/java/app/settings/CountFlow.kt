package app.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One string-set statistic of a preferences file: each emission of [data] is read by
 * [PreferenceSelector] case `index + 3` (3 station views, 4 trip-tracker views, 5 app launches).
 */
class CountFlow(private val data: Flow<Preferences>, private val index: Int) : Flow<Set<String>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Set<String>>) =
        data.collect(PreferenceSelector(collector as FlowCollector<Any?>, index + 3))
}
