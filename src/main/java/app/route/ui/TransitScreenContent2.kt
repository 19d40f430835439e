/*
 * One class backs three composable lambdas, and the constructor used sets kind. The
 * DateTimeFormatter constructor gives kind 0, the train-id constructor gives kind 1 and the
 * RouteSummary constructor gives kind 2. The ten fields are untyped and hold different things in
 * each kind, so each branch casts them back to what its constructor stored. Kind 0 sets up two
 * keyed effects and a derived padding and passes them to content.b. Kind 1 emits the train
 * overflow menu items. Kind 2 lays out the top bar's row and box with the menu button, the
 * dropdown and the action icon. Every callback is read from composer.M() and replaced, then stored
 * through composer.k0, when the slot holds h0.k_2.a or, for most of them, when a listed input
 * reports a change.
 */
package app.route.ui

import android.content.Context
import app.actions.LinkActions
import app.billing.TransitViewModel
import app.derived.DerivedValues
import app.effects.ScreenEffects
import app.menu.MenuHandler
import app.model3.RouteSummary
import app.share.LinkSharer
import app.sheet.SheetController
import app.sheet.SheetHost
import app.store.UiStore
import java.time.format.DateTimeFormatter

class TransitScreenContent2 : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by a constructor, to 0, 1 or 2; invoke dispatches on it, and any value other than 0
     * or 1 takes the kind 2 branch.
     */
    val kind: Int
    val viewModel: Any?
    val trainId: Any?
    val scopeState: Any?
    val stationState: Any?
    val session: Any?
    val modifier: Any?
    val mapStyle: Any?
    val context: Any?
    val listState: Any?
    val expanded: app.tasks.M0_2

    /**
     * Kind 2 constructor: viewModel is the action icon's click handler and trainId is the holder
     * for whether the menu is open.
     */
    constructor(
        viewModel: () -> Any?,
        trainId: app.tasks.W_2,
        scopeState: String,
        stationState: String,
        session: RouteSummary,
        modifier: M6.d,
        mapStyle: T0.m0_2,
        context: Context,
        listState: MenuHandler,
        expanded: app.tasks.M0_2,
    ) {
        kind = 2
        this.viewModel = viewModel
        this.trainId = trainId
        this.scopeState = scopeState
        this.stationState = stationState
        this.session = session
        this.modifier = modifier
        this.mapStyle = mapStyle
        this.context = context
        this.listState = listState
        this.expanded = expanded
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val store = session as UiStore
                val innerPadding = p1 as L.d0_2
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                val formatter = trainId as DateTimeFormatter
                val transitViewModel = viewModel as TransitViewModel
                // Records whether innerPadding changed when the caller left it undecided.
                val dirty = if (changed and 6 == 0) changed or (if (composer.g(innerPadding)) 4 else 2) else changed
                // The mask 0x13 requires bits 1 and 4 set and bit 0 clear, and composer.C() must
                // also be true, before the body is bypassed.
                if (dirty and 0x13 == 18 && composer.C()) {
                    composer.S()
                } else {
                    val refreshing = transitViewModel.isRefreshing
                    composer.Z(-1746271574)
                    // The refresh effect is rebuilt only when transitViewModel or formatter
                    // reports a change. A new snackbar alone keeps the earlier instance, which
                    // still holds the snackbar it was created with.
                    val refreshChanged = composer.i(transitViewModel) or composer.i(formatter)
                    val snackbar = context as e0.v2_2
                    var refreshEffect = composer.M()
                    val empty = h0.k_2.a
                    if (refreshChanged || refreshEffect === empty) {
                        val created = h0.o0_2(transitViewModel, formatter, snackbar, null, 14)
                        composer.k0(created)
                        refreshEffect = created
                    }
                    composer.p(false)
                    h0.b_2.g(refreshEffect as Function2<Any?, Any?, Any?>, composer, refreshing)
                    val query = transitViewModel.query.value as String?
                    composer.Z(-1224400529)
                    val scope = scopeState as d7.z_2
                    val keyboard = stationState as T0.d0_2
                    // snackbar is passed to ScreenEffects but is not one of these inputs, so
                    // changing only the snackbar does not rebuild the query effect.
                    val queryChanged = composer.i(transitViewModel) or composer.g(expanded) or composer.i(scope) or
                        composer.i(keyboard) or composer.i(store)
                    var queryEffect = composer.M()
                    if (queryChanged || queryEffect === empty) {
                        val created = ScreenEffects(transitViewModel, scope, store, expanded, snackbar, keyboard, null, 9)
                        composer.k0(created)
                        queryEffect = created
                    }
                    composer.p(false)
                    h0.b_2.g(queryEffect as Function2<Any?, Any?, Any?>, composer, query)
                    composer.Z(1849434622)
                    val sheetController = listState as SheetController
                    var sheetPadding = composer.M()
                    // Created only when the slot holds the marker, so DerivedValues stays bound to
                    // the first SheetController seen and is not rebuilt if listState changes
                    // later.
                    if (sheetPadding === empty) {
                        sheetPadding = h0.b_2.r(DerivedValues(10, sheetController))
                        composer.k0(sheetPadding)
                    }
                    val sheetPaddingState = sheetPadding as app.tasks.M0_2
                    composer.p(false)
                    val content = modifier as p0.d
                    // The stored value is a p1.f_2; its m field is wrapped in a new p1.f_2 before
                    // being passed on.
                    val padding = (sheetPaddingState.value as p1.f_2).m
                    // Only bits 1–3 of dirty, the innerPadding flags, are forwarded as the last
                    // argument.
                    content.b(
                        innerPadding,
                        p1.f_2(padding),
                        (mapStyle as SheetHost).scaffold.sheet.position.value,
                        composer,
                        dirty and 0xe,
                    )
                }
                return Unit
            }
            // Overflow menu for one train. A more item always appears. The three option items and
            // the toggle item appear only while expanded is true. The link and share items always
            // follow.
            1 -> {
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                val appContext = context as Context
                val sharer = mapStyle as LinkSharer
                val uriHandler = modifier as T0.m0_2
                val toggled = stationState as app.tasks.M0_2
                val store = session as UiStore
                val scope = scopeState as d7.z_2
                val menuState = listState as app.tasks.W_2
                val transitViewModel = viewModel as TransitViewModel
                // Here the mask is 0x11, so the test gives 16 only when bit 4 is set and bit 0 is
                // clear.
                if (changed and 0x11 == 16 && composer.C()) {
                    composer.S()
                } else {
                    // The page address is a fixed prefix followed by trainId; the link item and
                    // the share item both use this same string.
                    val trainUrl = "https://www.app.example/trains/" + (trainId as String)
                    composer.Z(-1224400529)
                    // MenuStateAction variant 0 is bound to expanded and is rebuilt when scope,
                    // store or the expanded holder changes. menuState is not checked, so a new
                    // menuState alone keeps the earlier action.
                    val expandChanged = composer.i(scope) or composer.i(store) or composer.g(expanded)
                    var expandAction = composer.M()
                    val empty = h0.k_2.a
                    if (expandChanged || expandAction === empty) {
                        expandAction = MenuStateAction(scope, store, expanded, menuState, 0)
                        composer.k0(expandAction)
                    }
                    composer.p(false)
                    e0.g_2.b(
                        TrainMenuItems.moreText, expandAction as () -> Unit, null, TrainMenuItems.moreIcon,
                        p0.e_2.e(-1992827094, MenuStateIndicator(expanded, 2), composer), false, null, null, composer,
                        27654, 484,
                    )
                    // This composer.Z call is matched by composer.p(false) after the if, so both
                    // calls run whatever value expanded holds.
                    composer.Z(-287305388)
                    if (expanded.value as Boolean) {
                        e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
                        composer.Z(-1633490746)
                        // Each option action is rebuilt only when transitViewModel changes, and
                        // menuState is captured when it is created. Action variants 1, 2 and 3
                        // pair with the matching MenuOptionIndicator variants.
                        val firstChanged = composer.i(transitViewModel)
                        var firstAction = composer.M()
                        if (firstChanged || firstAction === empty) {
                            firstAction = MenuOptionAction(transitViewModel, menuState, 1)
                            composer.k0(firstAction)
                        }
                        composer.p(false)
                        e0.g_2.b(
                            TrainMenuItems.firstOptionText, firstAction as () -> Unit, null,
                            TrainMenuItems.firstOptionIcon,
                            p0.e_2.e(2147061423, MenuOptionIndicator(transitViewModel, 1), composer), false, null,
                            null, composer, 27654, 484,
                        )
                        composer.Z(-1633490746)
                        val secondChanged = composer.i(transitViewModel)
                        var secondAction = composer.M()
                        if (secondChanged || secondAction === empty) {
                            secondAction = MenuOptionAction(transitViewModel, menuState, 2)
                            composer.k0(secondAction)
                        }
                        composer.p(false)
                        e0.g_2.b(
                            TrainMenuItems.secondOptionText, secondAction as () -> Unit, null,
                            TrainMenuItems.secondOptionIcon,
                            p0.e_2.e(1492124824, MenuOptionIndicator(transitViewModel, 2), composer), false, null,
                            null, composer, 27654, 484,
                        )
                        composer.Z(-1633490746)
                        val thirdChanged = composer.i(transitViewModel)
                        var thirdAction = composer.M()
                        if (thirdChanged || thirdAction === empty) {
                            thirdAction = MenuOptionAction(transitViewModel, menuState, 3)
                            composer.k0(thirdAction)
                        }
                        composer.p(false)
                        e0.g_2.b(
                            TrainMenuItems.thirdOptionText, thirdAction as () -> Unit, null,
                            TrainMenuItems.thirdOptionIcon,
                            p0.e_2.e(-161812681, MenuOptionIndicator(transitViewModel, 3), composer), false, null,
                            null, composer, 27654, 484,
                        )
                        e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
                        composer.Z(-1224400529)
                        // The toggle item uses MenuStateAction variant 1 over toggled, the
                        // stationState holder, and it is rebuilt on the same inputs as the more
                        // item.
                        val toggleChanged = composer.i(scope) or composer.i(store) or composer.g(toggled)
                        var toggleAction = composer.M()
                        if (toggleChanged || toggleAction === empty) {
                            toggleAction = MenuStateAction(scope, store, toggled, menuState, 1)
                            composer.k0(toggleAction)
                        }
                        composer.p(false)
                        e0.g_2.b(
                            TrainMenuItems.toggleText, toggleAction as () -> Unit, null, TrainMenuItems.toggleIcon,
                            p0.e_2.e(-1815750186, MenuStateIndicator(toggled, 1), composer), false, null, null,
                            composer, 27654, 484,
                        )
                    }
                    composer.p(false)
                    e0.I1_2.g(null, 0.0f, 0L, composer, 0, 7)
                    composer.Z(-1746271574)
                    // Rebuilt when the uri handler or trainUrl changes, so a new train id produces
                    // a new action carrying the new address.
                    val linkChanged = composer.i(uriHandler) or composer.g(trainUrl)
                    var linkAction = composer.M()
                    if (linkChanged || linkAction === empty) {
                        linkAction = MenuLinkAction(uriHandler, trainUrl, menuState, 0)
                        composer.k0(linkAction)
                    }
                    composer.p(false)
                    e0.g_2.b(
                        TrainMenuItems.linkText, linkAction as () -> Unit, null, TrainMenuItems.linkIcon, null, false,
                        null, null, composer, 3078, 500,
                    )
                    composer.Z(-1224400529)
                    // LinkActions variant 1 receives the context, the address, the sharer and the
                    // menu state. Unlike the option items, the link and share items pass null for
                    // the trailing indicator content and use different flag arguments.
                    val shareChanged = composer.g(trainUrl) or composer.i(sharer) or composer.i(appContext)
                    var shareAction = composer.M()
                    if (shareChanged || shareAction === empty) {
                        shareAction = LinkActions(appContext, trainUrl, sharer, menuState, 1)
                        composer.k0(shareAction)
                    }
                    composer.p(false)
                    e0.g_2.b(
                        TrainMenuItems.shareText, shareAction as () -> Unit, null, TrainMenuItems.shareIcon, null,
                        false, null, null, composer, 3078, 500,
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as h0.o
                val changed = (p3 as Number).toInt()
                if (changed and 0x11 == 16 && composer.C()) {
                    composer.S()
                } else {
                    val onAction = viewModel as () -> Unit
                    val menuState = trainId as app.tasks.W_2
                    val title = scopeState as String
                    val subtitle = stationState as String
                    val summary = session as RouteSummary
                    val callback = modifier as M6.d
                    val uriHandler = mapStyle as T0.m0_2
                    val appContext = context as Context
                    val handler = listState as MenuHandler
                    // Row layout node holding the menu button and the trailing action.
                    val rowPolicy = L.i0_2.a(L.i.a, t0.c_2.v, composer, 0)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val modifierCompanion = t0.q_2.a
                    val rowModifier = t0.a_2.c(composer, modifierCompanion)
                    val nodeFactory = S0.j_2.b
                    // Each node is emitted in a fixed order. First comes composer.d0, then
                    // composer.l with the node factory when composer.O is true or composer.n0
                    // otherwise, then the measure policy, locals, hash and modifier setters.
                    composer.d0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = S0.j_2.g
                    h0.b_2.C(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = S0.j_2.f
                    h0.b_2.C(setLocals, composer, rowLocals)
                    val setHash = S0.j_2.j
                    // The hash setter runs only when composer.O is true or the stored slot differs
                    // from rowHash; otherwise B.F_2.t is skipped.
                    if (composer.O || composer.M() != rowHash) {
                        B.F_2.t(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = S0.j_2.d
                    h0.b_2.C(setModifier, composer, rowModifier)
                    // Box layout node anchoring the dropdown menu to its button.
                    val boxPolicy = L.m_2.d(t0.c_2.m, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = t0.a_2.c(composer, modifierCompanion)
                    composer.d0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, boxPolicy)
                    h0.b_2.C(setLocals, composer, boxLocals)
                    if (composer.O || composer.M() != boxHash) {
                        B.F_2.t(boxHash, composer, boxHash, setHash)
                    }
                    h0.b_2.C(setModifier, composer, boxModifier)
                    composer.Z(5004770)
                    var openMenu = composer.M()
                    val empty = h0.k_2.a
                    // Only the marker is checked, so the open action is built once and keeps the
                    // first menuState holder it was given. Variant 15 here and variant 16 below
                    // tell the two MenuVisibilityAction instances apart.
                    if (openMenu === empty) {
                        openMenu = MenuVisibilityAction(menuState, 15)
                        composer.k0(openMenu)
                    }
                    composer.p(false)
                    e0.I1_2.h(openMenu as () -> Unit, null, false, null, TopBarIcons.menuIcon, composer, 196614)
                    // This composer.p(true) pairs with the box's composer.d0, and the one after
                    // the action icon pairs with the row's.
                    composer.p(true)
                    // menuOpen is read after the button is emitted. The dropdown receives it
                    // together with the close action and a TopBarMenuContent that also carries
                    // expanded.
                    val menuOpen = menuState.value as Boolean
                    composer.Z(5004770)
                    var closeMenu = composer.M()
                    if (closeMenu === empty) {
                        closeMenu = MenuVisibilityAction(menuState, 16)
                        composer.k0(closeMenu)
                    }
                    composer.p(false)
                    e0.g_2.a(
                        menuOpen, closeMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        p0.e_2.e(
                            -1939787309,
                            TopBarMenuContent(
                                title, subtitle, summary, callback, uriHandler, appContext, handler, menuState,
                                expanded,
                            ),
                            composer,
                        ),
                        composer, 48,
                    )
                    // The action icon is emitted after the dropdown and before the row is ended,
                    // using the onAction lambda stored in viewModel.
                    e0.I1_2.h(onAction, null, false, null, TopBarIcons.actionIcon, composer, 196608)
                    composer.p(true)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 1 constructor: listState is a W_2 holder used as menuState, and stationState is the
     * holder behind the toggle item.
     */
    constructor(
        trainId: String,
        scopeState: d7.z_2,
        session: UiStore,
        expanded: app.tasks.M0_2,
        viewModel: TransitViewModel,
        stationState: app.tasks.M0_2,
        modifier: T0.m0_2,
        mapStyle: LinkSharer,
        context: Context,
        listState: app.tasks.W_2,
    ) {
        kind = 1
        this.trainId = trainId
        this.scopeState = scopeState
        this.session = session
        this.expanded = expanded
        this.viewModel = viewModel
        this.stationState = stationState
        this.modifier = modifier
        this.mapStyle = mapStyle
        this.context = context
        this.listState = listState
    }

    /**
     * Kind 0 constructor: trainId carries a DateTimeFormatter, and context carries an e0.v2_2 that
     * kind 0 passes on as the snackbar argument.
     */
    constructor(
        viewModel: TransitViewModel,
        trainId: DateTimeFormatter,
        expanded: app.tasks.W_2,
        scopeState: d7.z_2,
        stationState: T0.d0_2,
        session: UiStore,
        modifier: p0.d,
        mapStyle: SheetHost,
        context: e0.v2_2,
        listState: SheetController,
    ) {
        kind = 0
        this.viewModel = viewModel
        this.trainId = trainId
        this.expanded = expanded
        this.scopeState = scopeState
        this.stationState = stationState
        this.session = session
        this.modifier = modifier
        this.mapStyle = mapStyle
        this.context = context
        this.listState = listState
    }
}
