/*
 * Two screen bodies share this class: mode 0 lays out a top-bar row with a menu button, its
 * dropdown and an action icon, and mode 1 decides which alert parts to show and passes an
 * AlertListContent to g4.b_2.b. Each constructor fixes mode and stores its own arguments into the
 * shared fields, whose names list both uses. invoke branches on mode and casts those fields back
 * to the types that constructor stored, so mode and constructor must always agree. In mode 1, both
 * the loader block and the list content are cached and rebuilt only when their checked inputs
 * change.
 */
package alerts

import android.content.Context
import app.display.DetailedDisplayStation
import app.route.ui.DropdownMenuContent2
import app.route.ui.ToggleStateAction
import app.transit2.PurchaseFetcher
import app.settings.AlertMode
import app.settings.SettingsStore
import app.settings.WrappedStats
import app.billing.TransitViewModel

// Mode 0 draws the top bar actions, mode 1 the screen content; fields hold different values per mode.
class AlertScreenParts : M6.g_2<Any?, Any?, Any?, Any?> {
    /**
     * Set to 0 by the top-bar constructor and to 1 by the content constructor; invoke treats any
     * value other than 0 as the content branch.
     */
    @JvmField val mode: Int
    /**
     * Holds onAction in mode 0 and the WrappedStats in mode 1.
     */
    @JvmField val actionOrStats: Any?
    @JvmField val expanded: app.tasks.W_2<Boolean>
    @JvmField val station: DetailedDisplayStation
    @JvmField val stationKey: String
    /**
     * Holds the d7.z_2 scope in mode 0 and the extras map in mode 1.
     */
    @JvmField val scopeOrExtras: Any?
    @JvmField val viewModel: TransitViewModel
    @JvmField val primaryFilter: app.tasks.M0_2<*>
    /**
     * Holds the SettingsStore in mode 0 and the full first trip list in mode 1.
     */
    @JvmField val settingsOrAllFirst: Any?
    @JvmField val secondaryFilter: app.tasks.M0_2<*>
    @JvmField val onItemAction: M6.g_2<Any?, Any?, Any?, Any?>
    /**
     * This field and the next three pair the mode 0 values firstService, secondService, context
     * and stationRepository with the mode 1 values visibleFirst, time, onSelect and allSecond, in
     * that order.
     */
    @JvmField val serviceOrVisibleFirst: Any?
    @JvmField val secondServiceOrTime: Any?
    @JvmField val contextOrOnSelect: Any?
    @JvmField val repositoryOrAllSecond: Any?
    @JvmField val showAllFirst: app.tasks.W_2<*>
    /**
     * Both constructors pass a W_2<Boolean> here, which mode 0 relies on when it casts this back
     * for DropdownMenuContent2.
     */
    @JvmField val showAllSecond: app.tasks.W_2<*>
    /**
     * Holds callback in mode 0 and visibleSecond in mode 1.
     */
    @JvmField val callbackOrVisibleSecond: Any?
    @JvmField val alertMode: app.tasks.M0_2<*>

    /**
     * The top-bar constructor sets mode 0 and puts onAction, scope, settingsStore, both services,
     * context, stationRepository and callback into the shared fields. The remaining fields keep
     * their single meaning.
     */
    constructor(
        onAction: M6.a_2<Any?>,
        expanded: app.tasks.W_2<Boolean>,
        station: DetailedDisplayStation,
        stationKey: String,
        scope: d7.z_2,
        viewModel: TransitViewModel,
        primaryFilter: app.tasks.M0_2<*>,
        settingsStore: SettingsStore,
        secondaryFilter: app.tasks.M0_2<*>,
        onItemAction: M6.g_2<Any?, Any?, Any?, Any?>,
        firstService: T0.d0_2,
        secondService: T0.m0_2,
        context: Context,
        stationRepository: PurchaseFetcher,
        showAllFirst: app.tasks.W_2<*>,
        showAllSecond: app.tasks.W_2<Boolean>,
        callback: M6.d<Any?, Any?>,
        alertMode: app.tasks.M0_2<*>
    ) {
        mode = 0
        actionOrStats = onAction
        this.expanded = expanded
        this.station = station
        this.stationKey = stationKey
        scopeOrExtras = scope
        this.viewModel = viewModel
        this.primaryFilter = primaryFilter
        settingsOrAllFirst = settingsStore
        this.secondaryFilter = secondaryFilter
        this.onItemAction = onItemAction
        serviceOrVisibleFirst = firstService
        secondServiceOrTime = secondService
        contextOrOnSelect = context
        repositoryOrAllSecond = stationRepository
        this.showAllFirst = showAllFirst
        this.showAllSecond = showAllSecond
        callbackOrVisibleSecond = callback
        this.alertMode = alertMode
    }

