package app.sections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.billing.NearestStationsUiState
import app.billing.TransitViewModel
import app.model3.StopIdNormalizer
import app.settings.SettingsStore
import app.transit.compose.TransitUtils

/** The sheet's sections. */
object SectionBuilder {
    /**
     * The "nearest-stations" section: one card per station of [nearestStations]
     * in the order the view model gives them; a tap on a card goes to [onStationClick].
     */
    @Composable
    @JvmStatic
    fun Section(
        nearestStations: NearestStationsUiState,
        viewModel: TransitViewModel,
        onStationClick: (Any?, Any?, Any?) -> Any?,
    ) {
        val starred = SettingsStore(LocalContext.current).starredStationsFlow.collectAsState(emptySet())
        // Unkeyed, so the list stays at its top as the nearest stations change: keyed items would
        // keep the station that was first on screen there and push a nearer one out of view.
        LazyColumn(Modifier.fillMaxWidth()) {
            items(nearestStations.nearestStations) { station ->
                TransitUtils.DepartureRow(
                    station,
                    StopIdNormalizer.isStarred(station.id, starred.value),
                    false,
                    nearestStations.lastPolled,
                    station.id,
                    onStationClick
                )
            }
        }
    }
}
