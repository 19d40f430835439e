package R3

import com.android.billingclient.api.ProductDetails

/** Bridge for Play Billing's renamed product-details result: `m` is the list of details. */
class u1_2(@JvmField val m: List<ProductDetails>)
