/*
 * Fills a dropdown menu's column with entries for one route. The entries are the route itself,
 * copy link and share, plus a purchase entry that is offered only while dialerInitFailureUtils is
 * false and opens a dialog. Each click handler is a small action object created inside remember
 * and keyed on the inputs it captures, so recomposition reuses it until one of those inputs
 * changes. Every handler also receives callDialerInit and an integer tag that its action class
 * uses.
 */
package app.route.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.display.DetailedDisplayTrip
import app.route.actions.RouteAction
import app.dialogs.AlertDialogs
import app.transit2.PurchaseFetcher

@Composable
fun ColumnScope.DropdownMenuContent(
    displayRoute: String,
    trainLineOptions: String,
    linePickerDestinationState: DetailedDisplayTrip,
    onDismiss: (String) -> Unit,
    linkHandler: T0.m0_2,
    context: Context,
    onCallClicked: PurchaseFetcher,
    callDialerInit: MutableState<Boolean>,
    dialerInitFailureUtils: State<Boolean>
) {
    // Built from displayRoute and trainLineOptions. The copy and share entries both use this one
    // URL, so they always refer to the same address.
    val url = "https://www.transitapp.example/trains/$displayRoute/$trainLineOptions"
    val route = linePickerDestinationState.route
    DropdownMenuItem(
        text = { RouteMenuLabel(route) },
        onClick = remember(onDismiss, displayRoute) {
            RouteAction(onDismiss, displayRoute, callDialerInit, 7)
        },
        leadingIcon = { RouteMenuIcon(route) }
    )
    HorizontalDivider()
    DropdownMenuItem(
        text = ComposableCache.copyLinkLabel,
        onClick = remember(linkHandler, url) {
            LinkAction(linkHandler, url, callDialerInit, 2) as () -> Unit
        },
        leadingIcon = ComposableCache.copyLinkIcon
    )
    DropdownMenuItem(
        text = ComposableCache.shareLabel,
        onClick = remember(url, route, linePickerDestinationState, context) {
            // Keyed on url, route, the trip and context, so a new share action is built when any
            // of these changes.
            ShareAction(context, url, route, linePickerDestinationState, callDialerInit, 1)
        },
        leadingIcon = ComposableCache.shareIcon
    )
    // The extra entry and its dialog are only offered while the state is false
    if (!dialerInitFailureUtils.value) {
        // This is remembered inside the if. When dialerInitFailureUtils turns true, the branch
        // leaves composition and the dialog's open flag is discarded, so it starts at false again
        // if the branch returns.
        val showPurchaseDialog = remember { mutableStateOf(false) }
        HorizontalDivider()
        DropdownMenuItem(
            text = ComposableCache.premiumLabel,
            onClick = remember { ToggleStateAction(showPurchaseDialog, 17) as () -> Unit }
        )
        if (showPurchaseDialog.value) {
            // The dismiss action gets both the dialog flag and callDialerInit, so closing the
            // dialog can update each of them.
            val onDialogDismiss = remember { StatePairAction(showPurchaseDialog, callDialerInit, 3) }
            AlertDialogs.StationAlertDialog(onCallClicked, onDialogDismiss, h0.o.current, 0)
        }
    }
}
