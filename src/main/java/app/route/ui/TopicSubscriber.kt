/*
 * Starts a messaging token fetch and then runs $onResult at once, without waiting for the token.
 * When $hasPreviousPermission is true and $versionCode holds the same value as $sdk, the token
 * goes to TokenFetchListener. Otherwise a stop id is resolved from the trip, and the token goes to
 * RegistrationTokenListener with the trip, the raw stop id and the resolved one.
 */
package app.route.ui

import android.content.Context
import androidx.compose.runtime.State
import app.billing.RegistrationTokenListener
import app.billing.TokenFetchListener
import app.billing.TransitViewModel
import app.display.DisplayTrip
import app.model3.StopIdNormalizer
import com.google.firebase.messaging.FirebaseMessaging

class TopicSubscriber(
    private val `$hasPreviousPermission`: Boolean,
    private val `$sdk`: Int,
    private val `$accountManager`: TransitViewModel,
    private val `$account`: Context,
    private val `$tokenFuture`: DisplayTrip,
    private val `$resultFuture`: String,
    private val `$onResult`: () -> Unit,
    private val `$versionCode`: State<Int?>,
) : () -> Unit {
    override fun invoke() {
        val token = `$hasPreviousPermission`
        val cm = `$account`
        val authManager = `$accountManager`
        if (token && `$versionCode`.value == `$sdk`) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenFetchListener(authManager, cm))
        } else {
            // Looks the trip up by route id and trip id; a null result means the trip is unknown.
            val matchedTrips = authManager.getDetailedTrip(`$tokenFuture`.route.id, `$tokenFuture`.id)
            // Falls back to the given stop id when the trip or the stop is unknown.
            val stopNames = if (matchedTrips == null) `$resultFuture` else matchedTrips.stops.find {
                // Stops match by sameStation rather than equality, and the matched stop's
                // gtfsStopId is what gets passed on.
                StopIdNormalizer.sameStation(it.id, `$resultFuture`)
            }?.gtfsStopId ?: `$resultFuture`
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                RegistrationTokenListener(cm, authManager, `$tokenFuture`, `$resultFuture`, `$sdk`, stopNames)
            )
        }
        `$onResult`()
    }
}
