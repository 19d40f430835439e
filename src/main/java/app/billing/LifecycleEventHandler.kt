/*
 * Reacts to lifecycle events by toggling viewModel.showStations, handing view-model work to
 * d7.B_2.w on every resume, and deciding on start whether to reload. A stop that is not a
 * configuration change sets viewModel.hasLoaded as a one-shot marker for the next ON_START.
 * ReloadChecks.shouldReload is asked only when that marker is set and the activity is non-null. A
 * true answer passes a ReloadSuspendLambda, built from the same held values, to d7.B_2.w.
 */
package app.billing

import android.app.Activity
import androidx.lifecycle.Lifecycle
import app.reload.ReloadChecks
import app.settings.WhatsNew
import kotlinx.coroutines.CoroutineScope

class LifecycleEventHandler(
    val viewModel: TransitViewModel,
    val scope: CoroutineScope,
    val activity: Activity?,
    val context: WhatsNew,
    val trip: app.tasks.M0_2,
    val location: app.tasks.W_2,
    val r: app.tasks.W_2,
    val request: app.tasks.W_2,
    val departure: app.tasks.W_2,
    val tickets: app.tasks.W_2,
    val rawHtml: app.tasks.W_2,
    val numbers: app.tasks.W_2,
    val prices: app.tasks.W_2,
    val airportMetadataRetriever: app.tasks.W_2
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast unchecked, so p0 must be the lifecycle source and p1 a
     * Lifecycle.Event, or the call throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val source = p0 as androidx.lifecycle.u_2
        val event = p1 as Lifecycle.Event
        val startOrResume = A6.N_2.X(arrayOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME))
        // ON_ANY falls in neither group and leaves showStations as it was.
        if (startOrResume.contains(event)) {
            viewModel.showStations.value = true
        } else if (A6.N_2.X(arrayOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY)).contains(event)) {
            viewModel.showStations.value = false
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            d7.B_2.w(scope, null, null, ViewModelSuspendLambda(viewModel, null, 6), 3)
        }
        // A real stop (not a configuration change) triggers a reload on the next start
        if (event == Lifecycle.Event.ON_STOP && (activity == null || !activity.isChangingConfigurations)) {
            // With a null activity every ON_STOP sets the flag, but the start branch then only
            // clears it without asking for a reload.
            viewModel.hasLoaded = true
        }
        // The flag is cleared before the check, so a false answer from shouldReload still uses up
        // the marker until the next real stop.
        if (event == Lifecycle.Event.ON_START && viewModel.hasLoaded) {
            viewModel.hasLoaded = false
            if (activity != null) {
                if (ReloadChecks.shouldReload(
                        viewModel,
                        context,
                        trip,
                        location,
                        r,
                        request,
                        departure,
                        tickets,
                        rawHtml,
                        numbers,
                        prices,
                        airportMetadataRetriever
                    )
                ) {
                    d7.B_2.w(
                        scope,
                        null,
                        null,
                        ReloadSuspendLambda(
                            activity,
                            viewModel,
                            context,
                            trip,
                            location,
                            r,
                            request,
                            departure,
                            tickets,
                            rawHtml,
                            numbers,
                            prices,
                            airportMetadataRetriever,
                            null
                        ),
                        3
                    )
                }
            }
        }
        return Unit
    }
}
