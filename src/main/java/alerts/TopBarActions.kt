/*
 * Lays out a top-bar row with a box holding a menu button and its dropdown, followed by an action
 * icon bound to onAction. The menu button and the dropdown's dismiss each get a ClickHandler over
 * expanded, codes 20 and 21, created once and then cached. The dropdown's open flag is re-read
 * from expanded.value on every pass. Its content is a StationMenuContent built each pass from the
 * stored key, scope, settings, filters, view model, platform service, route, context and expanded.
 * The layout steps match AlertScreenParts mode 0, apart from these handlers and this content.
 */
package alerts

import android.content.Context
import app.model3.Route
import app.ui.info.ClickHandler
import app.settings.SettingsStore
import app.billing.TransitViewModel

class TopBarActions(
    @JvmField val onAction: M6.a_2,
    @JvmField val expanded: app.tasks.W_2,
    @JvmField val stationKey: String,
    @JvmField val scope: d7.z_2,
    @JvmField val settingsStore: SettingsStore,
    @JvmField val primaryFilter: app.tasks.M0_2,
    @JvmField val viewModel: TransitViewModel,
    @JvmField val secondaryFilter: app.tasks.M0_2,
    @JvmField val platformService: T0.m0_2,
    @JvmField val route: Route,
    @JvmField val context: Context
) : M6.g_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as h0.o
        val changed = (o3 as Number).toInt()
        // changed = 16 passes the mask test, since 16 and 0x11 is 16, so composer.C() decides
        // whether composer.S() replaces the body. changed = 1 or 17 always runs the body.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.S()
        } else {
            // Row node
            val rowMeasure = L.i0_2.a(L.i.a, t0.c_2.v, composer, 0)
            val rowKey = composer.P
            val rowLocals = composer.m()
            val modifier = t0.q_2.a
            val rowModifier = t0.a_2.c(composer, modifier)
            val constructor = S0.j_2.b
            composer.d0()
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
            // Both handlers are built only when their slot holds the h0.k_2.a value, so they keep
            // the expanded holder from the first pass.
            if (menuToggle === empty) {
                menuToggle = ClickHandler(expandedState, 20)
                composer.k0(menuToggle)
            }
            val onMenuClick = menuToggle as M6.a_2
            composer.p(false)
            e0.I1_2.h(onMenuClick, null, false, null, TopBarSingletons.menuIcon, composer, 196614)
            // Read on every pass, so the dropdown follows the current expanded value even though
            // its handlers are cached.
            val isExpanded = expandedState.value as Boolean
            composer.Z(5004770)
            var dismiss = composer.M()
            if (dismiss === empty) {
                dismiss = ClickHandler(expandedState, 21)
                composer.k0(dismiss)
            }
            val onDismiss = dismiss as M6.a_2
            composer.p(false)
            e0.g_2.a(
                isExpanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                p0.e_2.e(
                    799700094,
                    StationMenuContent(
                        stationKey, scope, settingsStore, primaryFilter, viewModel, secondaryFilter,
                        platformService, route, context, expandedState
                    ),
                    composer
                ),
                composer, 48
            )
            composer.p(true)
            val actionIcon = TopBarSingletons.actionIcon
            e0.I1_2.h(onAction, null, false, null, actionIcon, composer, 196608)
            composer.p(true)
        }
        return z6.A_2.a
    }
}
