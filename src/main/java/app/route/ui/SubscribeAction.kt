/*
 * Click handler with two modes, chosen by the constructor used: the Route constructor sets kind 0
 * and the list constructor sets kind 1. Kind 0 first clears the loading flag. If the selected
 * route value equals the route's id, it asks Firebase Messaging for the device token, with a
 * TokenFetchListener receiving the result; otherwise it raises the mismatch flag. Kind 1 calls the
 * callback with the three strings only when the list is empty, and otherwise only sets loading to
 * true.
 */
package app.route.ui

import android.content.Context
import app.billing.TokenFetchListener
import app.billing.TransitViewModel
import app.model3.Route
import com.google.firebase.messaging.FirebaseMessaging

class SubscribeAction : () -> Any? {
    val kind: Int
    val input: Any?
    val callback: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val loading: app.tasks.W_2<Boolean>

    constructor(
        input: ArrayList<*>,
        callback: Function3<String, String, String, *>,
        first: String,
        second: String,
        third: String,
        loading: app.tasks.W_2<Boolean>,
    ) {
        kind = 1
        this.input = input
        this.callback = callback
        this.first = first
        this.second = second
        this.third = third
        this.loading = loading
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val route = input as Route
                val viewModel = callback as TransitViewModel
                val context = first as Context
                // The Route constructor stores the selected-route holder in third and the mismatch
                // flag in second, the reverse of their parameter order.
                val selectedRoute = third as app.tasks.M0_2<*>
                val mismatch = second as app.tasks.W_2<Boolean>
                loading.value = false
                // A null selected value matches only a null id; any other difference raises the
                // mismatch flag.
                if (selectedRoute.value as String? == route.id) {
                    // Hands the messaging token result to the view model.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenFetchListener(context, viewModel))
                } else {
                    mismatch.value = true
                }
                return Unit
            }
            else -> {
                val items = input as ArrayList<*>
                val action = callback as Function3<String, String, String, *>
                val firstValue = first as String
                val secondValue = second as String
                val thirdValue = third as String
                if (items.isEmpty()) {
                    action.invoke(firstValue, secondValue, thirdValue)
                } else {
                    loading.value = true
                }
                return Unit
            }
        }
    }

    constructor(
        input: Route,
        callback: TransitViewModel,
        first: Context,
        loading: app.tasks.W_2<Boolean>,
        third: app.tasks.M0_2<*>,
        second: app.tasks.W_2<Boolean>,
    ) {
        kind = 0
        this.input = input
        this.callback = callback
        this.first = first
        this.loading = loading
        this.third = third
        this.second = second
    }
}
