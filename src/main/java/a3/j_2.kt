package a3

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Bridge for Play Billing's renamed `ProductDetailsResponseListener`; its answer comes to `e`
 * with the details held in an [R3.u1_2] (the newer library's result object, whose `m` is the list).
 */
interface j_2 : ProductDetailsResponseListener {
    fun e(result: BillingResult, details: R3.u1_2)

    override fun onProductDetailsResponse(result: BillingResult, details: MutableList<ProductDetails>) = e(result, R3.u1_2(details))
}
