package app.route.ui

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.MapStoreProperties
import app.settings.VersionStore
import app.settings.WhatsNew
import app.settings.WhatsNewFeature

/** What's new in this version (2.2.1), shown once to users who update to it. */
val currentWhatsNew = WhatsNew(
    "2.2.1",
    listOf(
        WhatsNewFeature(Icons.Filled.Settings, "Change App Icon", "Pick the launcher icon for a light or a dark home screen."),
        WhatsNewFeature(Icons.Filled.Star, "Subway Now+", "Unlock power features, try for free!"),
    ),
    true,
)

/**
 * Shows the what's-new sheet ([shown]) once per version: when the versions presented so far
 * (VersionStore) lack [whatsNew]'s, it is recorded and, for a user who had seen an earlier
 * version's, shown. A fresh install has none: it records the version without showing it.
 */
@Composable
fun WhatsNewOnUpdate(whatsNew: WhatsNew, shown: MutableState<Boolean>) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val presented = remember { VersionStore(context).store }.collectAsState(null).value as Set<String>?
    LaunchedEffect(presented) {
        if (presented == null || whatsNew.version in presented) return@LaunchedEffect
        markPresented(context, whatsNew.version)
        if (presented.isNotEmpty()) shown.value = true
    }
}

/** Adds [version] to the presented versions of VersionStore's store. */
suspend fun markPresented(context: Context, version: String) {
    @Suppress("UNCHECKED_CAST")
    val store = VersionStore.whatsNewDelegate.getValue(context, MapStoreProperties.dataStoreDelegates[0]) as DataStore<Preferences>
    @Suppress("UNCHECKED_CAST")
    val key = VersionStore.presentedVersionsKey as Preferences.Key<Set<String>>
    store.edit { it[key] = (it[key] ?: emptySet()) + version }
}

/**
 * The what's-new sheet (BottomBarContent on its surface): its confirm button closes it
 * ([onDismiss]); while the paid tier is not owned ([isSubscribed] false) its offer button opens the
 * subscription offer ([showSubscription]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsNewSheet(
    whatsNew: WhatsNew,
    isSubscribed: State<Boolean?>,
    showSubscription: MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        BottomBarContent(whatsNew, isSubscribed, haptic, onDismiss, showSubscription, isSubscribed, 0).invoke()
    }
}
