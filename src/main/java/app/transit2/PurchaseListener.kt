/*
 * Reacts to purchase results. When a purchase update arrives with a equal to 0, every delivered
 * purchase goes to handlePurchase, and a 7 triggers a fresh queryPurchases. When h finds no
 * lifetime purchase, it launches the purchase from cached product details or, with none cached,
 * queries them and passes the first to PurchaseHandler, while e only publishes offers.
 */
package app.transit2

import a3.a
import a3.h
import app.route.ui.PurchaseHandler
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.update

class PurchaseListener(val billingViewModel: PurchaseFetcher) : a3.i, a3.j_2 {
  fun onPurchasesUpdated(result: a3.c_2, purchases: List<Purchase>?) {
    val responseCode = result.a
    // Nonzero codes other than 7 are dropped without any action.
    if (responseCode != 0) {
      if (responseCode == 7) {
        billingViewModel.queryPurchases()
        return
      }
    } else {
      for (purchase in purchases ?: emptyList()) {
        billingViewModel.handlePurchase(purchase)
      }
    }
  }

  override fun h(result: a3.c_2, purchases: List<Purchase>) {
    if (result.a == 0) {
      val lifetimePurchase =
        purchases.firstOrNull { purchase ->
          purchase.purchaseState == 1 && purchase.products.contains("subwaynowapp.plus.lifetime")
        }

      if (lifetimePurchase != null) {
        // Found an owned lifetime purchase
        billingViewModel.handlePurchase(lifetimePurchase)
        return
      }
    }

    // Reusing the cached details skips a second query.
    val cachedProductDetails = billingViewModel.productDetails.value as a3.h_2?
    if (cachedProductDetails != null) {
      billingViewModel.launchPurchase(cachedProductDetails)
      return
    }
    val namedQueryRequested = PurchaseHandler(billingViewModel, 1)
    // An empty details list gives the handler null.
    billingViewModel.queryProductDetails { _, details -> namedQueryRequested(details.firstOrNull()) }
  }

  override fun e(billingResult: a3.c_2, requestParams: R3.u1_2) {
    val productDetailsList = requestParams.m as List<a3.h_2>

    if (billingResult.a == 0) {
      for (details in productDetailsList) {
        val offers = details.h
        if (!offers.isNullOrEmpty()) {
          // Publish the offers of the first product that has any, without duplicates
          billingViewModel.subscriptionOffers.update {
            details.h?.distinctBy { it.a } ?: emptyList()
          }
          return
        }
      }
    }
  }
}
