package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import app.transit2.PurchaseFetcher

/** Dialogs that menus open. */
object AlertDialogs {
    /**
     * The offer of the paid tier from the station menu: buying starts Play Billing's purchase flow
     * for the product the fetcher has loaded (none is loaded while the store is out of reach);
     * closing runs [onClose].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StationAlertDialog(purchaseFetcher: PurchaseFetcher, onClose: () -> Any?, composer: h0.o, changed: Int) {
        composer.emit {
            val details = purchaseFetcher.productDetails.collectAsState().value
            AlertDialog(
                onDismissRequest = { onClose() },
                title = { Text("Subway Now+") },
                text = { Text(details?.description ?: "Subscriptions are not available right now.") },
                confirmButton = {
                    TextButton(
                        onClick = { details?.let(purchaseFetcher::launchPurchase); onClose() },
                        enabled = details != null,
                    ) { Text("Subscribe") }
                },
                dismissButton = { TextButton(onClick = { onClose() }) { Text("Close") } },
            )
        }
    }
}
