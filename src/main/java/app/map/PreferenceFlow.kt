package app.map

import androidx.datastore.preferences.core.Preferences
import app.settings.PreferenceSelector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One stored value of a preferences file, read from each emission of [data] by the reader that
 * [index] picks. Cases 27 to 29 are the tracked trip's id, route and end stop (PreferenceSelector
 * 1 to 3).
 */
class PreferenceFlow(private val data: Flow<Preferences>, private val index: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = data.collect(
        when (index) {
            in 27..29 -> PreferenceSelector(collector, index - 26)
            // Cases 5 to 11 (map centre, tracked notification) are MapEventTransform modes 8 to 14.
            in 5..11 -> MapEventTransform(collector, index + 3)
            else -> throw IllegalArgumentException("No preference reader for case $index")
        }
    )
}
