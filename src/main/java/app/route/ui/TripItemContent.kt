/*
 * Composes one trip row and picks its time text from the trip flags, the display mode and the
 * minute values. The text goes to an animated content call whose inner lambda draws it through
 * TimeLabelContent. Alert controls appear only when showWidget is set, the device runs API 33 or
 * later, and the permission state reports c3.e_2.a. The menu, trip sheet and arrival dialog are
 * each driven by one of the shared Boolean holders. Each ToggleStateAction is built once per
 * composer slot and then read back.
 */
package app.route.ui

import android.content.Context
import android.os.Build
import app.billing.TransitViewModel
import app.display.DetailedDisplayTrip
import app.display.DisplayTrip
import app.settings.ReminderTimeBasis
import app.trips.TripDirection
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDateTime

/**
 * Row content for one trip: an optional track label, the time text, alert controls when permitted,
 * and a trailing details icon. The isExpanded, isSheetOpen and isDialogOpen holders are passed in
 * and written here, not created here.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
class TripItemContent(
    val tripInfo: DisplayTrip,
    val isArriving: Boolean,
    val arrivalFormatter: DateTimeFormatter,
    val arrivalTime: o7.p_2,
    val showPlusPrefix: Boolean,
    val isScheduled: Boolean,
    val minutesUntil: Long,
    val timeFormatter: DateTimeFormatter,
    val departureTime: o7.p_2,
    val showWidget: Boolean,
    val isHighlighted: Boolean,
    val tripStore: TransitViewModel,
    val context: Context,
    val station: DetailedDisplayTrip,
    val label: String,
    val displayMode: app.tasks.W_2<ReminderTimeBasis>,
    val formatter: DateTimeFormatter,
    val isExpanded: app.tasks.W_2<Boolean>,
    val snackbarState: app.tasks.M0_2<*>,
    val isSheetOpen: app.tasks.W_2<Boolean>,
    val isDialogOpen: app.tasks.W_2<Boolean>,
) : M6.f_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as h0.o
        // When the low two bits of p2 equal 2 and composer.C() is true, only composer.S() runs and
        // nothing is emitted; for example, p2 = 6 gives 6 and 3 = 2.
        if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
            composer.S()
        } else {
            // Row layout node, vertically centered
            val alignment = t0.c_2.w
            val rowPolicy = L.i0_2.a(L.i.a, alignment, composer, 48)
            val compoundKey = composer.P
            val localMap = composer.m()
            val modifier = t0.q_2.a
            val materialized = t0.a_2.c(composer, modifier)
            val factory = S0.j_2.b
            composer.d0()
            // composer.O chooses between composer.l(factory) and composer.n0() before the row's
            // policy, locals and modifier are set.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            h0.b_2.C(S0.j_2.g, composer, rowPolicy)
            h0.b_2.C(S0.j_2.f, composer, localMap)
            val setCompositeKey = S0.j_2.j
            // The compound key is written when composer.O is true or when the stored value no
            // longer matches compoundKey.
            if (composer.O || composer.M() != compoundKey) {
                B.F_2.t(compoundKey, composer, compoundKey, setCompositeKey)
            }
            h0.b_2.C(S0.j_2.d, composer, materialized)
            val trip = tripInfo
            val tripDelay = trip.trackLabel
            val tripIsDelayed = trip.isDelayed
            // This group is closed by the p(false) below whether or not a track label was emitted.
            composer.Z(-169820370)
            if (tripDelay != null) {
                val textStyle = (composer.k(e0.p3.a) as e0.o3_2).l
                e0.h3_2.b(
                    tripDelay,
                    androidx.compose.foundation.layout.b_2.k(modifier, 4f, 0.0f, 2),
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    textStyle,
                    composer,
                    48,
                    3120,
                    55292
                )
            }
            composer.p(false)
            val arriving = isArriving
            val plusPrefix = showPlusPrefix
            val scheduled = isScheduled
            val minutes = minutesUntil
            val departure = departureTime
            val modeState = displayMode
            // The order of checks sets the priority: arriving wins over isAssigned, and the
            // relative or absolute mode is reached only when neither is true.
            val displayText = if (arriving) {
                val zone = o7.u_2.a("America/New_York")
                // The arrival instant is converted in the America/New_York zone whatever the
                // device zone is.
                val arrival = a.a_2.X(arrivalTime, zone).toJavaLocalDateTime()
                "Arriving @ ${arrivalFormatter.format(arrival)}"
            } else if (trip.isAssigned) {
                "Delay"
            } else if (modeState.value == ReminderTimeBasis.RELATIVE) {
                // In RELATIVE mode with minutes 5, a delayed and unscheduled trip gives "+5" with
                // the plus prefix or "5" without it; any other trip gives "+~5" or "~5".
                if (plusPrefix) {
                    if (tripIsDelayed && !scheduled) "+$minutes" else "+~$minutes"
                } else if (minutes < 1L && tripIsDelayed && !scheduled) {
                    "Now"
                } else if (tripIsDelayed && !scheduled) {
                    minutes.toString()
                } else {
                    "~$minutes"
                }
            } else {
                // In absolute mode the departure is shown as a New York local time using
                // timeFormatter, not the formatter field.
                val departureLocal = a.a_2.X(departure, o7.u_2.a("America/New_York")).toJavaLocalDateTime()
                timeFormatter.format(departureLocal)
            }
            val transition = E.f_2.q(1000, 0, null, 6)
            val contentFormatter = formatter
            // The inner lambda draws the text argument it receives, not displayText directly, so
            // during an animation each content slot keeps its own string.
            com.google.android.gms.internal.measurement.B1_2.e(
                displayText,
                null,
                transition,
                null,
                p0.e_2.e(
                    557538085,
                    TimeLabelContent(arriving, trip, minutes, plusPrefix, scheduled, modeState, contentFormatter, departure).let { label ->
                        { text: Any?, c: Any?, _: Any? -> (c as h0.o).emit { label.Content(text as String) } }
                    },
                    composer
                ),
                composer,
                24960
            )
            composer.Z(-169639718)
            // If this test fails, the group opened above closes at the p(false) after the controls
            // with nothing inside it.
            if (showWidget && Build.VERSION.SDK_INT >= 33) {
                val permissionState = com.google.android.gms.internal.measurement.v1_2.s(composer)
                val effectKey = true
                composer.Z(5004770)
                val changed = composer.g(permissionState)
                var requestEffect = composer.M()
                val empty = h0.k_2.a
                // A new PermissionRequestEffect is built only when composer.g reports a changed
                // permissionState or the slot holds h0.k_2.a; otherwise the stored one is reused.
                if (changed || requestEffect === empty) {
                    requestEffect = PermissionRequestEffect(permissionState, null, 0)
                    composer.k0(requestEffect)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = requestEffect as M6.f_2<Any?, Any?, Any?>
                composer.p(false)
                h0.b_2.g(effect, composer, effectKey)
                val status = permissionState.status
                // The controls below are only shown once the permission is granted
                if (status == c3.e_2.a) {
                    val colorSchemeLocal = e0.M_2.a
                    val containerColor = (composer.k(colorSchemeLocal) as e0.K_2).h
                    val contentColor = (composer.k(colorSchemeLocal) as e0.K_2).i
                    val unspecified = A0.r_2.i_2
                    val colorScheme = composer.k(colorSchemeLocal) as e0.K_2
                    var defaultColors = colorScheme.S
                    // The default colors are built once and cached in colorScheme.S, so later
                    // compositions skip this block; disabled colors use alphas 0.12 and 0.38 of
                    // the same scheme entry.
                    if (defaultColors == null) {
                        val defaultAlpha = g0.j_2.a
                        val container = e0.M_2.d(colorScheme, 26)
                        val content = e0.M_2.a(colorScheme, e0.M_2.d(colorScheme, 26))
                        val disabledContainer = A0.r_2.b(0.12f, e0.M_2.d(colorScheme, 18))
                        val disabledContent = A0.r_2.b(0.38f, e0.M_2.d(colorScheme, 18))
                        defaultColors = e0.s0_2(container, content, disabledContainer, disabledContent)
                        colorScheme.S = defaultColors
                    }
                    val buttonColors = defaultColors.a(containerColor, contentColor, unspecified, unspecified)
                    val dimmed = isHighlighted
                    // D6.h_2.j gets 0.5 when isHighlighted is true and 1.0 otherwise.
                    val buttonModifier = D6.h_2.j(modifier, if (dimmed) 0.5f else 1.0f)
                    composer.Z(5004770)
                    var openMenu = composer.M()
                    val expandedState = isExpanded
                    // The slot is checked only for emptiness, not for a changed holder, so the
                    // stored action keeps the expandedState it was first built with.
                    if (openMenu === empty) {
                        openMenu = ToggleStateAction(expandedState, 8)
                        composer.k0(openMenu)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onOpenMenu = openMenu as M6.a_2<Unit>
                    composer.p(false)
                    e0.I1_2.f(
                        onOpenMenu,
                        buttonModifier,
                        false,
                        null,
                        buttonColors,
                        RouteComposableSingletons.iconButtonContent,
                        composer,
                        1572870,
                        44
                    )
                    val menuExpanded = expandedState.value
                    composer.Z(5004770)
                    var closeMenu = composer.M()
                    if (closeMenu === empty) {
                        closeMenu = ToggleStateAction(expandedState, 9)
                        composer.k0(closeMenu)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDismissMenu = closeMenu as M6.a_2<Unit>
                    composer.p(false)
                    val alertState = snackbarState
                    val store = tripStore
                    val appContext = context
                    val sheetState = isSheetOpen
                    val dialogState = isDialogOpen
                    // The dropdown's visibility follows expandedState as read on this composition,
                    // and its menu content receives the same holders it may write.
                    e0.g_2.a(
                        menuExpanded,
                        onDismissMenu,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        p0.e_2.e(
                            129776977,
                            DepartureDropdownMenu(alertState, trip, store, appContext, minutes, expandedState, sheetState, dialogState, dimmed),
                            composer
                        ),
                        composer,
                        48
                    )
                    composer.Z(-169507027)
                    val sheetOpen = sheetState.value
                    val tripLabel = label
                    // The trip sheet is composed only while isSheetOpen is true; onCloseSheet is
                    // the slot-cached action built on the sheet holder.
                    if (sheetOpen) {
                        composer.Z(5004770)
                        var closeSheet = composer.M()
                        if (closeSheet === empty) {
                            closeSheet = ToggleStateAction(sheetState, 10)
                            composer.k0(closeSheet)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCloseSheet = closeSheet as M6.a_2<Unit>
                        composer.p(false)
                        TripDirection.TripRow(store, appContext, station, true, tripLabel, onCloseSheet, composer, 199680, 0)
                    }
                    composer.p(false)
                    // The arrival dialog follows isDialogOpen in the same way, with its own cached
                    // close action built on the dialog holder.
                    if (dialogState.value) {
                        composer.Z(5004770)
                        var closeDialog = composer.M()
                        if (closeDialog === empty) {
                            closeDialog = ToggleStateAction(dialogState, 11)
                            composer.k0(closeDialog)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCloseDialog = closeDialog as M6.a_2<Unit>
                        composer.p(false)
                        ArrivalAlertSheet(store, appContext, minutes, trip, tripLabel, onCloseDialog, composer, 196608)
                    }
                }
            }
            composer.p(false)
            // The details icon comes after the permission block, so it appears on every
            // composition that isn't skipped, whatever the permission status.
            e0.v0_2.b(
                com.google.android.gms.internal.measurement.B1_2.y(),
                "Open trip details",
                androidx.compose.foundation.layout.c_2.l(modifier, 24f),
                0L,
                composer,
                432,
                8
            )
            composer.p(true)
        }
        return z6.A_2.a
    }
}