    /**
     * o1 is read only in mode 1, as the inner padding; in both modes o2 is the composer and o3 the
     * changed bits.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = o2 as h0.o
                val changed = (o3 as Number).toInt()
                // For changed = 16, 16 and 0x11 is 16, so the body is replaced by composer.S()
                // when composer.C() also returns true. For changed = 17 the masked value is 17,
                // and the body always runs.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val onAction = actionOrStats as M6.a_2<Any?>
                    val scope = scopeOrExtras as d7.z_2
                    val settingsStore = settingsOrAllFirst as SettingsStore
                    val firstService = serviceOrVisibleFirst as T0.d0_2
                    val secondService = secondServiceOrTime as T0.m0_2
                    val context = contextOrOnSelect as Context
                    val stationRepository = repositoryOrAllSecond as PurchaseFetcher
                    @Suppress("UNCHECKED_CAST")
                    val callback = callbackOrVisibleSecond as M6.d<Any?, Any?>
                    // Row node
                    val rowMeasure = L.i0_2.a(L.i.a, t0.c_2.v, composer, 0)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val modifier = t0.q_2.a
                    val rowModifier = t0.a_2.c(composer, modifier)
                    val constructor = S0.j_2.b
                    composer.d0()
                    // composer.O picks exactly one of l(constructor) and n0(), and the same flag
                    // also forces the key-hash setter below.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = S0.j_2.g
                    h0.b_2.C(setMeasurePolicy, composer, rowMeasure)
                    val setLocals = S0.j_2.f
                    h0.b_2.C(setLocals, composer, rowLocals)
                    val setKeyHash = S0.j_2.j
                    // B.F_2.t runs when composer.O is true or composer.M() differs from rowKey, so
                    // an unchanged key skips it.
                    if (composer.O || composer.M() != rowKey) {
                        B.F_2.t(rowKey, composer, rowKey, setKeyHash)
                    }
                    val setModifier = S0.j_2.d
                    h0.b_2.C(setModifier, composer, rowModifier)
                    // Box node holding the menu button and its dropdown
                    val boxMeasure = L.m_2.d(t0.c_2.m, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = t0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    h0.b_2.C(setMeasurePolicy, composer, boxMeasure)
                    h0.b_2.C(setLocals, composer, boxLocals)
                    if (composer.O || composer.M() != boxKey) {
                        B.F_2.t(boxKey, composer, boxKey, setKeyHash)
                    }
                    h0.b_2.C(setModifier, composer, boxModifier)
                    composer.Z(5004770)
                    var menuToggle = composer.M()
                    val expandedState = expanded
                    val empty = h0.k_2.a
                    // The toggle is built only when the slot holds the h0.k_2.a value. Later
                    // passes therefore reuse the first ToggleStateAction(expandedState, 3), even
                    // if expanded were a different holder.
                    if (menuToggle === empty) {
                        menuToggle = ToggleStateAction(expandedState, 3)
                        composer.k0(menuToggle)
                    }
                    val onMenuClick = menuToggle as M6.a_2<*>
                    composer.p(false)
                    e0.I1_2.h(onMenuClick, null, false, null, AlertSingletons.menuIcon, composer, 196614)
                    val isExpanded = expandedState.value as Boolean
                    composer.Z(5004770)
                    var dismiss = composer.M()
                    // The dismiss action is cached the same way with code 4: code 3 goes to the
                    // menu button and code 4 to the dropdown.
                    if (dismiss === empty) {
                        dismiss = ToggleStateAction(expandedState, 4)
                        composer.k0(dismiss)
                    }
                    val onDismiss = dismiss as M6.a_2<*>
                    composer.p(false)
                    // isExpanded is re-read from expandedState.value on every pass, while
                    // DropdownMenuContent2 is built anew each pass from the stored values plus
                    // expandedState.
                    e0.g_2.a(
                        isExpanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        p0.e_2.e(
                            1524024662,
                            DropdownMenuContent2(
                                station, stationKey, scope, viewModel, primaryFilter, settingsStore,
                                secondaryFilter, onItemAction, firstService, secondService, context,
                                stationRepository, showAllFirst, showAllSecond as app.tasks.W_2<Boolean>, expandedState, callback, alertMode
                            ),
                            composer
                        ),
                        composer, 48
                    )
                    composer.p(true)
                    // The action icon takes onAction directly, with no cached wrapper, unlike the
                    // menu button.
                    e0.I1_2.h(onAction, null, false, null, AlertSingletons.actionIcon, composer, 196608)
                    composer.p(true)
                }
                return z6.A_2.a
            }
            else -> {
                // In mode 1 these three shared fields are read back as visibleSecond, time and
                // visibleFirst; the extras map and both full lists are cast further down.
                val visibleSecond = callbackOrVisibleSecond as List<*>
                val time = secondServiceOrTime as o7.p_2
                val visibleFirst = serviceOrVisibleFirst as List<*>
                val innerPadding = o1 as L.d0_2
                val composer = o2 as h0.o
                val changed = (o3 as Number).toInt()
                val stats = actionOrStats as WrappedStats
                // If changed and 6 is 0, 4 or 2 is first ORed in according to
                // composer.g(innerPadding). For example, changed = 16 with g false gives 18, and
                // 18 and 0x13 is 18, so the body is skipped when composer.C() is true. With g true
                // it gives 20, and 20 and 0x13 is 16, so the body runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.g(innerPadding)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.C()
                ) {
                    composer.S()
                } else {
                    val station = station
                    val hasAlerts: Boolean
                    // There are no alerts only when delays, service changes and irregularities are
                    // all empty. Notices do not count here.
                    if (station.delays.isEmpty() && station.serviceChanges.isEmpty() && station.serviceIrregularities.isEmpty()) {
                        hasAlerts = false
                    } else {
                        hasAlerts = true
                    }
                    // Notices show always, or only next to other alerts, depending on the setting
                    val showNotices: Boolean
                    if (!station.mtaAlerts.isEmpty()) {
                        val modeState = alertMode
                        // && binds tighter than ||, so this reads as ALWAYS, or as
                        // WITH_OTHER_ALERTS together with hasAlerts, and a null mode matches
                        // neither. For example, a station with notices but no delays, service
                        // changes or irregularities shows notices under ALWAYS but not under
                        // WITH_OTHER_ALERTS.
                        if ((modeState.value as AlertMode?) == AlertMode.ALWAYS ||
                            (modeState.value as AlertMode?) == AlertMode.WITH_OTHER_ALERTS && hasAlerts
                        ) {
                            showNotices = true
                        } else {
                            showNotices = false
                        }
                    } else {
                        showNotices = false
                    }
                    val showHeader: Boolean
                    // With nothing else to show, the header still appears when accessibility has a
                    // non-null, non-empty advisory list.
                    if (!hasAlerts && !showNotices) {
                        val accessibility = station.accessibility
                        if (accessibility != null) {
                            val items = accessibility.advisories
                            if (items != null && !items.isEmpty()) {
                                showHeader = true
                            } else {
                                showHeader = false
                            }
                        } else {
                            showHeader = false
                        }
                    } else {
                        // Any alert or any shown notice turns the header on without looking at
                        // accessibility.
                        showHeader = true
                    }
                    val name = station.name
                    val code = station.id
                    composer.Z(1849434622)
                    var effect = composer.M()
                    val empty = h0.k_2.a
                    // The H.f0_2 block is created once and kept, and only the name and id passed
                    // with it to h0.b_2.h vary between passes.
                    if (effect === empty) {
                        effect = H.f0_2(2, null, 7)
                        composer.k0(effect)
                    }
                    val effectBlock = effect as M6.f_2<*, *, *>
                    composer.p(false)
                    h0.b_2.h(name, code, effectBlock, composer)
                    val effectKey = true
                    composer.Z(-1746271574)
                    val statsChanged = composer.i(stats)
                    // The loader is rebuilt when composer.i(stats) or composer.g(stationKey)
                    // returns true, or when the slot holds the h0.k_2.a value. expanded is
                    // captured into h0.o0_2 but not checked, and `or` evaluates both checks even
                    // when the first is true.
                    val keyChanged = statsChanged or composer.g(stationKey)
                    var loader = composer.M()
                    if (keyChanged || loader === empty) {
                        val created = h0.o0_2(stats, stationKey, expanded, null, 17)
                        composer.k0(created)
                        loader = created
                    }
                    val loadBlock = loader as M6.f_2<*, *, *>
                    composer.p(false)
                    h0.b_2.g(loadBlock, composer, effectKey)
                    val listModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.c,
                        innerPadding
                    )
                    val spacing = L.i.g(8f)
                    composer.Z(-1224400529)
                    // Every AlertListContent input except showAllFirst and showAllSecond is
                    // checked here; for those two holders, AlertListContent reads .value itself
                    // when it runs. Boolean `or`, unlike `||`, runs every check on each pass, so
                    // the composer.g/h/i calls always happen in the same number and order.
                    val changedFirst = composer.h(showHeader) or composer.i(station) or composer.h(showNotices) or
                        composer.i(scopeOrExtras as Map<*, *>) or composer.i(viewModel)
                    val allFirst = settingsOrAllFirst
                    val changedSecond = changedFirst or composer.i(allFirst) or composer.g(primaryFilter) or
                        composer.i(visibleFirst) or composer.i(time) or composer.g(stationKey) or
                        composer.g(secondaryFilter) or composer.g(contextOrOnSelect as M6.f_2<*, *, *>)
                    val allSecond = repositoryOrAllSecond
                    val changedAll = changedSecond or composer.i(allSecond) or composer.i(visibleSecond) or
                        composer.g(onItemAction)
                    val extras = scopeOrExtras as Map<*, *>
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = contextOrOnSelect as M6.f_2<Any?, Any?, Any?>
                    var content = composer.M()
                    // A rebuilt AlertListContent takes the full lists from the shared fields, cast
                    // to List, and showHeader and showNotices as computed on this pass.
                    if (changedAll || content === empty) {
                        content = AlertListContent(
                            showHeader, allFirst as List<*>, visibleFirst, allSecond as List<*>, visibleSecond,
                            station, viewModel, showNotices, extras, primaryFilter, time, stationKey, onSelect,
                            secondaryFilter, showAllFirst, showAllSecond, onItemAction
                        )
                        composer.k0(content)
                    }
                    val listContent = content as M6.d<*, *>
                    composer.p(false)
                    // The cached content, the padded list modifier and the 8f spacing all go to
                    // g4.b_2.b.
                    g4.b_2.b(24576, 494, null, null, spacing, null, listContent, null, composer, null, listModifier, false)
                }
                return z6.A_2.a
            }
        }
    }

    /**
     * The content constructor sets mode 1 and puts stats, extras, allFirst, visibleFirst, time,
     * onSelect, allSecond and visibleSecond into the shared fields that mode 0 fills with its own
     * values.
     */
    constructor(
        station: DetailedDisplayStation,
        stats: WrappedStats,
        stationKey: String,
        extras: Map<*, *>,
        viewModel: TransitViewModel,
        allFirst: List<*>,
        primaryFilter: app.tasks.W_2<*>,
        visibleFirst: List<*>,
        time: o7.p_2,
        secondaryFilter: app.tasks.W_2<*>,
        onSelect: M6.f_2<Any?, Any?, Any?>,
        allSecond: List<*>,
        visibleSecond: List<*>,
        onItemAction: M6.g_2<Any?, Any?, Any?, Any?>,
        alertMode: app.tasks.W_2<*>,
        expanded: app.tasks.W_2<Boolean>,
        showAllFirst: app.tasks.W_2<Boolean>,
        showAllSecond: app.tasks.W_2<Boolean>
    ) {
        mode = 1
        this.station = station
        actionOrStats = stats
        this.stationKey = stationKey
        scopeOrExtras = extras
        this.viewModel = viewModel
        settingsOrAllFirst = allFirst
        this.primaryFilter = primaryFilter
        serviceOrVisibleFirst = visibleFirst
        secondServiceOrTime = time
        this.secondaryFilter = secondaryFilter
        contextOrOnSelect = onSelect
        repositoryOrAllSecond = allSecond
        callbackOrVisibleSecond = visibleSecond
        this.onItemAction = onItemAction
        this.alertMode = alertMode
        this.expanded = expanded
        this.showAllFirst = showAllFirst
        this.showAllSecond = showAllSecond
    }
}
