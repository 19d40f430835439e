/*
 * Decides which trip, if any, tripState holds for routeId and tripId. If the data isn't loaded or
 * an id is missing, it clears the state, and an unknown trip also triggers dataSource.refresh(). A
 * found trip is published only when the data is fresh, the requested station is on it, and the
 * destination isn't already showing it. Otherwise the data is refreshed, any requested station is
 * opened, and PromptRules may start an ActivityStateTask.
 */
package app.billing

import android.app.Activity
import android.os.Bundle
import d7.z_2
import app.tasks.M0_2
import app.tasks.W_2
import navigation.NavigationActions
import prompts.PromptRules
import repository.AppPreferences
import repository.DataSource
import t2.B_2
import t2.w_2

class LoadTripCoroutine(
    val viewModel: TransitViewModel,
    val routeId: String?,
    val tripId: String?,
    val stationId: String?,
    val validUntil: o7.p_2?,
    val dataSource: DataSource,
    val client: B_2,
    val destination: w_2?,
    val arguments: Bundle?,
    val tripState: W_2,
    val activity: Activity?,
    val scope: z_2,
    val preferences: AppPreferences,
    val localState: M0_2,
    val firstState: W_2,
    val secondState: W_2,
    val thirdState: W_2,
    val fourthState: W_2,
    val fifthState: W_2,
    val sixthState: W_2,
    val seventhState: W_2,
    val eighthState: W_2,
    val ninthState: W_2,
) : suspend (z_2) -> Unit {

    override suspend fun invoke(p1: z_2) {
        if (!viewModel.isLoaded() || routeId == null || tripId == null) {
            tripState.setValue(null)
            return
        }

        val trip = viewModel.findTrip(routeId, tripId)
        if (trip == null) {
            tripState.setValue(null)
            dataSource.refresh()
            return
        }

        // Data counts as stale unless it stays valid for at least three more hours
        val stale = validUntil == null ||
            validUntil.compareTo(
                o7.p_2(java.time.Clock.systemUTC().instant()).c(a.a_2.V(3, W6.c_2.HOURS))
            ) < 0

        // This is true only when a station was requested and none of trip.stops has its id. A null
        // stationId never counts as missing.
        val stationMissing = stationId != null && trip.stops.none { it.stationId == stationId }

        if (!stale && !stationMissing) {
            var alreadyShown = false
            val route = destination?.s
            if (route != null && arguments != null) {
                // If the destination route passes both string checks and the trip_id argument
                // equals trip.id, the trip counts as already shown and the state is cleared.
                if (V6.r_2.N(route, "route", false) && V6.k_2.R(route, "trip", false)) {
                    alreadyShown = arguments.getString("trip_id") == trip.id
                }
            }
            if (!alreadyShown) {
                tripState.setValue(trip)
                return
            }
            tripState.setValue(null)
            return
        }

        // hadTrip is read before the refresh, so the prompt check below sees whether tripState
        // held a trip before this step.
        val hadTrip = tripState.getValue() != null
        dataSource.refresh()

        if (stationId != null) {
            NavigationActions.navigateToStation(client, stationId, null, null)
        }

        // The prompt needs fresh data, a missing station and a previous trip. With stale data,
        // only the refresh and station navigation happen.
        if (stationMissing && !stale && hadTrip) {
            val activity = activity
            if (activity != null) {
                if (PromptRules.shouldLaunch(
                        viewModel, preferences, localState, firstState, secondState, thirdState, fourthState,
                        fifthState, sixthState, seventhState, eighthState, ninthState
                    )
                ) {
                    val task = ActivityStateTask(
                        activity, viewModel, preferences, localState, firstState, secondState, thirdState,
                        fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, null
                    )
                    d7.B_2.w(scope, null, null, task, 3)
                }
            }
        }
    }
}
