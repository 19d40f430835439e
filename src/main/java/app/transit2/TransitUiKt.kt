/*
 * Compose UI pieces for a transit screen: a station accessibility badge, route bullets in a full
 * and a compact form, rows for bus and external connections, an icon per transfer mode, two
 * collapsible sections and a location permission request. Each function that takes changed folds
 * per-argument change bits into a dirty mask and skips its body only when that mask matches a
 * fixed pattern and composer.C() is true. Otherwise it emits its nodes, and at the end it stores
 * in scope.d a lambda that calls the same function again with changed or 1. routeItem picks
 * trainRouteSummary or trainRouteRow and repacks its dirty bits into their slot order;
 * expandableCard and toggleableSection hand their header rows to expandToggle and
 * collapsibleContent. Several vector icons are built on first use and kept in static fields that
 * every later call reads.
 */
@file:JvmName("TransitUiKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.transit2

import A0.G_2
import A0.O_2
import B.F_2
import G0.w_2
import L.i0_2
import L.k0_2
import Q0.I_2
import T0.p0_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.t1_2
import components.ExpandedStateInitializer
import p1.D
import p1.n
import e0.K_2
import e0.M_2
import e0.h3_2
import e0.o3_2
import e0.p3
import e0.v0_2
import app.tasks.N0_2
import app.tasks.S_2
import app.tasks.W_2
import app.tasks.h0_2
import app.tasks.m0_2
import app.model3.Accessibility
import app.model3.BusTransfer
import app.model3.TransferMode
import app.model3.Direction
import app.model3.ConnectionTransfer
import permissions.LocationPermissionEffect
import app.display.DisplayRoute

@JvmField
val locationPermissions: Array<String> =
  arrayOf(
    "android.permission.ACCESS_FINE_LOCATION",
  )

/**
 * Draws a 24 station icon in a box, with at most one 12 badge on top: an error badge when
 * advisories exist, otherwise a north or south arrow when showDirection holds, otherwise nothing.
 */
fun accessibilityStatus(
  accessibility: Accessibility,
  showDirection: Boolean,
  modifier: t0.t_2?,
  composer: h0.o,
  changed: Int,
  defaults: Int,
) {
  var showDirectionValue = showDirection
  val directions = accessibility.directions
  composer.b0(1027133341)
  // Bit 1 or 2 records whether accessibility was reported by composer.i; whatever the caller set
  // in changed is kept.
  var dirty = changed or (if (composer.i(accessibility)) 4 else 2)
  // Bit 2 of defaults means the caller left showDirection out, so its slot is forced to 0x30 and
  // composer.h is never asked.
  val showDirectionDefault = defaults and 2
  if (showDirectionDefault != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.h(showDirectionValue)) 32 else 16)
  }
  // Skipped only when the masked bits equal 146 (0x92): accessibility reported 2, showDirection
  // reported 16 or defaulted, bit 7 forced by 0x180, and bit 0 clear. A restart passes changed or
  // 1, so bit 0 is set and the body always runs.
  val modifierResult: t0.t_2?
  if (((dirty or 0x180) and 0x93) == 146 && composer.C()) {
    composer.S()
    modifierResult = modifier
  } else {
    if (showDirectionDefault != 0) {
      // The default is applied only on the running path; on the skip path showDirectionValue keeps
      // whatever was passed in.
      showDirectionValue = true
    }
    val alignment = t0.c_2.u
    val iconSize = 24f
    val base = t0.q_2.a
    val boxModifier = androidx.compose.foundation.layout.c_2.i(base, iconSize)
    val measurePolicy: I_2 = L.m_2.d(alignment, false)
    val keyHash = composer.P
    val localMap: h0_2 = composer.m()
    val materialized = t0.a_2.c(composer, boxModifier)
    val nodeFactory = S0.j_2.b
    // Opens the box node; it stays open for the icon and badge and is closed by the p(true) near
    // the end, so both calls must stay paired.
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
    h0.b_2.C(S0.j_2.f, composer, localMap)
    val setKeyHash = S0.j_2.j
    // The key hash is written only on the first pass (composer.O) or when the stored slot no
    // longer matches it.
    if (composer.O || composer.M() != keyHash) {
      F_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    h0.b_2.C(S0.j_2.d, composer, materialized)
    val stationModifier = androidx.compose.foundation.layout.c_2.l(base, iconSize)
    v0_2.b(t1_2.x(), "Accessible station", stationModifier, s6.a_2.c3, composer, 3504, 0)
    // Advisories win over direction. For example, with one advisory and directions giving NORTH,
    // only the error badge appears.
    if (!accessibility.advisories.isEmpty()) {
      composer.Z(-1060439552)
      val badgeModifier = androidx.compose.foundation.layout.c_2.l(base, 12f)
      // The icon is built only while t1_2.c is null and then stored there, so every later call
      // reuses the same object.
      var errorIcon: G0.f_2? = t1_2.c
      if (errorIcon == null) {
        val builder = G0.e_2("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = G0.I_2.a
        val fill = O_2(A0.r_2.b)
        val path = G0.g_2(0, false)
        path.p(12.0f, 2.0f)
        path.j(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.r(4.48f, 10.0f, 10.0f, 10.0f)
        path.r(10.0f, -4.48f, 10.0f, -10.0f)
        path.q(17.52f, 2.0f, 12.0f, 2.0f)
        path.i()
        path.p(13.0f, 17.0f)
        path.m(-2.0f)
        path.u(-2.0f)
        path.m(2.0f)
        path.u(2.0f)
        path.i()
        path.p(13.0f, 13.0f)
        path.m(-2.0f)
        path.n(11.0f, 7.0f)
        path.m(2.0f)
        path.u(6.0f)
        path.i()
        G0.e_2.a(builder, path.a_3, fill)
        errorIcon = builder.b()
        t1_2.c = errorIcon
      }
      v0_2.b(errorIcon, "Accessibility advisories", badgeModifier, s6.b_2.c, composer, 432, 0)
      composer.p(false)
    } else if (showDirectionValue && A6.q_2.x0(directions) == Direction.NORTH) {
      composer.Z(-1060118857)
      val badgeModifier = androidx.compose.foundation.layout.c_2.l(base, 12f)
      var upIcon: G0.f_2? = D6.h_2.o
      if (upIcon == null) {
        val builder = G0.e_2("Rounded.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = G0.I_2.a
        val fill = O_2(A0.r_2.b)
        val path = G0.g_2(0, false)
        path.p(13.0f, 19.0f)
        path.t(7.83f)
        path.o(4.88f, 4.88f)
        path.k(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f)
        path.k(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        path.o(-6.59f, -6.59f)
        path.k(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        path.o(-6.6f, 6.58f)
        path.k(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
        path.k(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        path.n(11.0f, 7.83f)
        path.t(19.0f)
        path.k(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        path.r(1.0f, -0.45f, 1.0f, -1.0f)
        path.i()
        G0.e_2.a(builder, path.a_3, fill)
        upIcon = builder.b()
        D6.h_2.o = upIcon
      }
      v0_2.b(upIcon, "Accessible northbound only", badgeModifier, (composer.k(M_2.a) as K_2).q, composer, 432, 0)
      composer.p(false)
    } else if (showDirectionValue && A6.q_2.x0(directions) == Direction.SOUTH) {
      composer.Z(-1059758699)
      val badgeModifier = androidx.compose.foundation.layout.c_2.l(base, 12f)
      var downIcon: G0.f_2? = y1.c_2.p
      if (downIcon == null) {
        val builder = G0.e_2("Rounded.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = G0.I_2.a
        val fill = O_2(A0.r_2.b)
        val path = G0.g_2(0, false)
        path.p(11.0f, 5.0f)
        path.u(11.17f)
        path.o(-4.88f, -4.88f)
        path.k(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f)
        path.k(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
        path.o(6.59f, 6.59f)
        path.k(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        path.o(6.59f, -6.59f)
        path.k(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        path.k(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        path.n(13.0f, 16.17f)
        path.t(5.0f)
        path.k(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        path.r(-1.0f, 0.45f, -1.0f, 1.0f)
        path.i()
        G0.e_2.a(builder, path.a_3, fill)
        downIcon = builder.b()
        y1.c_2.p = downIcon
      }
      v0_2.b(downIcon, "Accessible southbound only", badgeModifier, (composer.k(M_2.a) as K_2).q, composer, 432, 0)
      composer.p(false)
    } else {
      // The empty branch still pairs Z with p(false), so every branch leaves the same balance of
      // calls.
      composer.Z(-1059491541)
      composer.p(false)
    }
    composer.p(true)
    // The restart lambda gets t0.q_2.a here rather than the modifier argument, because the body
    // laid out from that value.
    modifierResult = base
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    val showDirectionResult = showDirectionValue
    // The captured values are the resolved ones, so after a restart showDirection keeps its
    // applied default instead of being defaulted again.
    scope.d = { restarted, _ ->
      accessibilityStatus(accessibility, showDirectionResult, modifierResult, restarted, changed or 1, defaults)
    }
  }
}

/**
 * Chooses the compact summary or the full row for one route and forwards the already computed
 * dirty bits in the callee's slot order, so the callee can skip without asking composer again.
 */
fun routeItem(
  route: DisplayRoute,
  modifier: t0.t_2?,
  direction: Direction?,
  expanded: Boolean,
  composer: h0.o,
  changed: Int,
  defaults: Int,
) {
  val name = route.name
  composer.b0(2097271453)
  // Slots are 3 bits wide: route in bits 1-3, modifier 4-6, direction 7-9, expanded 10-12, with
  // bit 0 reserved for restarts.
  var dirty = (if (composer.i(route)) 4 else 2) or changed
  val modifierDefault = defaults and 2
  if (modifierDefault != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.g(modifier)) 32 else 16)
  }
  val directionDefault = defaults and 4
  var dirtyAll: Int
  if (directionDefault != 0) {
    dirtyAll = dirty or 0x180
  } else {
    // Direction is compared by ordinal with -1 for null, so a change between null and any value
    // counts as changed. A defaulted direction sets 0x180 instead.
    dirtyAll = dirty or (if (composer.e(direction?.ordinal ?: -1)) 256 else 128)
  }
  val expandedDefault = defaults and 8
  if (expandedDefault != 0) {
    dirtyAll = dirtyAll or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirtyAll = dirtyAll or (if (composer.h(expanded)) 2048 else 1024)
  }
  var modifierValue = modifier
  var directionValue = direction
  var expandedValue = expanded
  // 0x492 needs route 2, modifier 16, direction 128 and expanded 1024, meaning none reported a
  // change, with bit 0 clear.
  if ((dirtyAll and 0x493) == 1170 && composer.C()) {
    composer.S()
  } else {
    if (modifierDefault != 0) {
      modifierValue = t0.q_2.a
    }
    if (directionDefault != 0) {
      directionValue = null
    }
    if (expandedDefault != 0) {
      expandedValue = false
    }
    // Names with an 'X' as second character get the compact summary bullet
    if (name.length > 1 && name[1] == 'X') {
      composer.Z(924815499)
      // The flags move expanded from bits 10-12 to 4-6 and modifier from 4-6 to 7-9. For example,
      // 2|16|128|1024 gives 0x2|0x10|0x80 = 146, exactly the pattern trainRouteSummary skips on.
      trainRouteSummary(
        route,
        expandedValue,
        modifierValue!!,
        composer,
        (dirtyAll and 0xe) or ((dirtyAll shr 6) and 0x70) or ((dirtyAll shl 3) and 0x380),
      )
      composer.p(false)
    } else {
      composer.Z(924911599)
      // Here route stays, direction moves from 7-9 to 4-6, expanded from 10-12 to 7-9, and
      // modifier from 4-6 to 10-12. With 0x492 in, 0x492 comes out, which matches trainRouteRow's
      // skip pattern.
      val shifted = dirtyAll shr 3
      trainRouteRow(
        route,
        directionValue,
        expandedValue,
        modifierValue!!,
        composer,
        (dirtyAll and 0xe) or (shifted and 0x70) or (shifted and 0x380) or ((dirtyAll shl 6) and 0x1c00),
      )
      composer.p(false)
    }
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    val modifierResult = modifierValue
    val directionResult = directionValue
    val expandedResult = expandedValue
    scope.d = { restarted, _ ->
      routeItem(route, modifierResult, directionResult, expandedResult, restarted, changed or 1, defaults)
    }
  }
}

/**
 * A rounded row showing an icon and the route text of one bus transfer. The sbs flag switches the
 * background, icon tint and text colour together.
 */
fun busTransferRow(busTransfer: BusTransfer, composer: h0.o, changed: Int) {
  val highlighted = busTransfer.sbs
  composer.b0(744075825)
  // Only bits 0-1 are tested: the row is skipped when busTransfer was not reported changed, bit 0
  // is clear and composer.C() is true.
  if (((changed or (if (composer.i(busTransfer)) 4 else 2)) and 3) == 2 && composer.C()) {
    composer.S()
  } else {
    val shape = S.f_2.a
    val arrangement = L.i.e
    val verticalAlignment = t0.c_2.w
    val background: Long
    // Highlighted rows take background c from the theme object, others take H. The tint and text
    // colour below choose d or q on the same flag.
    if (highlighted) {
      composer.Z(2092307265)
      background = (composer.k(M_2.a) as K_2).c
    } else {
      composer.Z(2092308808)
      background = (composer.k(M_2.a) as K_2).H
    }
    composer.p(false)
    val base = t0.q_2.a
    val rowModifier =
      androidx.compose.foundation.layout.c_2.f(
        E3.a_2.i(androidx.compose.foundation.a_2.b(base, background, shape), shape),
        24f,
      )
    val zero = 0f
    val paddedRow = androidx.compose.foundation.layout.b_2.k(rowModifier, 0.0f, zero, 1)
    val rowPolicy: k0_2 = i0_2.a(arrangement, verticalAlignment, composer, 54)
    val keyHash = composer.P
    val localMap: h0_2 = composer.m()
    val materialized = t0.a_2.c(composer, paddedRow)
    val nodeFactory = S0.j_2.b
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(S0.j_2.g, composer, rowPolicy)
    h0.b_2.C(S0.j_2.f, composer, localMap)
    val setKeyHash = S0.j_2.j
    if (composer.O || composer.M() != keyHash) {
      F_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    h0.b_2.C(S0.j_2.d, composer, materialized)
    // Airport connections get the B1_2.x() icon and the "Bus transfer to Airport" description; all
    // others get a.a_2.D() and "Bus". Padding and tint are built the same way in both branches.
    if (busTransfer.airportConnection) {
      composer.Z(1733808856)
      val icon = B1_2.x()
      val iconModifier =
        androidx.compose.foundation.layout.b_2.k(
          androidx.compose.foundation.layout.b_2.m(base, 8f, 0.0f, 0.0f, 0.0f, 14),
          0.0f,
          zero,
          1,
        )
      val tint: Long
      if (highlighted) {
        composer.Z(194485543)
        tint = (composer.k(M_2.a) as K_2).d
      } else {
        composer.Z(194487134)
        tint = (composer.k(M_2.a) as K_2).q
      }
      composer.p(false)
      v0_2.b(icon, "Bus transfer to Airport", iconModifier, tint, composer, 432, 0)
      composer.p(false)
    } else {
      composer.Z(1734184421)
      val icon = a.a_2.D()
      val iconModifier =
        androidx.compose.foundation.layout.b_2.k(
          androidx.compose.foundation.layout.b_2.m(base, 8f, 0.0f, 0.0f, 0.0f, 14),
          0.0f,
          zero,
          1,
        )
      val tint: Long
      if (highlighted) {
        composer.Z(194497255)
        tint = (composer.k(M_2.a) as K_2).d
      } else {
        composer.Z(194498846)
        tint = (composer.k(M_2.a) as K_2).q
      }
      composer.p(false)
      v0_2.b(icon, "Bus", iconModifier, tint, composer, 432, 0)
      composer.p(false)
    }
    // The text takes 8 in the third padding position while the icon takes it in the first, and the
    // final p(true) closes the row opened above.
    val text = busTransfer.route
    val textModifier =
      androidx.compose.foundation.layout.b_2.k(
        androidx.compose.foundation.layout.b_2.m(base, 0.0f, 0.0f, 8f, 0.0f, 11),
        0.0f,
        zero,
        1,
      )
    val textColor: Long
    if (highlighted) {
      composer.Z(194508359)
      textColor = (composer.k(M_2.a) as K_2).d
    } else {
      composer.Z(194509950)
      textColor = (composer.k(M_2.a) as K_2).q
    }
    composer.p(false)
    h3_2.b(text, textModifier, textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 48, 3120, 120824)
    composer.p(true)
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ -> busTransferRow(busTransfer, restarted, changed or 1) }
  }
}

/**
 * Full route bullet: a box holding the painted bullet, an optional extra label when a direction is
 * given, and the route's short name drawn in the route's own text colour.
 */
fun trainRouteRow(
  route: DisplayRoute,
  direction: Direction?,
  expanded: Boolean,
  modifier: t0.t_2,
  composer: h0.o,
  changed: Int,
) {
  val name = route.name
  composer.b0(-1909255701)
  var dirty: Int
  // A slot is queried through composer only when the caller left its bits at 0. Bits handed down
  // by routeItem are trusted as they are.
  if ((changed and 6) == 0) {
    dirty = (if (composer.i(route)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.e(direction?.ordinal ?: -1)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.h(expanded)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
  }
  // The pattern 1170 is the same slot layout routeItem builds: route, direction, expanded,
  // modifier, each reported unchanged.
  if ((dirty and 0x493) == 1170 && composer.C()) {
    composer.S()
  } else {
    val densityLocal: N0_2 = p0_2.h
    // The bullet's extra size comes from fontScale: 18 is scaled, both sizes are converted through
    // D, and their pixel difference is added to 24.
    val fontScale = (composer.k(densityLocal) as p1.c_2).n()
    val fontSize = f.a_2.r(18)
    f.a_2.k(fontSize)
    // The scaled number is combined with the bits of fontSize kept by the 0xff00000000 mask.
    val scaledSize = f.a_2.w(p1.o.c(fontSize) * fontScale, fontSize and 0xff00000000L)
    val scaledPx = (composer.k(densityLocal) as p1.c_2).D(scaledSize)
    val basePx = (composer.k(densityLocal) as p1.c_2).D(fontSize)
    val measurePolicy: I_2 = L.m_2.d(t0.c_2.q, false)
    val keyHash = composer.P
    val localMap: h0_2 = composer.m()
    val materialized = t0.a_2.c(composer, modifier)
    val nodeFactory = S0.j_2.b
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(S0.j_2.g, composer, measurePolicy)
    h0.b_2.C(S0.j_2.f, composer, localMap)
    val setKeyHash = S0.j_2.j
    if (composer.O || composer.M() != keyHash) {
      F_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    h0.b_2.C(S0.j_2.d, composer, materialized)
    val description = name + " train"
    // Bullet grows with the user's font scale
    val bulletModifier = androidx.compose.foundation.layout.c_2.l(t0.q_2.a, 24 + scaledPx - basePx)
    composer.Z(-1746271574)
    // The painter is rebuilt when expanded's bits equal 256, route is reported changed,
    // direction's bits equal 32, or the slot still holds the empty marker h0.k_2.a. Otherwise the
    // cached one is reused.
    val invalid = ((dirty and 0x380) == 256) or (composer.i(route) or ((dirty and 0x70) == 32))
    var drawer = composer.M()
    if (invalid || drawer == h0.k_2.a) {
      drawer = RoutePainter(false, route, 1)
      composer.k0(drawer)
    }
    @Suppress("UNCHECKED_CAST")
    val onDraw = drawer as (Any?) -> Unit
    composer.p(false)
    B1_2.b(bulletModifier, description, onDraw, composer, 0)
    composer.Z(-825143023)
    // This label is added only for a non-null direction; its shortName comes from V6.k_2.r0 with
    // 2, the same value used for the main name below.
    if (direction != null) {
      val shortName = V6.k_2.r0(2, name)
      val labelColor = A0.r_2.c
      val weight = h1.s_2.u
      val offset = 1f
      h3_2.b(
        shortName,
        D6.h_2.j(androidx.compose.foundation.layout.b_2.f(offset, offset), 0.5f),
        labelColor,
        fontSize,
        null,
        weight,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        composer,
        200112,
        0,
        131024,
      )
    }
    composer.p(false)
    // The main name is drawn after the optional label, so it comes later in the box.
    val shortName = V6.k_2.r0(2, name)
    val defaultColor = A0.r_2.j
    h3_2.b(
      shortName,
      null,
      // The name sits on the bullet, so it takes the line's text colour.
      f.a_2.n(route.textColor),
      fontSize,
      null,
      h1.s_2.u,
      0L,
      null,
      0L,
      0,
      false,
      0,
      0,
      null,
      composer,
      199680,
      0,
      131026,
    )
    composer.p(true)
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ -> trainRouteRow(route, direction, expanded, modifier, restarted, changed or 1) }
  }
}

/**
 * Compact bullet for routes whose name has 'X' as its second character: a row with a 4 spacer
 * before a box holding a 17-based bullet and a one-character short name drawn at 16.
 */
fun trainRouteSummary(
  route: DisplayRoute,
  expanded: Boolean,
  modifier: t0.t_2,
  composer: h0.o,
  changed: Int,
) {
  val name = route.name
  composer.b0(347347024)
  var dirty: Int
  if ((changed and 6) == 0) {
    dirty = (if (composer.i(route)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.h(expanded)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.g(modifier)) 256 else 128)
  }
  // Three slots are tested here: route, expanded and modifier; 146 means none reported a change
  // and bit 0 is clear.
  if ((dirty and 0x93) == 146 && composer.C()) {
    composer.S()
  } else {
    val densityLocal: N0_2 = p0_2.h
    val fontScale = (composer.k(densityLocal) as p1.c_2).n()
    val fontSize = f.a_2.r(18)
    f.a_2.k(fontSize)
    val scaledSize = f.a_2.w(fontScale * p1.o.c(fontSize), 0xff00000000L and fontSize)
    val scaledPx = (composer.k(densityLocal) as p1.c_2).D(scaledSize)
    val basePx = (composer.k(densityLocal) as p1.c_2).D(fontSize)
    // The row's size is 24 plus the same font-scale pixel difference trainRouteRow uses, while the
    // bullet inside starts from 17.
    val rowModifier = androidx.compose.foundation.layout.c_2.l(modifier, 24 + scaledPx - basePx)
    val verticalAlignment = t0.c_2.w
    val rowPolicy: k0_2 = i0_2.a(L.i.a, verticalAlignment, composer, 48)
    val rowKeyHash = composer.P
    val rowLocalMap: h0_2 = composer.m()
    val rowMaterialized = t0.a_2.c(composer, rowModifier)
    val nodeFactory = S0.j_2.b
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    val setMeasurePolicy = S0.j_2.g
    h0.b_2.C(setMeasurePolicy, composer, rowPolicy)
    val setLocalMap = S0.j_2.f
    h0.b_2.C(setLocalMap, composer, rowLocalMap)
    val setKeyHash = S0.j_2.j
    if (composer.O || composer.M() != rowKeyHash) {
      F_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    val setModifier = S0.j_2.d
    h0.b_2.C(setModifier, composer, rowMaterialized)
    val base = t0.q_2.a
    // This child comes before the box, so it sits ahead of the bullet in the row.
    L.b_2.c(composer, androidx.compose.foundation.layout.c_2.l(base, 4f))
    // A second node is opened inside the row. It reuses nodeFactory and the setters, so the two
    // p(true) calls at the end close the box and then the row.
    val boxPolicy: I_2 = L.m_2.d(t0.c_2.q, false)
    val boxKeyHash = composer.P
    val boxLocalMap: h0_2 = composer.m()
    val boxMaterialized = t0.a_2.c(composer, base)
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(setMeasurePolicy, composer, boxPolicy)
    h0.b_2.C(setLocalMap, composer, boxLocalMap)
    if (composer.O || composer.M() != boxKeyHash) {
      F_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    h0.b_2.C(setModifier, composer, boxMaterialized)
    val description = name + " train"
    val bulletModifier = androidx.compose.foundation.layout.c_2.l(base, 17 + scaledPx - basePx)
    composer.Z(-1633490746)
    // Unlike trainRouteRow, the painter here takes expanded, so a change of expanded (bits equal
    // 32) rebuilds it together with a route change.
    val invalid = composer.i(route) or ((dirty and 0x70) == 32)
    var drawer = composer.M()
    if (invalid || drawer == h0.k_2.a) {
      drawer = RoutePainter(route, expanded)
      composer.k0(drawer)
    }
    @Suppress("UNCHECKED_CAST")
    val onDraw = drawer as (Any?) -> Unit
    composer.p(false)
    B1_2.b(bulletModifier, description, onDraw, composer, 0)
    // V6.k_2.r0 is called with 1 here, against 2 in the full row, and the text is built from 16
    // rather than 18.
    val shortName = V6.k_2.r0(1, name)
    val defaultColor = A0.r_2.j
    // The name sits on the bullet, so it takes the line's text colour.
    val routeColor = f.a_2.n(route.textColor)
    val weight = h1.s_2.u
    h3_2.b(
      shortName,
      null,
      routeColor,
      f.a_2.r(16),
      null,
      weight,
      0L,
      null,
      0L,
      0,
      false,
      0,
      0,
      null,
      composer,
      199680,
      0,
      131026,
    )
    // Two closes: the first ends the box, the second the row. Removing either leaves the row open.
    composer.p(true)
    composer.p(true)
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ -> trainRouteSummary(route, expanded, modifier, restarted, changed or 1) }
  }
}

/**
 * A full-width clickable column with its own remembered Boolean: tapping anywhere flips it, the
 * header row shows the matching arrow, and the content appears only while it is true.
 */
fun expandableCard(
  modifier: t0.t_2,
  header: p0.d,
  content: p0.d,
  composer: h0.o,
  changed: Int,
) {
  composer.b0(-1223378906)
  // Only changed is tested; header, modifier and content are never queried. A caller passing 0
  // never matches 146, so the body always runs.
  if ((changed and 0x93) == 146 && composer.C()) {
    composer.S()
  } else {
    val inputs = arrayOfNulls<Any>(0)
    composer.Z(1849434622)
    // The initializer object is stored once in its slot and reused, so the state factory passed
    // below stays the same object across recompositions.
    var initializer = composer.M()
    val empty: S_2 = h0.k_2.a
    if (initializer == empty) {
      initializer = ExpandedStateInitializer(5)
      composer.k0(initializer)
    }
    @Suppress("UNCHECKED_CAST")
    val stateFactory = initializer as () -> Any?
    composer.p(false)
    @Suppress("UNCHECKED_CAST")
    val expandedState = E3.a_2.H(inputs, null, stateFactory, composer, 3072, 6) as W_2<Boolean>
    composer.Z(5004770)
    // The toggle lambda is rebuilt only when the state object is reported changed or the slot is
    // empty, so onClick keeps its identity otherwise.
    val stateChanged = composer.g(expandedState)
    var toggle = composer.M()
    if (stateChanged || toggle == empty) {
      toggle = { expandedState.value = !expandedState.value }
      composer.k0(toggle)
    }
    @Suppress("UNCHECKED_CAST")
    val onClick = toggle as () -> Unit
    composer.p(false)
    // The click is attached to the caller's modifier, so the whole card, header and content alike,
    // responds to taps.
    val clickable = androidx.compose.foundation.a_2.e(modifier, null, onClick, 7)
    val colorLocal: N0_2 = M_2.a
    val headerColor = (composer.k(colorLocal) as K_2).h
    val shape: G_2 = A0.H_2.a
    val columnModifier =
      androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.a_2.b(clickable, headerColor, shape), 1.0f)
    val columnPolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
    val keyHash = composer.P
    val localMap: h0_2 = composer.m()
    val materialized = t0.a_2.c(composer, columnModifier)
    val nodeFactory = S0.j_2.b
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(S0.j_2.g, composer, columnPolicy)
    h0.b_2.C(S0.j_2.f, composer, localMap)
    val setKeyHash = S0.j_2.j
    if (composer.O || composer.M() != keyHash) {
      F_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    h0.b_2.C(S0.j_2.d, composer, materialized)
    // 384 sets header's slot bits 7 and 8, so expandToggle will not query header itself.
    expandToggle(null, expandedState.value, header, composer, 384)
    val contentColor = (composer.k(colorLocal) as K_2).l
    val contentModifier =
      androidx.compose.foundation.layout.c_2.c(
        androidx.compose.foundation.layout.c_2.e(
          androidx.compose.foundation.a_2.b(t0.q_2.a, contentColor, shape),
          1.0f,
        ),
        1.0f,
      )
    // The content is wrapped through AnimatedVisibilityContent with 0 and shown or hidden
    // following expandedState.value. It gets background colour l, while the card gets h.
    androidx.compose.animation.b_2.b(
      expandedState.value,
      contentModifier,
      null,
      null,
      null,
      p0.e_2.e(-1676057960, AnimatedVisibilityContent(content, 0), composer),
      composer,
      1572870,
    )
    composer.p(true)
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ -> expandableCard(modifier, header, content, restarted, changed or 1) }
  }
}

/**
 * Header row for expandableCard: the header lambda takes all remaining width through a weight of
 * 1, followed by a 32 arrow icon chosen by expanded.
 */
fun expandToggle(
  modifier: t0.t_2?,
  expanded: Boolean,
  header: p0.d,
  composer: h0.o,
  changed: Int,
) {
  var modifierValue = modifier
  composer.b0(-1746425231)
  // or 6 marks the modifier slot as given, so only expanded and header are queried when their bits
  // are still 0.
  var dirty = changed or 6
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.h(expanded)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.i(header)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composer.C()) {
    composer.S()
  } else {
    // Expanded shows G3.h_2.s(), collapsed shows E3.a_2.u().
    val icon = if (expanded) G3.h_2.s() else E3.a_2.u()
    val base = t0.q_2.a
    // The layout is built from t0.q_2.a, and that value, not the modifier argument, is what a
    // restart passes back.
    modifierValue = base
    val rowModifier =
      androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.e(base, 1.0f), 8f)
    val rowPolicy: k0_2 = i0_2.a(L.i.f, t0.c_2.w, composer, 54)
    val keyHash = composer.P
    val localMap: h0_2 = composer.m()
    val materialized = t0.a_2.c(composer, rowModifier)
    val nodeFactory = S0.j_2.b
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(S0.j_2.g, composer, rowPolicy)
    h0.b_2.C(S0.j_2.f, composer, localMap)
    val setKeyHash = S0.j_2.j
    if (composer.O || composer.M() != keyHash) {
      F_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    h0.b_2.C(S0.j_2.d, composer, materialized)
    if (!(1.0f > 0.0)) {
      M.a_2.a("invalid weight; must be greater than zero")
    }
    // Header's bits move from 7-9 to 4-6, the second slot of the header lambda, after the weight
    // modifier in the first.
    header.invoke(LayoutWeightElement(1.0f, true), composer, (dirty shr 3) and 0x70)
    val iconModifier = androidx.compose.foundation.layout.c_2.l(base, 32f)
    val tint = (composer.k(M_2.a) as K_2).i
    f.a_2.b(icon, "Expand or collapse", iconModifier, A0.j_2(5, tint), composer, 432, 56)
    composer.p(true)
  }
  val modifierResult = modifierValue
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ -> expandToggle(modifierResult, expanded, header, restarted, changed or 1) }
  }
}

/**
 * Same rounded row shape as busTransferRow, always on background H, with the mode icon first and
 * the connection name as text in colour q.
 */
fun externalConnectionRow(externalConnection: ConnectionTransfer, composer: h0.o, changed: Int) {
  composer.b0(-145025585)
  if (((changed or (if (composer.i(externalConnection)) 4 else 2)) and 3) == 2 && composer.C()) {
    composer.S()
  } else {
    val shape = S.f_2.a
    val arrangement = L.i.e
    val verticalAlignment = t0.c_2.w
    val colorLocal: N0_2 = M_2.a
    val background = (composer.k(colorLocal) as K_2).H
    val base = t0.q_2.a
    val rowModifier =
      androidx.compose.foundation.layout.c_2.f(
        E3.a_2.i(androidx.compose.foundation.a_2.b(base, background, shape), shape),
        24f,
      )
    val zero = 0f
    val paddedRow = androidx.compose.foundation.layout.b_2.k(rowModifier, 0.0f, zero, 1)
    val rowPolicy: k0_2 = i0_2.a(arrangement, verticalAlignment, composer, 54)
    val keyHash = composer.P
    val localMap: h0_2 = composer.m()
    val materialized = t0.a_2.c(composer, paddedRow)
    val nodeFactory = S0.j_2.b
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(S0.j_2.g, composer, rowPolicy)
    h0.b_2.C(S0.j_2.f, composer, localMap)
    val setKeyHash = S0.j_2.j
    if (composer.O || composer.M() != keyHash) {
      F_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    h0.b_2.C(S0.j_2.d, composer, materialized)
    val mode = externalConnection.mode
    val spacing = 8f
    // 48 marks the modifier slot of connectionModeIcon as given, so it never queries composer for
    // it; defaults 0 keeps the padded modifier passed here.
    connectionModeIcon(
      mode,
      androidx.compose.foundation.layout.b_2.k(
        androidx.compose.foundation.layout.b_2.m(base, spacing, 0.0f, 0.0f, 0.0f, 14),
        0.0f,
        zero,
        1,
      ),
      composer,
      48,
      0,
    )
    val text = externalConnection.name
    val textColor = (composer.k(colorLocal) as K_2).q
    h3_2.b(
      text,
      androidx.compose.foundation.layout.b_2.k(
        androidx.compose.foundation.layout.b_2.m(base, 0.0f, 0.0f, spacing, 0.0f, 11),
        0.0f,
        zero,
        1,
      ),
      textColor,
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
      null,
      composer,
      48,
      3120,
      120824,
    )
    composer.p(true)
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ -> externalConnectionRow(externalConnection, restarted, changed or 1) }
  }
}

/**
 * Draws a single icon chosen by the ordinal of connectionMode, with the matching description and
 * an optional modifier.
 */
fun connectionModeIcon(
  connectionMode: TransferMode,
  modifier: t0.t_2?,
  composer: h0.o,
  changed: Int,
  defaults: Int,
) {
  composer.b0(1798149068)
  // Mode is compared by ordinal. For example, a call from externalConnectionRow with changed 48
  // and e() false gives 50, and 50 and 0x13 is 18, the skip pattern.
  var dirty = changed or (if (composer.e(connectionMode.ordinal)) 4 else 2)
  val modifierDefault = defaults and 2
  var modifierValue = modifier
  if (modifierDefault != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.g(modifier)) 32 else 16)
  }
  if ((dirty and 0x13) == 18 && composer.C()) {
    composer.S()
  } else {
    if (modifierDefault != 0) {
      modifierValue = t0.q_2.a
    }
    // The modifier bits move from 4-6 to 7-9, the third argument of v0_2.b, and 0x30 marks the
    // description slot as given.
    val iconFlags = ((dirty shl 3) and 0x380) or 0x30
    // The icon is chosen by ordinal: 0 Bus, 1 Airport, 2 Ferry, 3 Subway, 4 Rail. Reordering
    // TransferMode changes which icon each mode shows.
    when (connectionMode.ordinal) {
      0 -> {
        composer.Z(1444407022)
        v0_2.b(a.a_2.D(), "Bus", modifierValue!!, 0L, composer, iconFlags, 8)
        composer.p(false)
      }

      1 -> {
        composer.Z(1444412267)
        v0_2.b(B1_2.x(), "Airport", modifierValue!!, 0L, composer, iconFlags, 8)
        composer.p(false)
      }

      2 -> {
        composer.Z(1444417393)
        // As in accessibilityStatus, the vector is built only while its static field is null and
        // then reused by every later call.
        var ferryIcon: G0.f_2? = W2.f_2.a_3
        if (ferryIcon == null) {
          val builder = G0.e_2("Filled.DirectionsBoat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val defaultFillType = G0.I_2.a
          val fill = O_2(A0.r_2.b)
          val path = G0.g_2(0, false)
          path.p(20.0f, 21.0f)
          path.k(-1.39f, 0.0f, -2.78f, -0.47f, -4.0f, -1.32f)
          path.k(-2.44f, 1.71f, -5.56f, 1.71f, -8.0f, 0.0f)
          path.j(6.78f, 20.53f, 5.39f, 21.0f, 4.0f, 21.0f)
          path.l(2.0f)
          path.u(2.0f)
          path.m(2.0f)
          path.k(1.38f, 0.0f, 2.74f, -0.35f, 4.0f, -0.99f)
          path.k(2.52f, 1.29f, 5.48f, 1.29f, 8.0f, 0.0f)
          path.k(1.26f, 0.65f, 2.62f, 0.99f, 4.0f, 0.99f)
          path.m(2.0f)
          path.u(-2.0f)
          path.m(-2.0f)
          path.i()
          path.p(3.95f, 19.0f)
          path.l(4.0f)
          path.k(1.6f, 0.0f, 3.02f, -0.88f, 4.0f, -2.0f)
          path.k(0.98f, 1.12f, 2.4f, 2.0f, 4.0f, 2.0f)
          path.r(3.02f, -0.88f, 4.0f, -2.0f)
          path.k(0.98f, 1.12f, 2.4f, 2.0f, 4.0f, 2.0f)
          path.m(0.05f)
          path.o(1.89f, -6.68f)
          path.k(0.08f, -0.26f, 0.06f, -0.54f, -0.06f, -0.78f)
          path.r(-0.34f, -0.42f, -0.6f, -0.5f)
          path.n(20.0f, 10.62f)
          path.t(6.0f)
          path.k(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
          path.m(-3.0f)
          path.t(1.0f)
          path.l(9.0f)
          path.u(3.0f)
          path.l(6.0f)
          path.k(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
          path.u(4.62f)
          path.o(-1.29f, 0.42f)
          path.k(-0.26f, 0.08f, -0.48f, 0.26f, -0.6f, 0.5f)
          path.r(-0.15f, 0.52f, -0.06f, 0.78f)
          path.n(3.95f, 19.0f)
          path.i()
          path.p(6.0f, 6.0f)
          path.m(12.0f)
          path.u(3.97f)
          path.n(12.0f, 8.0f)
          path.n(6.0f, 9.97f)
          path.t(6.0f)
          path.i()
          G0.e_2.a(builder, path.a_3, fill)
          ferryIcon = builder.b()
          W2.f_2.a_3 = ferryIcon
        }
        v0_2.b(ferryIcon, "Ferry", modifierValue!!, 0L, composer, iconFlags, 8)
        composer.p(false)
      }

      3 -> {
        composer.Z(1444422762)
        var subwayIcon: G0.f_2? = N2.F_2.b_3
        if (subwayIcon == null) {
          val builder = G0.e_2("Filled.Subway", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val defaultFillType = G0.I_2.a
          val black = A0.r_2.b
          val leftFill = O_2(black)
          // The subway vector uses three separately filled paths: two small shapes built from arc
          // nodes and a body path, each added to the builder in turn.
          val leftLight = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
          leftLight.add(G0.o(15.5f, 16.0f))
          leftLight.add(w_2(-1.0f, 0.0f))
          leftLight.add(G0.s_2(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f))
          leftLight.add(G0.s_2(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f))
          G0.e_2.a(builder, leftLight, leftFill)
          val rightFill = O_2(black)
          val rightLight = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
          rightLight.add(G0.o(8.5f, 16.0f))
          rightLight.add(w_2(-1.0f, 0.0f))
          rightLight.add(G0.s_2(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f))
          rightLight.add(G0.s_2(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f))
          G0.e_2.a(builder, rightLight, rightFill)
          val bodyFill = O_2(black)
          val path = G0.g_2(0, false)
          path.p(7.01f, 9.0f)
          path.m(10.0f)
          path.u(5.0f)
          path.m(-10.0f)
          path.i()
          path.p(17.8f, 2.8f)
          path.j(16.0f, 2.09f, 13.86f, 2.0f, 12.0f, 2.0f)
          path.k(-1.86f, 0.0f, -4.0f, 0.09f, -5.8f, 0.8f)
          path.j(3.53f, 3.84f, 2.0f, 6.05f, 2.0f, 8.86f)
          path.n(2.0f, 22.0f)
          path.m(20.0f)
          path.n(22.0f, 8.86f)
          path.k(0.0f, -2.81f, -1.53f, -5.02f, -4.2f, -6.06f)
          path.i()
          path.p(18.0f, 15.88f)
          path.k(0.0f, 1.45f, -1.18f, 2.62f, -2.63f, 2.62f)
          path.o(1.13f, 1.12f)
          path.n(16.5f, 20.0f)
          path.n(15.0f, 20.0f)
          path.o(-1.5f, -1.5f)
          path.m(-2.83f)
          path.n(9.17f, 20.0f)
          path.n(7.5f, 20.0f)
          path.u(-0.38f)
          path.o(1.12f, -1.12f)
          path.j(7.18f, 18.5f, 6.0f, 17.32f, 6.0f, 15.88f)
          path.n(6.0f, 9.0f)
          path.k(0.0f, -2.63f, 3.0f, -3.0f, 6.0f, -3.0f)
          path.k(3.32f, 0.0f, 6.0f, 0.38f, 6.0f, 3.0f)
          path.u(6.88f)
          path.i()
          G0.e_2.a(builder, path.a_3, bodyFill)
          subwayIcon = builder.b()
          N2.F_2.b_3 = subwayIcon
        }
        v0_2.b(subwayIcon, "Subway", modifierValue!!, 0L, composer, iconFlags, 8)
        composer.p(false)
      }

      4 -> {
        composer.Z(1444427891)
        var railIcon: G0.f_2? = b3.a_2.a
        if (railIcon == null) {
          val builder = G0.e_2("Filled.DirectionsRailway", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val defaultFillType = G0.I_2.a
          val fill = O_2(A0.r_2.b)
          val path = G0.g_2(0, false)
          path.p(4.0f, 15.5f)
          path.j(4.0f, 17.43f, 5.57f, 19.0f, 7.5f, 19.0f)
          path.n(6.0f, 20.5f)
          path.u(0.5f)
          path.m(12.0f)
          path.u(-0.5f)
          path.n(16.5f, 19.0f)
          path.k(1.93f, 0.0f, 3.5f, -1.57f, 3.5f, -3.5f)
          path.n(20.0f, 5.0f)
          path.k(0.0f, -3.5f, -3.58f, -4.0f, -8.0f, -4.0f)
          path.r(-8.0f, 0.5f, -8.0f, 4.0f)
          path.u(10.5f)
          path.i()
          path.p(12.0f, 17.0f)
          path.k(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
          path.r(0.9f, -2.0f, 2.0f, -2.0f)
          path.r(2.0f, 0.9f, 2.0f, 2.0f)
          path.r(-0.9f, 2.0f, -2.0f, 2.0f)
          path.i()
          path.p(18.0f, 10.0f)
          path.n(6.0f, 10.0f)
          path.n(6.0f, 5.0f)
          path.m(12.0f)
          path.u(5.0f)
          path.i()
          G0.e_2.a(builder, path.a_3, fill)
          railIcon = builder.b()
          b3.a_2.a = railIcon
        }
        v0_2.b(railIcon, "Rail", modifierValue!!, 0L, composer, iconFlags, 8)
        composer.p(false)
      }

      else -> {
        composer.Z(1444406011)
        composer.p(false)
        // Any ordinal past 4 throws; the Z/p(false) pair is closed before the throw so the calls
        // stay balanced.
        throw J2.c_2(0)
      }
    }
  }
  val modifierResult = modifierValue
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ ->
      connectionModeIcon(connectionMode, modifierResult, restarted, changed or 1, defaults)
    }
  }
}

/**
 * Requests location permission through a launcher: on a result, false calls onPermissionDenied and
 * true calls onPermissionReady, and a LocationPermissionEffect is handed to h0.b_2.g with Unit.
 */
fun locationPermissionRequest(
  onPermissionDenied: () -> Unit,
  onPermissionReady: () -> Unit,
  composer: h0.o,
  changed: Int,
) {
  composer.b0(538264731)
  // Denied sits in bits 1-3 and ready in 4-6. Both are always queried, and caller bits are OR-ed
  // in as well.
  val dirty =
    (if (composer.i(onPermissionDenied)) 4 else 2) or changed or (if (composer.i(onPermissionReady)) 32 else 16)
  if ((dirty and 0x13) == 18 && composer.C()) {
    composer.S()
  } else {
    val context = composer.k(LocalContext) as Context
    val contract = f.a_2(0)
    composer.Z(-1633490746)
    val readyBits = dirty and 0x70
    // The result callback is rebuilt when either lambda is reported changed, so it never calls an
    // outdated callback.
    val callbacksChanged = ((dirty and 0xe) == 4) or (readyBits == 32)
    var callback = composer.M()
    val empty: S_2 = h0.k_2.a
    if (callbacksChanged || callback == empty) {
      // Each result triggers exactly one of the two lambdas.
      callback = { permissionGranted: Boolean ->
        if (!permissionGranted) onPermissionDenied() else onPermissionReady()
      }
      composer.k0(callback)
    }
    @Suppress("UNCHECKED_CAST")
    val onResult = callback as (Boolean) -> Unit
    composer.p(false)
    val launcher: c.g_2 = f.a_2.y(contract, onResult, composer)
    composer.Z(-1746271574)
    // The effect is rebuilt when the context, the launcher or onPermissionReady changes, since it
    // holds all three.
    val effectChanged = composer.i(context) or composer.i(launcher) or (readyBits == 32)
    var effect = composer.M()
    if (effectChanged || effect == empty) {
      val created = LocationPermissionEffect(context, launcher, onPermissionReady, null, 11)
      composer.k0(created)
      effect = created
    }
    @Suppress("UNCHECKED_CAST")
    val block = effect as Function2<*, *, *>
    composer.p(false)
    // The block is handed over with Unit, so only the cached effect object changes between
    // recompositions, never that argument.
    h0.b_2.g(block, composer, Unit)
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ ->
      locationPermissionRequest(onPermissionDenied, onPermissionReady, restarted, changed or 1)
    }
  }
}

/**
 * A clickable full-width column that calls onToggle on tap, shows a header row from
 * collapsibleContent, and shows content while visible is true.
 */
fun toggleableSection(
  modifier: t0.t_2?,
  visible: Boolean,
  onToggle: () -> Unit,
  header: p0.d,
  content: p0.d,
  composer: h0.o,
  changed: Int,
) {
  composer.b0(-2009658054)
  // Slots: modifier (forced by 6), visible, onToggle, header and content. The last two are never
  // queried, so their bits come only from changed.
  val dirty =
    changed or 6 or (if (composer.h(visible)) 32 else 16) or (if (composer.i(onToggle)) 256 else 128)
  // 9362 (0x2492) needs bits 10 and 13 from the caller as well; without them the body always runs.
  val modifierResult: t0.t_2?
  if ((dirty and 0x2493) == 9362 && composer.C()) {
    composer.S()
    modifierResult = modifier
  } else {
    composer.Z(5004770)
    // The click lambda is rebuilt only when onToggle is reported changed (bits equal 256).
    val toggleChanged = (dirty and 0x380) == 256
    var click = composer.M()
    if (toggleChanged || click == h0.k_2.a) {
      click = { onToggle() }
      composer.k0(click)
    }
    @Suppress("UNCHECKED_CAST")
    val onClick = click as () -> Unit
    composer.p(false)
    val base = t0.q_2.a
    val columnModifier =
      androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.a_2.e(base, null, onClick, 7), 1.0f)
    val columnPolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
    val keyHash = composer.P
    val localMap: h0_2 = composer.m()
    val materialized = t0.a_2.c(composer, columnModifier)
    val nodeFactory = S0.j_2.b
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(S0.j_2.g, composer, columnPolicy)
    h0.b_2.C(S0.j_2.f, composer, localMap)
    val setKeyHash = S0.j_2.j
    if (composer.O || composer.M() != keyHash) {
      F_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    h0.b_2.C(S0.j_2.d, composer, materialized)
    val visibleBits = dirty and 0x70
    // visible's own bits are passed as expanded's slot, and 0x180 marks header as given, so
    // collapsibleContent queries neither.
    collapsibleContent(null, visible, header, composer, visibleBits or 0x180)
    // The same visible flag drives both the header row and this content, so both switch together
    // on one onToggle.
    androidx.compose.animation.b_2.b(
      visible,
      androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(base, 1.0f), 1.0f),
      null,
      null,
      null,
      p0.e_2.e(-1812245332, AnimatedVisibilityContent(content, 1), composer),
      composer,
      0x180186 or visibleBits,
    )
    composer.p(true)
    modifierResult = base
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ ->
      toggleableSection(modifierResult, visible, onToggle, header, content, restarted, changed or 1)
    }
  }
}

/**
 * Header row for toggleableSection: expanded shows a fixed caption in place of the header lambda,
 * collapsed shows the header with weight 1. A 24 arrow icon follows in both cases.
 */
fun collapsibleContent(
  modifier: t0.t_2?,
  expanded: Boolean,
  header: p0.d,
  composer: h0.o,
  changed: Int,
) {
  composer.b0(-1315519387)
  // Like expandToggle, the modifier slot is forced and the layout is built from t0.q_2.a, which is
  // also what a restart passes back.
  var dirty = changed or 6
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.h(expanded)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.i(header)) 256 else 128)
  }
  val modifierResult: t0.t_2?
  if ((dirty and 0x93) == 146 && composer.C()) {
    composer.S()
    modifierResult = modifier
  } else {
    val icon = if (expanded) G3.h_2.s() else E3.a_2.u()
    val base = t0.q_2.a
    val rowModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
    val rowPolicy: k0_2 = i0_2.a(L.i.f, t0.c_2.v, composer, 54)
    val keyHash = composer.P
    val localMap: h0_2 = composer.m()
    val materialized = t0.a_2.c(composer, rowModifier)
    val nodeFactory = S0.j_2.b
    composer.d0()
    if (composer.O) {
      composer.l(nodeFactory)
    } else {
      composer.n0()
    }
    h0.b_2.C(S0.j_2.g, composer, rowPolicy)
    h0.b_2.C(S0.j_2.f, composer, localMap)
    val setKeyHash = S0.j_2.j
    if (composer.O || composer.M() != keyHash) {
      F_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    h0.b_2.C(S0.j_2.d, composer, materialized)
    // While expanded, the caption replaces the header entirely; the header lambda is invoked only
    // while collapsed.
    if (expanded) {
      composer.Z(-691024168)
      h3_2.b(
        "Transfer times after arrival at stop:",
        null,
        0L,
        0L,
        null,
        null,
        0L,
        null,
        0L,
        0,
        false,
        0,
        0,
        (composer.k(p3.a) as o3_2).o,
        composer,
        6,
        0,
        65534,
      )
      composer.p(false)
    } else {
      composer.Z(-690861883)
      if (!(1.0f > 0.0)) {
        M.a_2.a("invalid weight; must be greater than zero")
      }
      // Header's bits are moved from 7-9 into slot 4-6 for the lambda, after the weight modifier.
      header.invoke(LayoutWeightElement(1.0f, true), composer, (dirty shr 3) and 0x70)
      composer.p(false)
    }
    // This icon gets size 24 and tint q, where expandToggle uses 32 and tint i.
    val iconModifier = androidx.compose.foundation.layout.c_2.i(base, 24f)
    val tint = (composer.k(M_2.a) as K_2).q
    f.a_2.b(icon, "Expand or collapse", iconModifier, A0.j_2(5, tint), composer, 432, 56)
    composer.p(true)
    modifierResult = base
  }
  val scope: m0_2? = composer.u()
  if (scope != null) {
    scope.d = { restarted, _ -> collapsibleContent(modifierResult, expanded, header, restarted, changed or 1) }
  }
}

/**
 * Theme check: true only when A0.H_2.p of the receiver's n is strictly above 0.5.
 */
fun K_2.isCompactLayout(composer: h0.o): Boolean {
  composer.Z(831236882)
  // Strictly greater, so a result of exactly 0.5 gives false.
  val result = A0.H_2.p(n) > 0.5
  composer.p(false)
  return result
}
