/*
 * Clears the repository's tracked trip and does nothing else.
 */
package app.billing

import app.settings.TripTrackerRepository

internal suspend fun refresh(repository: TripTrackerRepository) {
    repository.clearTrackedTrip()
}
