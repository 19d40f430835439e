package a3

import com.android.billingclient.api.BillingResult

/** Bridge for Play Billing's renamed `BillingResult`; `a` is its response code. */
typealias c_2 = BillingResult

val BillingResult.a: Int get() = responseCode
