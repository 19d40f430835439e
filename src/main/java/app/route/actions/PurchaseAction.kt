package app.route.actions

import app.transit2.PurchaseFetcher
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/**
 * The subscription dialog's offer button (kind 6): opens the store's purchase flow for [offer] of
 * the subscription whose details the dialog loaded, then closes the dialog ([onDismiss]).
 */
class PurchaseAction(
    private val billing: PurchaseFetcher,
    private val offer: ProductDetails.SubscriptionOfferDetails,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val details = billing.productDetails.value
        if (details != null) {
            val product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offer.offerToken)
                .build()
            billing.billingClient.launchBillingFlow(
                billing.activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build(),
            )
        }
        onDismiss()
    }
}
