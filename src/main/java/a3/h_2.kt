package a3

import com.android.billingclient.api.ProductDetails

/**
 * Bridge for Play Billing's renamed `ProductDetails`: `h` is its subscription offers; an offer's
 * `a` is its base plan id and `b` its offer token.
 */
typealias h_2 = ProductDetails

val ProductDetails.h: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails

val ProductDetails.SubscriptionOfferDetails.a: String get() = basePlanId

val ProductDetails.SubscriptionOfferDetails.b: String get() = offerToken
