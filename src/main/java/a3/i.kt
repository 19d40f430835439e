package a3

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/** Bridge for Play Billing's renamed `PurchasesResponseListener`; its answer comes to `h`. */
interface i : PurchasesResponseListener {
    fun h(result: BillingResult, purchases: List<Purchase>)

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) = h(result, purchases)
}
