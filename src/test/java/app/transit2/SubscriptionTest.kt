/*
 * Exercises the paid tier through the screen, reading the paid state from the running activity's
 * purchaseFetcher. With no store connection, the offer dialog shows no prices and Restore Purchase
 * leaves the app unpaid. The third test feeds product details and a purchase straight into that
 * fetcher, through PurchaseListener and handlePurchase, then checks the listed prices, the paid
 * state, the menu and the Settings sheet. The companion builds both inputs from JSON, and
 * ProductDetails is made through its non-public String constructor.
 */
package app.transit2

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.goodservice.theweekendest.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paid tier: its offer dialog, restore, and the entries it gates; the store is out of reach here. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = AppHost(compose)

    @After
    fun close() = host.close()

    /**
     * A getter, because host.activity is only assigned by launch; reading it when the test object
     * is built would fail.
     */
    private val fetcher get() = host.activity.purchaseFetcher

    /**
     * Blocks for the first value of isSubscribed, the flag the screens read as well.
     */
    private fun paid() = runBlocking { fetcher.isSubscribed().first() }

    /**
     * Counts substring matches, so a text that is absent can be asserted as 0 instead of failing a
     * lookup.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /**
     * The settle lets the dialog compose before a test reads it.
     */
    private fun openDialog() {
        host.launch()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Try Subway Now+").performClick()
        host.settle()
    }

    @Test
    fun withoutTheStoreTheDialogHasNoOffersAndTheAppStaysUnpaid() {
        openDialog()
        compose.onNodeWithText("Unlock power features and catch trains like a pro").assertIsDisplayed()
        assertEquals(0, count("You have Subway Now+"))
        // "/ month" is part of every monthly price line, as in "$4.99 / month" below, so a count
        // of 0 means no offer was listed.
        assertEquals(0, count("/ month"))
        assertFalse(paid())
        // The offer entry stays in the map menu.
        compose.onNodeWithText("Close").performClick()
        host.settle()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Try Subway Now+").assertIsDisplayed()
    }

    @Test
    fun restorePurchaseFindsNoneAndTheSheetKeepsTheOffer() {
        host.launch()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Settings").performClick()
        host.settle()
        // Without a store connection, restoring finds no purchase.
        compose.onNodeWithText("Restore Purchase").performClick()
        host.settle()
        assertFalse(paid())
        compose.onNodeWithText("Unlock power features, try for free!").assertIsDisplayed()
    }

    @Test
    fun givenOffersAndAPurchaseTheDialogListsThePricesAndTheAppIsPaid() {
        openDialog()
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // An OK result with one product is handed to a listener wrapping the same fetcher the
        // dialog observes.
        PurchaseListener(fetcher).onProductDetailsResponse(ok, mutableListOf(details()))
        host.settle()
        // The monthly offer's formattedPrice "$4.99" with billingPeriod P1M shows as "$4.99 /
        // month"; the yearly offer's P1Y shows as "/ year".
        compose.onNodeWithText("$4.99 / month").assertIsDisplayed()
        compose.onNodeWithText("$39.99 / year").assertIsDisplayed()

        fetcher.handlePurchase(Purchase(PURCHASE, "signature"))
        host.settle()
        compose.onNodeWithText("You have Subway Now+").assertIsDisplayed()
        assertTrue(paid())
        compose.onNodeWithText("Close").performClick()
        host.settle()
        compose.onNodeWithContentDescription("Menu").performClick()
        // Once paid, the map menu no longer offers the tier.
        assertEquals(0, count("Try Subway Now+"))
        compose.onNodeWithText("Settings").performClick()
        host.settle()
        compose.onNodeWithText("Thank you for subscribing to Subway Now+").assertIsDisplayed()
    }

    /** Details of the subscription as the store sends them (the library builds them from JSON). */
    private fun details(): ProductDetails = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }.newInstance(DETAILS)

    private companion object {
        // One base plan with a single pricing phase; micros are the price times 1,000,000, so
        // $4.99 is 4990000.
        fun offer(plan: String, price: String, micros: Long, period: String) =
            """{"basePlanId":"$plan","offerIdToken":"token-$plan","offerTags":[],"pricingPhases":[""" +
                """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price","billingPeriod":"$period","recurrenceMode":1}]}"""

        // One subscription product with two base plans, monthly and yearly, in that order.
        val DETAILS = """{"productId":"subwaynowapp.plus","type":"subs","title":"Subway Now+","name":"Subway Now+",""" +
            """"description":"","subscriptionOfferDetails":[${offer("monthly", "$4.99", 4990000, "P1M")},${offer("yearly", "$39.99", 39990000, "P1Y")}]}"""

        const val PURCHASE = """{"orderId":"GPA.1","packageName":"io.goodservice.theweekendest","productIds":["subwaynowapp.plus"],""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
    }
}
