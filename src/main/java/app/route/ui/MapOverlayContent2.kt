/*
 * Builds a composable lambda that draws map controls as a status-bar-padded row, with a left
 * column and a right column of icon buttons. Every click does one of three things: it calls a
 * caller callback, flips a caller-owned MutableState flag, or launches a settings save on the
 * caller's coroutineScope. Which buttons appear is decided on each recomposition from those
 * states, from focusType and from the camera zoom compared against 12.0. The settings saves change
 * nothing here directly; the icons switch only when the matching State values the caller passes in
 * change.
 */
package app.route.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.billing.TransitViewModel
import androidx.compose.runtime.State
import app.settings.SettingsStore
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Map overlay controls: a menu column on the left and the map/route action
 * buttons on the right.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun mapOverlayContent2(
    buttonColor: Color,
    iconColor: Color,
    onOpenFavorites: () -> Unit,
    menuOpen: MutableState<Boolean>,
    onSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenAlerts: () -> Unit,
    onOpenSubscription: () -> Unit,
    isSubscribed: State<Boolean>,
    showAlerts: State<Boolean?>,
    focusType: StopKind?,
    recenter: () -> Unit,
    viewportState: MapViewportState,
    coroutineScope: CoroutineScope,
    settings: SettingsStore,
    showTrainPositions: State<Boolean?>,
    viewModel: TransitViewModel,
    showSharedTrackTrains: State<Boolean>,
    centredOnDevice: MutableState<Boolean>,
    followMode: MutableState<Boolean>,
    showLegend: MutableState<Boolean>,
    showMapDisplayOptions: State<Boolean>
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.statusBarsPadding().fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // State is passed as MutableState and read inside this returned lambda, so changes
        // recompose the overlay, while focusType is captured as a plain value when the lambda
        // is built.
        Column {
            Box {
                // Clicking only sets menuOpen to true; the DropdownMenu below reads that flag as
                // its expanded value, so closing happens through onDismissRequest or through the
                // menu items.
                IconButton(
                    onClick = { menuOpen.value = true },
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = buttonColor,
                        contentColor = iconColor
                    )
                ) {
                    Icon(Icons.Default.Menu, contentDescription = "Menu")
                }
                // Kept in the same Box as the menu button so the menu opens anchored to it;
                // menuOpen is also handed to the menu's items, so items can close the menu
                // themselves.
                DropdownMenu(
                    expanded = menuOpen.value,
                    onDismissRequest = { menuOpen.value = false }
                ) {
                    // Builds the menu items from the caller's callbacks and states and invokes
                    // them with the DropdownMenu's column scope as receiver.
                    ComposableLambda(onSearch, onOpenSettings, onOpenFavorites, onOpenAlerts, onOpenSubscription, menuOpen, isSubscribed, 1).invoke(this)
                }
            }
            // The route statuses button, when its setting is on, opens the line-status list.
            if (showAlerts.value == true) {
                // The spacer sits inside the branch, so no gap is left under the menu button when
                // this button is hidden.
                Spacer(Modifier.height(8.dp))
                // showAlerts is a nullable Boolean compared with true, so both null and false hide
                // this button; a click does nothing but call onOpenFavorites.
                IconButton(
                    onClick = { onOpenFavorites() },
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = buttonColor,
                        contentColor = iconColor
                    )
                ) {
                    Icon(Icons.Default.LocationOn, contentDescription = null)
                }
            }
        }
        // Buttons in this column stack top to bottom in the order of the branches below, so a
        // hidden branch moves the later buttons up.
        Column {
            // Shown once the map has been centred on the device, and hidden while a station is
            // selected.
            if (centredOnDevice.value && focusType != StopKind.STATION) {
                // With focusType null or ROUTE, this button shows whenever centredOnDevice is
                // true; the click is left entirely to recenter.
                IconButton(
                    onClick = { recenter() },
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = buttonColor,
                        contentColor = iconColor
                    )
                ) {
                    Icon(Icons.Default.Place, contentDescription = "Recenter")
                }
            }
            // The follow-mode toggle only appears once something is selected.
            if (focusType != null) {
                // The click only negates followMode; the icon and description are fixed and do not
                // reflect the current value.
                IconButton(
                    onClick = { followMode.value = !followMode.value },
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = buttonColor,
                        contentColor = iconColor
                    )
                ) {
                    Icon(Icons.Default.Settings, contentDescription = "Station labels")
                }
            }
            // This spacer is unconditional, so the gap stays even when neither button above is
            // shown.
            Spacer(Modifier.height(8.dp))
            if (focusType == null) {
                // A null camera state counts as zoom 0.0, so the legend button shows before the
                // camera is known; at zoom 11.9 it shows, at 12.0 it hides.
                if ((viewportState.cameraState?.zoom ?: 0.0) < 12.0) {
                    IconButton(
                        onClick = { showLegend.value = true },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = buttonColor,
                            contentColor = iconColor
                        )
                    ) {
                        Icon(Icons.Default.Info, contentDescription = "Map legend")
                    }
                }
            }
            // The dialog is checked outside the zoom and focus conditions, so an open legend stays
            // up after zooming past 12 or selecting a stop, until it is dismissed.
            if (showLegend.value) {
                BasicAlertDialog(onDismissRequest = { showLegend.value = false }) {
                    // Hands the legend content the same showLegend state that the dismiss handler
                    // clears.
                    MapLegendLambda(showLegend, 1).invoke(h0.o.current, 0)
                }
            }
            // Every control below also needs showMapDisplayOptions to be true, whatever the zoom
            // or focus.
            if (showMapDisplayOptions.value) {
                // Shown while zoomed in on the open map, or whenever a station or route is selected.
                val routeButtonVisible =
                    (focusType == null && (viewportState.cameraState?.zoom ?: 0.0) >= 12.0) ||
                        focusType in listOf(StopKind.STATION, StopKind.ROUTE)
                // With no focus, the threshold is the exact complement of the legend's, so at zoom
                // 12.0 this button takes the legend's place. A STATION or ROUTE focus shows it at
                // any zoom, and any other StopKind hides it.
                if (routeButtonVisible) {
                    // The setting is saved on the caller's scope; showTrainPositions follows it, and the
                    // icon reads it to switch between stop and start.
                    IconButton(
                        onClick = { coroutineScope.launch { settings.saveShowTrainPositions(showTrainPositions.value == false) } },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = buttonColor,
                            contentColor = iconColor
                        )
                    ) {
                        // A null value counts as on: with null or true the icon is Close, and a
                        // click saves false because null == false is false. Only false shows
                        // PlayArrow, and a click then saves true.
                        Icon(
                            if (showTrainPositions.value != false) Icons.Default.Close else Icons.Default.PlayArrow,
                            contentDescription = null
                        )
                    }
                }
                // Shown only for a ROUTE focus while train positions are on or unset, so a STATION
                // focus gets the toggle above but not these two buttons.
                if (showTrainPositions.value != false && focusType == StopKind.ROUTE) {
                    // The click only calls refreshIfStale, and the icon is drawn from the same
                    // view model.
                    IconButton(
                        onClick = { viewModel.refreshIfStale() },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = buttonColor,
                            contentColor = iconColor
                        )
                    ) {
                        // Draws the icon from the view model passed in, so what this button shows
                        // is up to StationDetailsIcon.
                        StationDetailsIcon(viewModel)
                    }
                    // The arrow follows showSharedTrackTrains: up while those trains are shown, down otherwise.
                    IconButton(
                        onClick = { coroutineScope.launch { settings.saveShowOtherTrainsThatShareTracks(!showSharedTrackTrains.value) } },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = buttonColor,
                            contentColor = iconColor
                        )
                    ) {
                        // The click saves the negation of the current value, but the arrow is read
                        // from showSharedTrackTrains, so it flips only when that state changes,
                        // not on the click itself.
                        Icon(
                            if (showSharedTrackTrains.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}
