package app.route.ui

import androidx.compose.material3.Text
import com.android.billingclient.api.ProductDetails

/**
 * The label of a subscription offer's button (kind 4): its recurring price per billing period,
 * e.g. "$4.99 / month".
 */
class OfferLabel(private val kind: Int, private val offer: ProductDetails.SubscriptionOfferDetails) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val phase = offer.pricingPhases.pricingPhaseList.last()
        val period = when (phase.billingPeriod) {
            "P1W" -> "week"
            "P1M" -> "month"
            "P1Y" -> "year"
            else -> phase.billingPeriod
        }
        (composer as h0.o).emit { Text("${phase.formattedPrice} / $period") }
        return Unit
    }
}
