package app.transit2

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the Play Billing client of [activity] and what the app knows of the paid tier: the
 * subscription "subwaynowapp.plus" or the one-time "subwaynowapp.plus.lifetime". The app is paid
 * only while the store reports an owned purchase of one of them.
 */
class PurchaseFetcher(val activity: Activity) {
    /** Runs the refreshes; MainActivity cancels it before it stops the client. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val subscribed = MutableStateFlow(false)

    /** Details of the product last queried, reused when a purchase is launched again. */
    val productDetails = MutableStateFlow<ProductDetails?>(null)

    /** The offers of the subscription, without duplicates, for the subscription dialog. */
    val subscriptionOffers = MutableStateFlow<List<ProductDetails.SubscriptionOfferDetails>>(emptyList())

    /** How many screens observe the billing state (PurchaseHandler counts them). */
    val observerCount = MutableStateFlow(0)

    // Purchases made in the store's flow arrive here.
    val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases?.forEach { handlePurchase(it) }
            } else if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                queryPurchases()
            }
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** The connection to the store. */
    val client = Client()

    /** Starts and stops the connection and queries owned purchases. */
    inner class Client {
        /** Connects; [onReady] runs once the store has answered that billing is set up. */
        fun start(onReady: () -> Unit) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) onReady()
                }

                override fun onBillingServiceDisconnected() {}
            })
        }

        fun stop() = billingClient.endConnection()

        fun queryPurchases(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            billingClient.queryPurchasesAsync(params, listener)
    }

    /** True while an owned purchase of the paid tier is known. */
    fun isSubscribed(): Flow<Boolean> = subscribed.asStateFlow()

    /** Asks the store again for the owned subscription and lifetime purchases. */
    fun refresh() {
        queryPurchases()
    }

    /** Queries both product types; the paid tier is on when either holds an owned purchase. */
    fun queryPurchases() {
        val owned = mutableListOf<Boolean>()
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            client.queryPurchases(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchases
                purchases.forEach { handlePurchase(it) }
                // Both answers are needed before a missing purchase may turn the tier off.
                owned.add(purchases.any { isOwnedPlus(it) })
                if (owned.size == 2) subscribed.value = owned.any { it }
            }
        }
    }

    /** An owned purchase of the paid tier turns it on and is acknowledged once. */
    fun handlePurchase(purchase: Purchase) {
        if (!isOwnedPlus(purchase)) return
        subscribed.value = true
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { }
        }
    }

    /** Queries the subscription's details; [listener] gets them. */
    fun queryProductDetails(listener: ProductDetailsResponseListener) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(SUBSCRIPTION)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build(),
            listener
        )
    }

    /** Opens the store's purchase flow for [details], with its first offer for a subscription. */
    fun launchPurchase(details: ProductDetails) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    /** Keeps [details] and launches its purchase. */
    fun handleResult(details: ProductDetails) {
        productDetails.value = details
        launchPurchase(details)
    }

    /** Restores purchases (the menu's "Restore Purchase"); [attempt] 0 is the first try. */
    fun fetch(attempt: Int) {
        queryPurchases()
    }

    private fun isOwnedPlus(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            purchase.products.any { it == SUBSCRIPTION || it == LIFETIME }

    companion object {
        const val SUBSCRIPTION = "subwaynowapp.plus"
        const val LIFETIME = "subwaynowapp.plus.lifetime"
    }
}
