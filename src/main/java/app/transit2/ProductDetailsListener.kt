/*
 * Drives the subscription purchase in two steps. First h looks for a purchase in state 1 that
 * lists subscriptionSku and hands it to handlePurchase; failing that, it queries product details
 * through billingClient.d with a fresh listener for the same sku. That listener's e then publishes
 * the product's offers to subscriptionOffers, picks the offer whose a equals subscriptionSku and
 * launches the billing flow through billingClient.c on the view model's activity.
 */
package app.transit2

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.update

class ProductDetailsListener(val billingViewModel: PurchaseFetcher, val subscriptionSku: String) : a3.j_2,
  a3.i {
  override fun e(billingResult: a3.c_2, requestParams: R3.u1_2) {
    // Unchecked cast; anything other than a list in m throws ClassCastException.
    val productDetailsList = requestParams.m as List<a3.h_2>

    if (billingResult.a == 0) {
      var offerToken = ""
      var targetProductDetails: a3.h_2? = null

      for (details in productDetailsList) {
        val offers = details.h

        // Publish the offers, then look for the one matching the requested id
        var foundOffer = false
        if (!offers.isNullOrEmpty()) {
          for (offer in offers) {
            // Runs once per visited offer, each time writing the same deduplicated list, so the
            // value left is the offers of the matching product or, with no match, of the last
            // product that had any.
            billingViewModel.subscriptionOffers.update {
              details.h?.distinctBy { it.a } ?: emptyList()
            }
            if (offer.a == subscriptionSku) {
              targetProductDetails = details
              offerToken = offer.b
              foundOffer = true
              break
            }
          }
        }
        if (foundOffer) {
          break
        }
      }

      // With no matching offer nothing is launched and the caller gets no signal.
      if (targetProductDetails != null) {
        val productDetails = targetProductDetails
        val offerDetails = targetProductDetails.a()

        val detailsParamsBuilder = W2.t_2()
        detailsParamsBuilder.m = productDetails

        if (offerDetails != null && offerDetails.b != null) {
          detailsParamsBuilder.n = offerDetails.b
        }

        if (TextUtils.isEmpty(offerToken)) {
          throw IllegalArgumentException("offerToken can not be empty")
        }
        // Replaces any value set from offerDetails.b above, so the params carry the token of the
        // offer matched by id.
        detailsParamsBuilder.n = offerToken

        if (detailsParamsBuilder.m == null) {
          throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }

        val params = listOf(a3.b_2(detailsParamsBuilder))

        val billingFlowParamsBuilder = W2.l_2(9)
        billingFlowParamsBuilder.o = R3.C_2(28)
        billingFlowParamsBuilder.n = ArrayList(params)

        billingViewModel.billingClient.c(billingViewModel.activity, billingFlowParamsBuilder.l())
      }
    }
  }

  override fun h(result: a3.c_2, purchases: List<Purchase>) {
    if (result.a == 0) {
      // Look for an owned purchase of the requested product
      val lifetimePurchase =
        purchases.firstOrNull { purchase ->
          purchase.purchaseState == 1 &&
            purchase.products
              .contains(subscriptionSku)
        }

      if (lifetimePurchase != null) {
        billingViewModel.handlePurchase(lifetimePurchase)
        return
      }
    }

    // Otherwise query the subscription's product details
    val params = R3.u1_2()
    val productList = arrayOfNulls<Any>(1)

    val productBuilder = V.j_2()
    productBuilder.m = "subwaynowapp.plus"
    productBuilder.n = "subs"
    productList[0] = productBuilder.e()

    g4.b_2.q(1, productList)
    params.q(e4.d.g(1, productList))

    billingViewModel.billingClient.d(params.m(), ProductDetailsListener(billingViewModel, subscriptionSku))
  }
}
