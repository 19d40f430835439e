/*
 * Passes the current UTC instant through o7.p_2 and saves it as a tracked trip. The trip also gets
 * the product's id and route id, the ids of the two optional stations (null when a station is
 * absent), and both quantities unchanged.
 */
package app.billing

import app.display.DetailedDisplayTrip
import app.display.DisplayStation
import app.settings.TripTrackerRepository
import java.time.Clock

internal suspend fun purchase(repository: TripTrackerRepository, product: DetailedDisplayTrip, offerVersion: DisplayStation?, offerId: DisplayStation?, quantity: Int?, quantityOverride: Int?) {
    val ts = o7.p_2(Clock.systemUTC().instant())
    repository.saveTrackedTrip(
        product.id,
        product.route.id,
        offerVersion?.id,
        offerId?.id,
        quantity,
        quantityOverride,
        ts
    )
}
