package app.route.ui

import app.billing.TransitViewModel
import app.model3.StopIdNormalizer
import app.settings.SettingsStore
import kotlinx.coroutines.launch

/**
 * The station menu's star entry: kind 0 unstars [stationKey], any other kind stars it, in the
 * stored set of starred stations; the menu closes at once.
 */
class FavoriteToggleAction(
    val scope: d7.z_2,
    val menuExpanded: app.tasks.W_2<Boolean>,
    val viewModel: TransitViewModel,
    val settingsStore: SettingsStore,
    val stationKey: String,
    val starredState: app.tasks.M0_2<*>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        menuExpanded.value = false
        @Suppress("UNCHECKED_CAST")
        val starred = starredState.value as Set<String>
        scope.launch {
            // Every stop id of the station goes, as isStarred looks at all of them.
            val updated = if (kind == 0) starred - StopIdNormalizer.getRoutes(stationKey).toSet() else starred + stationKey
            settingsStore.setStarredStations(updated)
        }
        return Unit
    }
}
