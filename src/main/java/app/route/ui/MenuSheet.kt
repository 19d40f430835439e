package app.route.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import app.runtime.ComposableLambdaHolder
import app.transit2.PurchaseFetcher
import app.ui.info.ContentLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet the map menu's "Settings" item opens (its header StationContentLambda 4): the paid
 * tier's offer or thanks, the app icon, the display and map settings, the app's system settings
 * and what's new, review and share, the social and web links, and the about section (version, MTA
 * licence, disclaimer, third-party licences). Its items are the menu sheet's cached bodies in the
 * order of ComposableCacheThree; the rows the sheet builds itself are list items whose headline
 * is a cached label. [displaySettings] and [mapSettings] are the settings rows under their
 * headers.
 */
@Composable
fun MenuSheet(
    purchaseFetcher: PurchaseFetcher,
    onClose: () -> Unit,
    onOpenSubscription: () -> Unit,
    onOpenWhatsNew: () -> Unit,
    onChangeIcon: () -> Unit,
    onOpenLicenses: () -> Unit,
    displaySettings: LazyListScope.() -> Unit = {},
    mapSettings: LazyListScope.() -> Unit = {},
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val isSubscribed by purchaseFetcher.isSubscribed().collectAsState(false)
    val close = remember(onClose) { { onClose(); Unit } }
    Column {
        StationContentLambda(close, 4)(h0.o.current, 0)
        LazyColumn {
            if (!isSubscribed) {
                item(content = ComposableCacheThree.cachedLambda2.content())
                row(ComposableCacheThree.cachedLambda3, onOpenSubscription)
                // Restore asks the store again for the owned purchases.
                row(ComposableCacheThree.cachedLambda4) { purchaseFetcher.fetch(0) }
            } else {
                item(content = ComposableCacheThree.cachedLambda5.content())
                N.i.l(this, StationListLambda(uriHandler, 7), 3)
            }
            row(ComposableCacheThree.cachedLambda7, onChangeIcon)
            item(content = ComposableCacheThree.cachedLambda8.content())
            item(content = ComposableCacheThree.cachedLambda9.content())
            displaySettings()
            item(content = ComposableCacheThree.cachedLambda10.content())
            item(content = ComposableCacheThree.cachedLambda11.content())
            mapSettings()
            item(content = ComposableCacheThree.cachedLambda12.content())
            row(ComposableCacheThree.cachedLambda13) { AppSettingsOrShareAction(context, 0).invoke() }
            row(ComposableCacheThree.cachedLambda14, onOpenWhatsNew)
            item(content = ComposableCacheThree.cachedLambda15.content())
            // The store page of the running package, where the app is reviewed.
            row(ComposableCacheThree.cachedLambda16) { uriHandler.openUri("https://play.google.com/store/apps/details?id=" + context.packageName) }
            row(ComposableCacheThree.cachedLambda17) { AppSettingsOrShareAction(context, 1).invoke() }
            item(content = ComposableCacheThree.cachedLambda18.content())
            item(content = ComposableCacheThree.cachedLambda19.content())
            for (link in 0..2) N.i.l(this, StationListLambda(uriHandler, link), 3)
            item(content = ComposableCacheThree.cachedLambda23.content())
            item(content = ComposableCacheThree.cachedLambda24.content())
            for (link in 3..6) N.i.l(this, StationListLambda(uriHandler, link), 3)
            item(content = ComposableCacheThree.cachedLambda29.content())
            item(content = ComposableCacheThree.cachedLambda30.content())
            item(content = ComposableCacheThree.cachedLambda32.content())
            item(content = ComposableCacheThree.cachedLambda34.content())
            item(content = ComposableCacheThree.cachedLambda36.content())
            row(ComposableCacheThree.cachedLambda37, onOpenLicenses)
            item(content = ComposableCacheThree.cachedLambda38.content())
        }
    }
}

/** A list item of the sheet: [headline] (a cached label) that runs [onClick] when tapped. */
private fun LazyListScope.row(headline: ComposableLambdaHolder, onClick: () -> Unit) = item {
    ListItem(headlineContent = headline.content(), modifier = Modifier.clickable(onClick = onClick))
}

/**
 * The app-icon chooser ("Change App Icon"), as LazyListContent lays it out: its header with the
 * dark and light tabs (ContentLambda 1), then one row per [AppIcon] with its label and picture for
 * the chosen tab (ModeLabelContent); a tap switches the launcher icon (ActionLambda), which says so
 * in the main screen's [snackbarHostState].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppIconSheet(snackbarHostState: SnackbarHostState, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val tab = remember { mutableIntStateOf(0) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        DialogSurfaceBody(context, scope, onDismiss, tab, snackbarHostState)
    }
}

/**
 * The app-icon chooser's list, which SearchBarContent's DialogScaffoldContent puts on a dialog
 * surface: [selection] is the dark/light tab.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DialogSurfaceBody(
    context: Context,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    selection: MutableIntState,
    snackbarHostState: SnackbarHostState,
) {
    LazyColumn {
        // The header's body takes the item's index as newer lazy lists pass it; this one passes none.
        stickyHeader { p0.d(ContentLambda(1, selection), true, -1383474104).invoke(this, 0, h0.o.current, 0) }
        items(AppIcon.entries.size) { index ->
            val icon = AppIcon.entries[index]
            ListItem(
                headlineContent = p0.d(ModeLabelContent(icon, selection, 0), true, 1914290312).content(),
                leadingContent = p0.d(ModeLabelContent(icon, selection, 1), true, 1914290313).content(),
                modifier = Modifier.clickable { ActionLambda(context, icon, scope, selection, snackbarHostState, 0).invoke() },
            )
        }
    }
}
