package app.watch.trip

import kotlin.coroutines.Continuation

/**
 * Combine step of the settings flow: the four settings the watch mirrors become a phone state;
 * the other fields are filled in later by PhoneStateCopier.
 */
internal class ObserveSettings(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Set<String>, String?, Boolean, String?) -> PhoneState {
    override suspend fun invoke(starredStations: Set<String>, etaTimeFormat: String?, showAccessibleStationsOnly: Boolean, showMtaAlerts: String?): PhoneState =
        PhoneState(
            starredStations = starredStations.toList(),
            etaTimeFormat = etaTimeFormat,
            showAccessibleStationsOnly = showAccessibleStationsOnly,
            showMtaAlerts = showMtaAlerts,
        )
}
