package app.route.purchase

import app.transit2.PurchaseFetcher
import app.transit2.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The subscription dialog's lifetime button (kind 8): asks the store for the one-time purchases,
 * whose answer (PurchaseListener) restores an owned lifetime purchase or starts buying it; then
 * the dialog closes ([onDismiss]).
 */
class BillingAction(private val billing: PurchaseFetcher, private val kind: Int, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        billing.client.queryPurchases(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            PurchaseListener(billing),
        )
        onDismiss()
    }
}
