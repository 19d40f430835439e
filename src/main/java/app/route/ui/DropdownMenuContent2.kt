/*
 * Renders the body of a station's dropdown menu as a function object that is invoked with a
 * receiver, a composer and a change mask. Rows come out in a fixed order: an optional time-filter
 * row, add or remove favorite, a settings toggle, one row per route, an optional transfers
 * section, then the station, link and context-link actions, and last an optional dialog entry.
 * Each row's click handler is taken from composer.M() and built anew when that returns the empty
 * marker; for most rows it is also rebuilt when any of the composer.i or composer.g checks on its
 * captured inputs returns true. selectedLines is passed to nearly every action as dismissState, so
 * those actions share it.
 */
package app.route.ui

import android.content.Context
import app.actions.ContextStationAction
import app.billing.MenuCallback
import app.billing.TransitViewModel
import app.dialogs.AlertDialogs
import app.display.DetailedDisplayStation
import app.display.DisplayRoute
import app.handlers.StationHandlerAction
import app.model3.StopIdNormalizer
import app.settings.SettingsStore
import app.station.StationExtras
import app.transit2.PurchaseFetcher
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Constructor values are read again on each invocation, and navigator, currentTime, menuState and
 * loading are read through .value, so each invocation uses their current contents.
 */
@Suppress("UNCHECKED_CAST")
class DropdownMenuContent2(
    val station: DetailedDisplayStation,
    val stationKey: String,
    val scope: d7.z_2,
    val viewModel: TransitViewModel,
    val navigator: app.tasks.M0_2<*>,
    val favoritesStore: SettingsStore,
    val menuState: app.tasks.M0_2<*>,
    val onSelect: (Any?, Any?, Any?) -> Any?,
    val scrollState: T0.d0_2,
    val listState: T0.m0_2,
    val context: Context,
    val bottomSheetState: PurchaseFetcher,
    val currentTime: app.tasks.W_2<*>,
    val dialogVisible: app.tasks.W_2<Boolean>,
    val selectedLines: app.tasks.W_2<Boolean>,
    val selectedItem: (Any?) -> Any?,
    val loading: app.tasks.M0_2<*>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The second argument must be an h0.o and the third a Number; otherwise the casts throw
     * ClassCastException before any row is emitted.
     */
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as h0.o
        val dirty = (changedArg as Number).toInt()
        // The mask test passes only when bit 4 is set and bit 0 is clear. For example, 16 and 0x11
        // is 16, so composer.C() is consulted, while 17 gives 17 and the rows are always emitted.
        // When both hold, composer.S() is called and nothing else runs.
        if ((dirty and 0x11) == 16 &&
            composer.C()
        ) {
            composer.S()
            return Unit
        }
        val station = this.station
        val stationId = station.id
        val routes = station.routes
        // Both link rows use this address, built by appending the station id to a fixed base, so a
        // new id also feeds new input into the LinkAction and ContextStationAction checks.
        val stationUrl = "https://www.transit-app.example/stations/" + stationId
        composer.Z(3859869)
        val currentTime = this.currentTime
        val time = currentTime.value as o7.p_2?
        val dismissState = this.selectedLines
        val empty = h0.k_2.a
        // The time row appears only while currentTime holds a value; a null value goes straight to
        // the favorites section.
        if (time != null) {
            // The pattern h:mm a gives twelve-hour text, e.g. a local time of 14:05 becomes 2:05
            // PM.
            val formatter = DateTimeFormatter.ofPattern("h:mm a")
            val value = currentTime.value as o7.p_2
            val displayTime = formatter.format(a.a_2.X(value, o7.u_2.a("America/New_York")).toJavaLocalDateTime())
            val timeText = FilterArrivalsLabel(displayTime)
            composer.Z(-1633490746)
            var timeAction = composer.M()
            val dialogVisible = this.dialogVisible
            // No inputs are checked here, so once a StatePairAction has been built it is kept even
            // if dialogVisible or selectedLines are replaced.
            if (timeAction === empty) {
                timeAction = StatePairAction(dialogVisible, dismissState, 0)
                composer.k0(timeAction)
            }
            val onTimeClick = timeAction as () -> Any?
            composer.p(false)
            e0.g_2.b(
                timeText, onTimeClick, null, null, p0.e_2.e(1825920775, MapLegendLambda(dialogVisible, 3), composer),
                false, null, null, composer, 24630, 492,
            )
            e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
        }
        composer.p(false)
        val navigator = this.navigator
        val starredIds = navigator.value as Set<*>
        val stationKey = this.stationKey
        @Suppress("UNCHECKED_CAST")
        val starred = StopIdNormalizer.isStarred(stationKey, starredIds as Set<String>)
        val viewModel = this.viewModel
        val favoritesStore = this.favoritesStore
        val scope = this.scope
        if (starred) {
            composer.Z(121499697)
            val removeText = StationMenuSingletons.removeFavoriteText
            composer.Z(-1224400529)
            // Kotlin's or evaluates both sides, so every check call runs even after one returns
            // true; with || the remaining calls would be skipped.
            val invalid = composer.i(scope) or composer.i(viewModel) or composer.g(navigator) or
                composer.i(favoritesStore) or composer.g(stationKey)
            var toggleAction = composer.M()
            if (invalid || toggleAction === empty) {
                // Mode 0 goes with the remove label, while the add branch below builds the same
                // action with mode 1.
                toggleAction = FavoriteToggleAction(
                    this.scope, this.selectedLines, this.viewModel, favoritesStore, stationKey, this.navigator, 0,
                )
                composer.k0(toggleAction)
            }
            val onToggle = toggleAction as () -> Any?
            composer.p(false)
            e0.g_2.b(
                removeText, onToggle, null, StationMenuSingletons.removeFavoriteIcon, null, false, null, null, composer,
                3078, 500,
            )
            composer.p(false)
        } else {
            composer.Z(123119416)
            val addText = StationMenuSingletons.addFavoriteText
            composer.Z(-1224400529)
            val invalid = composer.i(scope) or composer.i(viewModel) or composer.g(navigator) or
                composer.i(favoritesStore) or composer.g(stationKey)
            var toggleAction = composer.M()
            if (invalid || toggleAction === empty) {
                toggleAction = FavoriteToggleAction(
                    this.scope, this.selectedLines, this.viewModel, favoritesStore, stationKey, this.navigator, 1,
                )
                composer.k0(toggleAction)
            }
            val onToggle = toggleAction as () -> Any?
            composer.p(false)
            e0.g_2.b(
                addText, onToggle, null, StationMenuSingletons.addFavoriteIcon, null, false, null, null, composer,
                3078, 500,
            )
            composer.p(false)
        }
        e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
        val toggleText = StationMenuSingletons.settingToggleText
        composer.Z(-1224400529)
        val menuState = this.menuState
        // The settings row is rebuilt when the scope, favoritesStore or menuState check returns
        // true. menuState is also cast to W_2 for the trailing content, so it must be that type at
        // runtime.
        val invalidSetting = composer.i(scope) or composer.i(favoritesStore) or composer.g(menuState)
        var settingAction = composer.M()
        if (invalidSetting || settingAction === empty) {
            settingAction = ScopedSettingAction(scope, favoritesStore, menuState, dismissState, 2)
            composer.k0(settingAction)
        }
        val onSettingToggle = settingAction as () -> Any?
        composer.p(false)
        e0.g_2.b(
            toggleText, onSettingToggle, null, StationMenuSingletons.settingToggleIcon,
            p0.e_2.e(639343106, MapLegendLambda(menuState as app.tasks.W_2<*>, 3), composer), false, null, null, composer, 27654, 484,
        )
        composer.Z(4069548)
        // With no routes, nothing is emitted for this section, not even the e0.I1_2.g call that
        // precedes the other groups.
        if (!routes.isEmpty()) {
            e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
            // map is used only for its side effects. Each route yields one row whose text and icon
            // both come from RouteItemContent, with index 0 and 1 respectively.
            routes.map { route: DisplayRoute ->
                val routeText = p0.e_2.e(592601435, RouteItemContent(route, 0), composer)
                composer.Z(-1746271574)
                val selectedItem = this.selectedItem
                val invalidRoute = composer.g(selectedItem) or composer.i(route)
                var routeAction = composer.M()
                if (invalidRoute || routeAction === empty) {
                    routeAction = StationHandlerAction(selectedItem, route, dismissState, 4)
                    composer.k0(routeAction)
                }
                val onRouteClick = routeAction as () -> Any?
                composer.p(false)
                e0.g_2.b(
                    routeText, onRouteClick, null, p0.e_2.e(167764126, RouteItemContent(route, 1), composer), null,
                    false, null, null, composer, 3078, 500,
                )
                Unit
            }
        }
        composer.p(false)
        composer.Z(4108942)
        // The transfers section appears only for a non-empty list. It receives the arriving trip's
        // route id and trip id along with the wrapped onSelect callback.
        if (!station.transfers.isEmpty()) {
            e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
            val primaryName = station.arrivingTripRouteId
            val secondaryName = station.arrivingTripId
            composer.Z(-1633490746)
            val onSelect = this.onSelect
            val invalidSelect = composer.g(onSelect)
            var selectAction = composer.M()
            if (invalidSelect || selectAction === empty) {
                // MenuCallback pairs the caller's onSelect with dismissState; it is rebuilt when
                // the onSelect check returns true, but selectedLines is not checked.
                selectAction = MenuCallback(onSelect, dismissState, 1)
                composer.k0(selectAction)
            }
            val onItemSelect = selectAction as (Any?, Any?, Any?) -> Any?
            composer.p(false)
            StationExtras.ExtrasSection(station, primaryName, secondaryName, onItemSelect, composer, 0)
        }
        composer.p(false)
        e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
        val stationActionText = StationMenuSingletons.stationActionText
        composer.Z(-1746271574)
        val scrollState = this.scrollState
        val invalidStationAction = composer.i(scrollState) or composer.i(station)
        var stationAction = composer.M()
        if (invalidStationAction || stationAction === empty) {
            // Unlike the four-argument route action above, this one takes three arguments; it is
            // rebuilt when the scrollState or station check returns true.
            stationAction = StationHandlerAction(scrollState, station, dismissState)
            composer.k0(stationAction)
        }
        val onStationAction = stationAction as () -> Any?
        composer.p(false)
        e0.g_2.b(
            stationActionText, onStationAction, null, StationMenuSingletons.stationActionIcon, null, false, null, null,
            composer, 3078, 500,
        )
        val linkText = StationMenuSingletons.linkActionText
        composer.Z(-1746271574)
        val listState = this.listState
        val invalidLink = composer.i(listState) or composer.g(stationUrl)
        var linkAction = composer.M()
        if (invalidLink || linkAction === empty) {
            linkAction = LinkAction(listState, stationUrl, dismissState, 1)
            composer.k0(linkAction)
        }
        val onLinkAction = linkAction as () -> Any?
        composer.p(false)
        e0.g_2.b(
            linkText, onLinkAction, null, StationMenuSingletons.linkActionIcon, null, false, null, null, composer,
            3078, 500,
        )
        val contextLinkText = StationMenuSingletons.contextLinkText
        composer.Z(-1224400529)
        val invalidContextLink = composer.g(stationUrl) or composer.i(station)
        val context = this.context
        val invalidContext = invalidContextLink or composer.i(context)
        var contextAction = composer.M()
        if (invalidContext || contextAction === empty) {
            val action = ContextStationAction(context, stationUrl, station, dismissState, 3)
            composer.k0(action)
            contextAction = action
        }
        val onContextAction = contextAction as () -> Any?
        composer.p(false)
        e0.g_2.b(
            contextLinkText, onContextAction, null, StationMenuSingletons.contextLinkIcon, null, false, null, null,
            composer, 3078, 500,
        )
        // The dialog entry and its dialog are emitted only while loading is false; loading must
        // hold a Boolean or the cast fails.
        if (!(loading.value as Boolean)) {
            composer.Z(1849434622)
            var dialogState = composer.M()
            // The flag starts as false and is built only when composer.M() gives the empty marker;
            // no input check forces a new one.
            if (dialogState === empty) {
                dialogState = h0.b_2.x(false)
                composer.k0(dialogState)
            }
            val showDialog = dialogState as app.tasks.W_2<Boolean>
            composer.p(false)
            e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
            val dialogEntryText = StationMenuSingletons.dialogEntryText
            composer.Z(5004770)
            var openAction = composer.M()
            if (openAction === empty) {
                // This is the only handler here built without selectedLines; it captures just
                // showDialog.
                openAction = ToggleStateAction(showDialog, 5)
                composer.k0(openAction)
            }
            val onOpenDialog = openAction as () -> Any?
            composer.p(false)
            e0.g_2.b(dialogEntryText, onOpenDialog, null, null, null, false, null, null, composer, 54, 508)
            // While the flag reads true, the alert dialog follows the entry row. Its close action
            // captures showDialog and dismissState, the same pairing the time row uses with
            // dialogVisible.
            if (showDialog.value as Boolean) {
                composer.Z(-1633490746)
                var closeAction = composer.M()
                if (closeAction === empty) {
                    closeAction = StatePairAction(showDialog, dismissState, 1)
                    composer.k0(closeAction)
                }
                val onCloseDialog = closeAction as () -> Any?
                composer.p(false)
                AlertDialogs.StationAlertDialog(bottomSheetState, onCloseDialog, composer, 48)
            }
        }
        return Unit
    }
}
