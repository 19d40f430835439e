/*
 * Packs several click handlers into one Action0. The kind set at construction picks the branch
 * that invoke runs, and callback, state and context are cast back to the types that branch reads,
 * so each kind must be built with matching arguments or invoke throws ClassCastException. Branches
 * forward values to callbacks, clear MutableHolder flags, start tasks in a TaskScope, open URIs
 * through a UriOpener or query purchases. Any kind outside 0 to 7 runs the last branch.
 */
package app.ui

import app.about.Funding
import app.functions.Action0
import app.functions.Action1
import app.transit2.PurchaseFetcher
import app.platform.UriOpener
import app.purchases.BillingViewModel
import app.requests.RequestBuilder
import app.tasks.AlertFilterState
import app.runtime.MutableHolder
import app.screens.AlertsFilterTask
import app.route.ui.AlertsLoadAction
import app.route.ui.WatchSyncTask
import app.services.PlanPurchaseListener
import app.transit2.ProductDetailsListener
import app.settings.SettingsStore
import app.state.StateUtils
import app.display.DetailedDisplayStation
import app.display.DisplayRoute
import app.tasks.CoroutineDelay
import app.tasks.TaskScope
import app.transit.compose.WidgetUtils

public class ClickAction(
    @JvmField public val callback: Any?,
    @JvmField public val state: Any?,
    @JvmField public val context: Any?,
    @JvmField public val kind: Int
) : Action0 {

    /**
     * Reorders its arguments to match what the kind 5 branch reads: station into callback, shown
     * into state and opener into context.
     */
    public constructor(opener: UriOpener, station: DetailedDisplayStation, shown: MutableHolder<Boolean>) :
        this(station, shown, opener, 5)

    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val accessCallback = callback as Action1?
                val fundingItem = state as Funding
                val launcher = context as UriOpener?
                if (accessCallback != null) {
                    accessCallback.invoke(fundingItem)
                } else {
                    try {
                        launcher?.open(fundingItem.url)
                    } catch (error: Throwable) {
                        println("Failed to open funding url: ${fundingItem.url} // ${error.message}")
                    }
                }
            }
            1 -> {
                val refreshTrigger = callback as AlertsLoadAction
                val showBusLabels = state as MutableHolder<Boolean>
                val showUnderground = context as MutableHolder<Boolean>
                // Both flags are set before refreshTrigger runs.
                showBusLabels.value = true
                showUnderground.value = false
                refreshTrigger.invoke()
            }
            2 -> {
                val scope = callback as TaskScope
                val settingsStore = state as SettingsStore
                val showUnderground = context as MutableHolder<Boolean>
                CoroutineDelay.launch(scope, null, null, WatchSyncTask(settingsStore, showUnderground, null, 0), 3)
            }
            3 -> {
                val scope = callback as TaskScope
                val settingsStore = state as SettingsStore
                val alertLabels = context as AlertFilterState<*>
                CoroutineDelay.launch(scope, null, null, AlertsFilterTask(settingsStore, alertLabels, null, 0), 3)
            }
            4 -> {
                val onFavoriteSelected = callback as Action1
                val favoriteUpdate = state as DisplayRoute
                val showFavoriteMenu = context as MutableHolder<Boolean>
                onFavoriteSelected.invoke(favoriteUpdate.id)
                // The route id goes to the callback first, then the favorite menu flag is cleared.
                WidgetUtils.setValue(showFavoriteMenu, false)
            }
            5 -> {
                val openLocation = context as UriOpener
                val station = callback as DetailedDisplayStation
                // The shown flag is cleared before the URI is opened. For latitude 1.5, longitude
                // 2.5 and name A, the string is geo:1.5,2.5?q=1.5%2C2.5(A), where %2C is the
                // encoded comma.
                WidgetUtils.setValue(state as MutableHolder<Boolean>, false)
                // opens the station in a maps app, labelled with its name
                openLocation.open("geo:${station.location.latitude()},${station.location.longitude()}?q=${station.location.latitude()}%2C${station.location.longitude()}(${station.name})")
            }
            6 -> {
                val billingViewModel = callback as ProductDetailsListener
                val topUpPlanId = state as BillingViewModel
                val description = context as Action0
                // The state object's basePlanId is the plan id handed to PlanPurchaseListener.
                val accessPackageId = topUpPlanId.basePlanId
                // looks up subscription purchases for the offer's base plan
                val builder = RequestBuilder()
                builder.productType = "subs"
                val query = builder.build()
                billingViewModel.client.queryPurchases(query, PlanPurchaseListener(billingViewModel, accessPackageId))
                // description runs after queryPurchases returns.
                description.invoke()
            }
            7 -> {
                val makeAccessFree = callback as Action1
                val addMethod = state as String
                val parkingSpots = context as MutableHolder<Boolean>
                makeAccessFree.invoke(addMethod)
                // The string goes to the callback before the flag is cleared.
                StateUtils.setValue(parkingSpots, false)
            }
            else -> {
                val frequency = callback as PurchaseFetcher
                val redBackgroundThreshold = state as Action0
                // context's value must be a Boolean or the cast throws. fetch(0) runs only when
                // that value is true, while redBackgroundThreshold runs in both cases.
                if ((context as AlertFilterState<*>).value as Boolean) {
                    frequency.fetch(0)
                }
                redBackgroundThreshold.invoke()
            }
        }
        return Unit
    }
}
