/*
 * Shows the subscription dialog: ChooseSubscriptionDialog emits SubscriptionDialog through the
 * given composer. SubscriptionDialog keeps its state in remembered holders, fills them from
 * effects keyed on purchaseFetcher, and passes the holders to SubscriptionContent inside a
 * BasicAlertDialog. Closing always goes through onDismiss.
 */
package app.util

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.route.ui.PurchaseHandler
import app.route.ui.SubscriptionContent
import app.transit2.PurchaseFetcher
import app.transit2.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import io.goodservice.theweekendest.R

/** The subscription dialog's shared pieces. */
object UtilityHelper {
    /** The pictures of the paid tier's features, one page each of the dialog's pager. */
    @JvmField
    val subscriptionFeatures = listOf(R.drawable.subscription_feature_1, R.drawable.subscription_feature_2, R.drawable.subscription_feature_3)

    /**
     * The subscription dialog (SubscriptionContent on its surface): it asks the store for the
     * subscription's offers (PurchaseListener publishes them) and the lifetime price, follows
     * whether the paid tier is owned, and counts itself among the billing observers
     * (PurchaseHandler) while shown. [onDismiss] closes it.
     */
    @JvmStatic
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun ChooseSubscriptionDialog(purchaseFetcher: PurchaseFetcher, onDismiss: Function0<*>, composer: app.tasks.Composer, changed: Int) =
        h0.o.of(composer).emit { SubscriptionDialog(purchaseFetcher) { onDismiss.invoke() } }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SubscriptionDialog(purchaseFetcher: PurchaseFetcher, onDismiss: () -> Unit) {
        // Page count follows subscriptionFeatures, so its three drawables give three pages.
        val pagerState = rememberPagerState { subscriptionFeatures.size }
        // Null means ownership has not been reported yet; the first emission replaces it.
        val isSubscribed = remember { mutableStateOf<Boolean?>(null) }
        // Seeded with the flow's current value so offers already loaded appear on the first frame,
        // before the collector below starts.
        val offers = remember { mutableStateOf(purchaseFetcher.subscriptionOffers.value) }
        // Readers recompose only when emptiness flips; going from two offers to three leaves it
        // true.
        val showOffers = remember { derivedStateOf { offers.value.isNotEmpty() } }
        val lifetimePrice = remember { mutableStateOf<String?>(null) }
        // Keyed on purchaseFetcher: each effect is cancelled when the dialog leaves composition
        // and restarted when a different fetcher is passed.
        LaunchedEffect(purchaseFetcher) { purchaseFetcher.isSubscribed().collect { isSubscribed.value = it } }
        LaunchedEffect(purchaseFetcher) { purchaseFetcher.subscriptionOffers.collect { offers.value = it } }
        LaunchedEffect(purchaseFetcher) {
            // Every response reaches PurchaseListener, but productDetails changes only on OK, so a
            // failed query keeps the previous details.
            purchaseFetcher.queryProductDetails { result, details ->
                PurchaseListener(purchaseFetcher).onProductDetailsResponse(result, details)
                // Kept for the offer buttons, which buy an offer of these details.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) purchaseFetcher.productDetails.value = details.firstOrNull()
            }
            // The lifetime product is a one-time INAPP purchase, so it gets its own query.
            val lifetime = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PurchaseFetcher.LIFETIME)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            purchaseFetcher.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(listOf(lifetime)).build(),
            ) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // An empty list, or a product without one-time offer details, sets null here.
                    lifetimePrice.value = details.firstOrNull()?.oneTimePurchaseOfferDetails?.formattedPrice
                }
            }
        }
        // PurchaseHandler supplies the disposal, which runs when the dialog leaves composition or
        // the fetcher changes.
        DisposableEffect(purchaseFetcher) { PurchaseHandler(purchaseFetcher, 0)(this) as DisposableEffectResult }
        BasicAlertDialog(onDismissRequest = onDismiss) {
            // The state holders are passed rather than their values, so SubscriptionContent reads
            // them and recomposes on its own.
            SubscriptionContent(pagerState, lifetimePrice.value, purchaseFetcher, onDismiss, subscriptionFeatures, isSubscribed, showOffers, offers, 1)(currentComposer, 0)
        }
    }
}
