package app.transit3

import A0.r_2
import B.F_2
import D.g_2
import F.A0_2
import F.Z
import F.w_2
import H.b0
import T.D_2
import T.f0_2
import T0.X_2
import X.M_2
import X.N_2
import X.l_2
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.glance.appwidget.protobuf.a0
import app.billing.TransitViewModel
import app.display.DisplayRoute
import app.display.DisplayRouteWithDepartureTimes
import app.display.DisplayStationWithDepartureTimes
import app.routes.ui.RoutesDialogContent
import app.routes.ui.RoutesDialogRecomposer
import app.routes.ui.SummaryClickAction
import app.routes.ui.SummaryComposables
import app.routes.ui.SummaryRecomposer
import app.trains.ui.TrainRowKt
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.v1_2
import com.mapbox.maps.LayerPosition
import d1.U_2
import d1.z_2
import e0.I1_2
import e0.h3_2
import e0.o3_2
import e0.p3
import java.io.IOException
import L.i0_2

abstract class TransitComposeUtils {
	companion object {
		@JvmStatic
		fun RoutesDialog(
			routesViewModel: TransitViewModel,
			onRouteClick: Function1<*, *>?,
			onDismissRequest: () -> Unit,
			composer: h0.o,
			changed: Int,
		) {
			composer.b0(665908136)
			// The composer.i results fill the 2/4 and 16/32 slots. The body is skipped only when
			// both checks return false, changed carries 0x80 but not bit 0, and composer.C() is
			// true. Example: changed = 0x80 with both checks false gives (2|0x80|16) and 0x93 =
			// 146.
			if ((((if (composer.i(routesViewModel)) 4 else 2) or changed or (if (composer.i(onRouteClick)) 32 else 16)) and 0x93) == 146 && composer.C()) {
				composer.S()
			} else {
				val uiState = a0.l(routesViewModel.uiState, composer)
				val properties = t1.m_2(3)
				// The dialog gets onDismissRequest, the base modifier combined with 0.9f, the
				// properties, and a content lambda built from a RoutesDialogContent that holds the
				// view model, the click handler, the dismiss callback and the collected state.
				e0.b_2.a(
					onDismissRequest, androidx.compose.foundation.layout.c_2.c(t0.q_2.a, 0.9f), properties,
					p0.e_2.e(1994594786, RoutesDialogContent(routesViewModel, onRouteClick, onDismissRequest, uiState, 1), composer),
					composer, 3510, 0,
				)
			}
			// This runs after either branch, so a skipped call also stores a
			// RoutesDialogRecomposer. It holds the same arguments and the caller's original
			// changed flags, not the computed ones.
			val scope = composer.u()
			if (scope != null) {
				scope.d = RoutesDialogRecomposer(routesViewModel, onRouteClick, onDismissRequest, changed, 0)
			}
		}

		@JvmStatic
		fun StyleLayerPositionContent(layerPosition: LayerPosition, content: ((h0.o, Int) -> Unit)?, composer: h0.o, changed: Int) {
			composer.b0(1402746538)
			val applier = composer.a_3
			// isMapApplier and the safe cast below test the same type. The method leaves without
			// an exception only when the applier is an N4.b_2.
			val isMapApplier = applier is N4.b_2
			var result: Unit? = null
			if ((applier as? N4.b_2) != null) {
				val factory = X_2(8, layerPosition)
				composer.a0(-548224868)
				if (!isMapApplier) {
					h0.b_2.v()
					throw NullPointerException()
				}
				composer.X()
				// This is the same branch as in the other node-emitting methods here: composer.l
				// receives the factory when composer.O is set, and composer.n0 runs otherwise.
				if (composer.O) {
					composer.l(factory)
				} else {
					composer.n0()
				}
				// A null content emits nothing between the opening call and the closing p calls.
				// Non-null content gets 0 as its changed flags.
				content?.invoke(composer, 0)
				composer.p(true)
				composer.p(false)
				result = Unit
			}
			// result is still null only when the applier had another type, and that case ends in
			// this exception.
			if (result == null) {
				throw IllegalStateException("Illegal use of StyleLayerPosition composable outside of MapboxMapComposable")
			}
			// Unlike RoutesDialog, this returns directly when the scope is null. Otherwise the
			// stored F.u_2 keeps layerPosition, content and the caller's changed.
			val scope = composer.u() ?: return
			scope.d = F.u_2(changed, 16, layerPosition, content)
		}

		@JvmStatic
		fun ComposeTextStyled(
			text: String,
			modifier: a2.o?,
			style: l2.f_2?,
			maxLines: Int,
			composer: h0.o,
			changed: Int,
			defaults: Int,
		) {
			var glanceModifier = modifier
			var lines = maxLines
			composer.b0(-192911377)
			// Slot 0x6 holds text. When the caller left the slot empty, composer.g chooses between
			// 4 and 2; otherwise changed is used as is.
			var dirty = if ((changed and 6) == 0) {
				(if (composer.g(text)) 4 else 2) or changed
			} else {
				changed
			}
			val modifierDefaulted = defaults and 2
			// A defaulted modifier (defaults bit 2) forces 0x30. style has no defaults bit and is
			// always checked, giving 256 or 128.
			dirty = (if (modifierDefaulted != 0) dirty or 0x30 else dirty or (if (composer.g(glanceModifier)) 32 else 16)) or
				(if (composer.g(style)) 256 else 128)
			// maxLines uses defaults bit 8 and slot 0xc00. A slot the caller already filled is
			// kept without asking composer.e.
			val maxLinesDefaulted = defaults and 8
			if (maxLinesDefaulted != 0) {
				dirty = dirty or 0xc00
			} else if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.e(lines)) 2048 else 1024)
			}
			// Skipping needs every slot at its low bit and bit 0 clear. Example: unchanged text
			// (2), defaulted modifier (0x30 masks to 0x10), unchanged style (128) and defaulted
			// maxLines (0xc00 masks to 0x400) give 0x492 = 1170.
			if ((dirty and 0x493) == 1170 && composer.C()) {
				composer.S()
			} else {
				composer.U()
				// Defaults are applied only on the else path. When changed bit 1 is set and
				// composer.A() is false, the caller's modifier and maxLines are kept.
				if ((changed and 1) != 0 && !composer.A()) {
					composer.S()
				} else {
					if (modifierDefaulted != 0) {
						glanceModifier = a2.m_2.a
					}
					if (maxLinesDefaulted != 0) {
						// A defaulted maxLines reaches the node as Int.MAX_VALUE, not as the value
						// passed in.
						lines = Int.MAX_VALUE
					}
				}
				composer.q()
				val factory = l2.c_2.m
				composer.a0(-1115894518)
				composer.a0(1886828752)
				// The applier must be an a2.b_2. Any other type ends in h0.b_2.v() and a
				// NullPointerException before a node is emitted.
				if (composer.a_3 !is a2.b_2) {
					h0.b_2.v()
					throw NullPointerException()
				}
				composer.X()
				if (composer.O) {
					composer.l(X_2(factory))
				} else {
					composer.n0()
				}
				// text, modifier and style pass through h0.b_2.C with their l2.d setters, in that
				// order, once the node exists.
				h0.b_2.C(l2.d.n, composer, text)
				h0.b_2.C(l2.d.o, composer, glanceModifier)
				h0.b_2.C(l2.d.p, composer, style)
				val setMaxLines = l2.d.q
				// maxLines is compared with the value composer.M() returns. It is stored with k0
				// and written only on the first pass or when the two differ.
				if (composer.O || composer.M() != lines) {
					composer.k0(lines)
					composer.c(lines, setMaxLines)
				}
				composer.p(true)
				composer.p(false)
				composer.p(false)
			}
			// finalModifier captures the modifier after defaulting. The stored l2.e_2 therefore
			// gets the resolved modifier and lines, together with the untouched changed and
			// defaults.
			val finalModifier = glanceModifier
			val scope = composer.u()
			if (scope != null) {
				scope.d = l2.e_2(text, finalModifier, style, lines, changed, defaults)
			}
		}

		@JvmStatic
		fun RouteSelectionField(isStartHandle: Boolean, direction: o1.j_2, manager: M_2, composer: h0.o, changed: Int) {
			composer.b0(-1344558920)
			// The slots are isStartHandle in 0x6 (via composer.h), direction in 0x30 (via
			// composer.g) and manager in 0x180 (via composer.i). A slot the caller already filled
			// is not rechecked.
			var dirty = if ((changed and 6) == 0) {
				(if (composer.h(isStartHandle)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.g(direction)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.i(manager)) 256 else 128)
			}
			// composer.P receives bit 0 and whether any slot left the 146 pattern. A false result
			// goes to composer.S() below.
			if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
				// handleFlag equals 4 only when isStartHandle's slot reports a change. That forces
				// both remembered objects below to be rebuilt.
				val handleFlag = dirty and 0xe
				val observerInvalid = (handleFlag == 4) or composer.g(manager)
				var rememberedObserver = composer.M()
				val empty = h0.k_2.a
				// Every remembered value here keeps what composer.M() returns. A new one is built
				// and stored with k0 only when a key changed or the value is the h0.k_2.a
				// sentinel.
				if (observerInvalid || rememberedObserver === empty) {
					rememberedObserver = X.J_2(manager, isStartHandle)
					composer.k0(rememberedObserver)
				}
				val dragObserver = rememberedObserver as f0_2
				val providerInvalid = (handleFlag == 4) or composer.i(manager)
				var rememberedProvider = composer.M()
				if (providerInvalid || rememberedProvider === empty) {
					rememberedProvider = N_2(manager, isStartHandle)
					composer.k0(rememberedProvider)
				}
				val offsetProvider = rememberedProvider as l_2
				val collapsed = U_2.f(manager.k().b)
				// The selection range packs start in the high and end in the low 32 bits.
				val offset = (if (isStartHandle) manager.k().b shr 32 else manager.k().b and 0xffffffffL).toInt()
				// lineHeight stays 0f unless all of these hold: a state exists, a layout result
				// exists, the offset is non-negative, the text is non-empty, and the offset is no
				// greater than multiParagraph.c(line, false).
				var lineHeight = 0f
				val state = manager.d
				if (state != null) {
					val layoutResult = state.d()
					if (layoutResult != null) {
						val textLayout = layoutResult.a
						if (offset >= 0) {
							val input = textLayout.a
							val multiParagraph = textLayout.b
							if (input.a.n.length != 0) {
								val line = Math.min(multiParagraph.d(offset), Math.min(multiParagraph.b - 1, multiParagraph.f - 1))
								if (offset <= multiParagraph.c(line, false)) {
									multiParagraph.m(line)
									val paragraphInfos = multiParagraph.h
									val paragraphInfo = paragraphInfos.get(d1.t_2.e(paragraphInfos, line)) as z_2
									val paragraph = paragraphInfo.a
									val localLine = line - paragraphInfo.d
									val layout = paragraph.d
									lineHeight = layout.e(localLine) - layout.g(localLine)
								}
							}
						}
					}
				}
				// The pointer handler is keyed only on dragObserver, so it is rebuilt whenever a
				// new observer was created above.
				val handlerInvalid = composer.i(dragObserver)
				var rememberedHandler = composer.M()
				if (handlerInvalid || rememberedHandler === empty) {
					rememberedHandler = F.g_2(5, dragObserver)
					composer.k0(rememberedHandler)
				}
				// (dirty shl 3) and 0x3f0 moves isStartHandle's bits from 0xe to 0x70, moves
				// direction's bits from 0x70 to 0x380, and drops manager's bits. Example: dirty
				// 0x24 becomes 0x120.
				t1_2.d(
					offsetProvider, isStartHandle, direction, collapsed, 0L, lineHeight,
					M0.D_2.a(dragObserver, rememberedHandler as PointerInputEventHandler), composer, (dirty shl 3) and 0x3f0,
				)
			} else {
				composer.S()
			}
			val scope = composer.u()
			if (scope != null) {
				scope.d = X.f_2(isStartHandle, direction, manager, changed)
			}
		}

		@JvmStatic
		fun HandleBackPress(enabled: Boolean, onBack: () -> Unit, composer: h0.o, changed: Int) {
			composer.b0(-361453782)
			// The slots are enabled in 0x6 and onBack in 0x30. The body is skipped only when
			// (dirty and 0x13) == 18 and composer.C() is true.
			val flags = if ((changed and 6) == 0) {
				(if (composer.h(enabled)) 4 else 2) or changed
			} else {
				changed
			}
			val dirty = if ((changed and 0x30) == 0) flags or (if (composer.g(onBack)) 32 else 16) else flags
			if ((dirty and 0x13) == 18 && composer.C()) {
				composer.S()
			} else {
				val currentOnBack = h0.b_2.B(onBack, composer)
				composer.a0(-971159753)
				var rememberedCallback = composer.M()
				val empty = h0.k_2.a
				// The callback is created once, from the first enabled value. Only the sentinel
				// check guards it; there are no other keys.
				if (rememberedCallback === empty) {
					rememberedCallback = c.c_2(currentOnBack, enabled)
					composer.k0(rememberedCallback)
				}
				val backCallback = rememberedCallback as c.c_2
				composer.p(false)
				composer.a0(-971159481)
				// The side effect is rebuilt when backCallback or enabled changes, so R.c_2 is the
				// step that receives later enabled values.
				val sideEffectInvalid = composer.g(backCallback) or composer.h(enabled)
				var rememberedSideEffect = composer.M()
				if (sideEffectInvalid || rememberedSideEffect === empty) {
					rememberedSideEffect = R.c_2(backCallback, enabled, 2)
					composer.k0(rememberedSideEffect)
				}
				val sideEffect = rememberedSideEffect as () -> Unit
				composer.p(false)
				h0.b_2.k(sideEffect, composer)
				// Composition fails here when c.f_2.a returns no owner.
				val dispatcherOwner = c.f_2.a(composer)
					?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
				val dispatcher = dispatcherOwner.a()
				val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.u_2
				composer.a0(-971159120)
				// The g_2 effect is recreated when the dispatcher, the lifecycle owner or the
				// callback changes. It is then passed to h0.b_2.d together with the owner and the
				// dispatcher.
				val effectInvalid = composer.g(dispatcher) or composer.g(lifecycleOwner) or composer.g(backCallback)
				var rememberedEffect = composer.M()
				if (effectInvalid || rememberedEffect === empty) {
					rememberedEffect = g_2(dispatcher, lifecycleOwner, backCallback, 18)
					composer.k0(rememberedEffect)
				}
				val effect = rememberedEffect as Function1<*, *>
				composer.p(false)
				h0.b_2.d(lifecycleOwner, dispatcher, effect, composer)
			}
			val scope = composer.u()
			if (scope != null) {
				scope.d = D_2(enabled, onBack, changed, 1)
			}
		}

		@JvmStatic
		fun TrainsSummaryContent(trainCounts: Map<*, Int>, routes: Map<*, *>, modifier: t0.t_2, composer: h0.o, changed: Int) {
			val centerVertically = t0.c_2.w
			composer.b0(-44998036)
			// The skip rule is the same as in RoutesDialog: both composer.i checks return false,
			// changed supplies 0x80, and composer.C() is true.
			if (((changed or (if (composer.i(trainCounts)) 4 else 2) or (if (composer.i(routes)) 32 else 16)) and 0x93) == 146 && composer.C()) {
				composer.S()
			} else {
				// This sums all counts. An empty map gives 0, and the count row then reads "**0**
				// trains".
				val trainCount = trainCounts.values.sum()
				// Each element is cast to DisplayRoute in the list below, so any other element
				// type fails there with a ClassCastException.
				val topTrains = V1_2.z(trainCounts, routes) as Iterable<*>
				val filledModifier = modifier.d(androidx.compose.foundation.layout.c_2.c)
				val padding = 20f
				val paddedModifier = androidx.compose.foundation.layout.b_2.j(filledModifier, padding, padding)
				val columnArrangement = L.i.f
				val startAlignment = t0.c_2.y
				val columnPolicy = L.q_2.a(columnArrangement, startAlignment, composer, 6)
				val columnKey = composer.P
				val columnLocals = composer.m()
				val columnModifier = t0.a_2.c(composer, paddedModifier)
				val nodeFactory = S0.j_2.b
				// Every node in this method is emitted the same way. The policy, composite key and
				// locals are read first; then come d0, the l/n0 branch, and the four S0.j_2
				// setters. Each d0 here is matched by a later p(true).
				composer.d0()
				if (composer.O) {
					composer.l(nodeFactory)
				} else {
					composer.n0()
				}
				val setMeasurePolicy = S0.j_2.g
				h0.b_2.C(setMeasurePolicy, composer, columnPolicy)
				val setLocals = S0.j_2.f
				h0.b_2.C(setLocals, composer, columnLocals)
				val setCompositeKey = S0.j_2.j
				// The composite key is rewritten only on the first pass or when the remembered
				// value differs from composer.P.
				if (composer.O || composer.M() != columnKey) {
					F_2.t(columnKey, composer, columnKey, setCompositeKey)
				}
				val setModifier = S0.j_2.d
				h0.b_2.C(setModifier, composer, columnModifier)
				val baseModifier = t0.q_2.a

				// Header row: icon and title.
				val headerModifier = androidx.compose.foundation.layout.c_2.e(baseModifier, 1f)
				val headerPolicy = i0_2.a(columnArrangement, centerVertically, composer, 54)
				val headerKey = composer.P
				val headerLocals = composer.m()
				val headerNodeModifier = t0.a_2.c(composer, headerModifier)
				composer.d0()
				if (composer.O) {
					composer.l(nodeFactory)
				} else {
					composer.n0()
				}
				h0.b_2.C(setMeasurePolicy, composer, headerPolicy)
				h0.b_2.C(setLocals, composer, headerLocals)
				if (composer.O || composer.M() != headerKey) {
					F_2.t(headerKey, composer, headerKey, setCompositeKey)
				}
				h0.b_2.C(setModifier, composer, headerNodeModifier)
				f.a_2.a(
					O2.u_2.q(2131230821, composer), null,
					E3.a_2.i(androidx.compose.foundation.layout.c_2.l(baseModifier, 60f), S.f_2.a(12f)), null, Q0.i.a, 0f, null,
					composer, 24624, 104,
				)
				val typographyLocal = p3.a
				val titleStyle = (composer.k(typographyLocal) as o3_2).d
				val titleWeight = h1.s_2.u
				val textColor = r_2.b
				h3_2.b("Report '25", null, textColor, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196998, 0, 65498)
				composer.p(true)
				L.b_2.c(composer, L.t_2.b(baseModifier, 2f))

				// Intro row with the action button.
				val introPolicy = i0_2.a(L.i.g(8f), centerVertically, composer, 54)
				val introKey = composer.P
				val introLocals = composer.m()
				val introNodeModifier = t0.a_2.c(composer, baseModifier)
				composer.d0()
				if (composer.O) {
					composer.l(nodeFactory)
				} else {
					composer.n0()
				}
				h0.b_2.C(setMeasurePolicy, composer, introPolicy)
				h0.b_2.C(setLocals, composer, introLocals)
				if (composer.O || composer.M() != introKey) {
					F_2.t(introKey, composer, introKey, setCompositeKey)
				}
				h0.b_2.C(setModifier, composer, introNodeModifier)
				h3_2.b(
					"In 2025, you have", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					(composer.k(typographyLocal) as o3_2).g, composer, 390, 0, 65530,
				)
				app.sync.Z(1849434622)
				// SummaryClickAction(4) has no key, so it is created only when the sentinel is
				// found.
				var rememberedClick = composer.M()
				if (rememberedClick === h0.k_2.a) {
					rememberedClick = SummaryClickAction(4)
					composer.k0(rememberedClick)
				}
				val onClick = rememberedClick as () -> Unit
				composer.p(false)
				I1_2.a(onClick, null, false, null, null, null, e0.t_2.b, SummaryComposables.iconContent, composer, 805306374, 382)
				composer.p(true)

				// Train count row.
				val countModifier = androidx.compose.foundation.layout.c_2.e(baseModifier, 1f)
				val countPolicy = i0_2.a(L.i.e, t0.c_2.v, composer, 6)
				val countKey = composer.P
				val countLocals = composer.m()
				val countNodeModifier = t0.a_2.c(composer, countModifier)
				composer.d0()
				if (composer.O) {
					composer.l(nodeFactory)
				} else {
					composer.n0()
				}
				h0.b_2.C(setMeasurePolicy, composer, countPolicy)
				h0.b_2.C(setLocals, composer, countLocals)
				if (composer.O || composer.M() != countKey) {
					F_2.t(countKey, composer, countKey, setCompositeKey)
				}
				h0.b_2.C(setModifier, composer, countNodeModifier)
				// The count is wrapped in double asterisks before it goes to v1_2.d. Example: 12
				// gives "**12** trains".
				v1_2.d(
					"**" + trainCount + "** trains", r_2.d,
					androidx.compose.foundation.layout.b_2.m(baseModifier, 0f, 10f, 0f, 0f, 13), composer, 432,
				)
				composer.p(true)
				L.b_2.c(composer, L.t_2.b(baseModifier, 1f))
				val listTitleStyle = (composer.k(typographyLocal) as o3_2).g
				h3_2.b(
					"Your top tracked trains...", null, textColor, 0L, null, h1.s_2.v, 0L, null, 0L, 0, false, 0, 0,
					listTitleStyle, composer, 196998, 0, 65498,
				)

				// Ranked list of the top trains.
				val listPolicy = L.q_2.a(L.i.c, startAlignment, composer, 6)
				val listKey = composer.P
				val listLocals = composer.m()
				val listNodeModifier = t0.a_2.c(composer, baseModifier)
				composer.d0()
				if (composer.O) {
					composer.l(nodeFactory)
				} else {
					composer.n0()
				}
				h0.b_2.C(setMeasurePolicy, composer, listPolicy)
				h0.b_2.C(setLocals, composer, listLocals)
				if (composer.O || composer.M() != listKey) {
					F_2.t(listKey, composer, listKey, setCompositeKey)
				}
				h0.b_2.C(setModifier, composer, listNodeModifier)
				app.sync.Z(137463040)
				// position is one-based, so the third route is labelled "3.". Each row is its own
				// node holding the rank, a spacer and a TrainRow.
				topTrains.forEachIndexed { index, item ->
					val position = index + 1
					val route = item as DisplayRoute
					val rowPolicy = i0_2.a(L.i.a, centerVertically, composer, 48)
					val rowKey = composer.P
					val rowLocals = composer.m()
					val rowNodeModifier = t0.a_2.c(composer, baseModifier)
					composer.d0()
					if (composer.O) {
						composer.l(nodeFactory)
					} else {
						composer.n0()
					}
					h0.b_2.C(setMeasurePolicy, composer, rowPolicy)
					h0.b_2.C(setLocals, composer, rowLocals)
					if (composer.O || composer.M() != rowKey) {
						F_2.t(rowKey, composer, rowKey, setCompositeKey)
					}
					h0.b_2.C(setModifier, composer, rowNodeModifier)
					val rank = "$position."
					val rankStyle = (composer.k(p3.a) as o3_2).g
					h3_2.b(rank, null, r_2.b, 0L, null, h1.s_2.u, 0L, null, 0L, 0, false, 0, 0, rankStyle, composer, 196992, 0, 65498)
					L.b_2.c(composer, androidx.compose.foundation.layout.b_2.k(baseModifier, 4f, 0f, 2))
					TrainRowKt.TrainRow(route, null, null, false, composer, 0, 14)
					composer.p(true)
				}
				composer.p(false)
				// These p(true) calls close the list node and then the outer column, with a 2f
				// spacer emitted between them.
				composer.p(true)
				L.b_2.c(composer, L.t_2.b(baseModifier, 2f))
				composer.p(true)
			}
			val scope = composer.u()
			if (scope != null) {
				scope.d = SummaryRecomposer(trainCounts, routes, modifier, changed, 2)
			}
		}

		@JvmStatic
		fun isBaklavaOrLater(): Boolean {
			// This is true on SDK 36 and above, and on SDK 35 only when the codename is "Baklava".
			// Example: SDK 35 with codename "REL" gives false.
			val sdk = Build.VERSION.SDK_INT
			return sdk >= 36 || sdk >= 35 && Build.VERSION.CODENAME == "Baklava"
		}

		@Volatile
		@JvmField
		var cachedVersionCode: Long = -1L

		@JvmStatic
		fun getAppVersionCode(context: Context): Long {
			// This is double-checked locking. The fast path skips the lock once any value is
			// stored, and the second check inside the lock stops two threads from both querying
			// PackageManager.
			if (cachedVersionCode != -1L) return cachedVersionCode
			synchronized(TransitComposeUtils::class.java) {
				if (cachedVersionCode == -1L) {
					// A null package name from Helpers.sharedInstance, or a NameNotFoundException,
					// caches 0L. Because 0L is not -1L, the lookup is not repeated afterwards.
					cachedVersionCode =
						try {
							val packageManager = context.packageManager
							val packageName = Helpers.sharedInstance(packageManager)
							packageName?.let {
								// MATCH_APEX is passed as the flag. The Long comes from
								// Helpers.createRect applied to the returned PackageInfo.
								Helpers.createRect(packageManager.getPackageInfo(it, PackageManager.MATCH_APEX))
							} ?: 0L
						} catch (e: PackageManager.NameNotFoundException) {
							0L
						}
				}
				return cachedVersionCode
			}
		}

		@JvmField
		var cachedDispatcher: G0.f_2? = null
		const val INITIALIZED_KEY: String = "proxy_notification_initialized"
		const val ENABLED_BY_DEFAULT_METADATA_KEY: String = "firebase_messaging_notification_delegation_enabled"

		@JvmStatic
		fun setupFirebaseNotificationDelegation(context: Context) {
			val sharedPreferences = a0.x(context)
			// The method returns at once when the stored boolean under INITIALIZED_KEY is true. A
			// missing entry reads as false.
			if (sharedPreferences.getBoolean(INITIALIZED_KEY, false)) {
				return
			}
			// The flag is true when the package manager or the metadata is missing, when the key
			// is absent, or when the lookup throws. Only an explicit metadata boolean can make it
			// false.
			val delegationEnabled: Boolean =
				try {
					val applicationContext = context.applicationContext
					val packageManager = applicationContext.packageManager
					if (packageManager != null) {
						val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName,
							PackageManager.GET_META_DATA.toInt())
						if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey(ENABLED_BY_DEFAULT_METADATA_KEY)) {
							applicationInfo.metaData.getBoolean(ENABLED_BY_DEFAULT_METADATA_KEY)
						} else {
							true
						}
					} else {
						true
					}
				} catch (e: PackageManager.NameNotFoundException) {
					true
				}
			// From API 29, the D4.w_2 task runs synchronously through run() with the flag and a
			// W3.m_2 completion. Older versions call W2.f_2.v(null) and do not use the flag.
			if (Build.VERSION.SDK_INT >= 29) {
				val completion = W3.m_2()
				D4.w_2(context, delegationEnabled, completion).run()
			} else {
				W2.f_2.v(null)
			}
		}

		@JvmStatic
		fun indexToOneBasedValue(index: Int): Int {
			// Indexes 0..5 map to 1..6. Any other index, including negatives, falls back to 1.
			// Example: 3 gives 4, and 6 gives 1.
			for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
				if (value - 1 == index) {
					return value
				}
			}
			return 1
		}

		// Packs two floats into one long: the first in the high, the second in the low 32 bits.
		@JvmStatic
		fun packFloatsToLong(
			first: Float,
			second: Float,
		): Long {
			// Example: 1.0f (0x3F800000) and 2.0f (0x40000000) pack to 0x3F80000040000000.
			val high = first.toRawBits().toLong() shl 32
			// The mask is needed because toLong sign-extends. -1.0f has raw bits 0xBF800000;
			// without the mask, every upper bit would be set and would overwrite first.
			val low = second.toRawBits().toLong() and 4294967295L
			return high or low
		}

		@JvmStatic
		fun withDefaultModifier(modifier: a2.o): a2.o {
			return modifier.d(h2.s_2(m2.e_2.a))
		}

		@JvmStatic
		fun verticalScrollModifier(modifier: t0.t_2, state: A0_2): t0.t_2 {
			val interactionSource = state.c
			// The a_2.j scroll modifier gets the state, the vertical orientation and the state's
			// own interaction source. ScrollingLayoutElement(state) is appended after it.
			return androidx.compose.foundation.a_2.j(modifier, state, b0.Vertical, true, null, interactionSource, true, null, null)
				.d(ScrollingLayoutElement(state))
		}

		@JvmStatic
		fun isUtf8TrailByte(value: Byte): Boolean {
			// As a signed byte, -65 is 0xBF, so this returns true for 0x00–0x7F and 0xC0–0xFF and
			// false for 0x80–0xBF. Example: 0x80 (-128) gives false, and 0xC3 (-61) gives true.
			return value > -65
		}

		@JvmStatic
		fun isNonContinuationByte(value: Byte): Boolean {
			// This uses the same comparison, and gives the same result, as isUtf8TrailByte.
			return value > -65
		}

		@JvmStatic
		fun hasUniformCornerRadius(rect: z0.d): Boolean {
			// rect.e packs two floats. The check needs its halves equal as raw bits and f, g and h
			// equal to e, so 0.0f and -0.0f count as different.
			val radius = rect.e
			return radius ushr 32 == (radius and 4294967295L) && radius == rect.f && radius == rect.g && radius == rect.h
		}

		@JvmStatic
		fun rememberScrollStateInstance(composer: h0.o): A0_2 {
			val inputs = arrayOfNulls<Any>(0)
			val saver = A0_2.i
			// The initializer is keyed on the constant 0, so it is built on the first pass and
			// reused after that.
			val invalid = composer.e(0)
			var rememberedInit = composer.M()
			if (invalid || rememberedInit === h0.k_2.a) {
				rememberedInit = Z(0, 2)
				composer.k0(rememberedInit)
			}
			return E3.a_2.H(inputs, saver, rememberedInit as () -> Any?, composer, 0, 4) as A0_2
		}

		@JvmStatic
		fun LifecycleBackHandler(
			lifecycleOwner: androidx.lifecycle.u_2,
			onEvent: Function1<*, *>,
			onDisposed: () -> Unit,
			composer: h0.o,
			changed: Int,
		) {
			composer.b0(-1868327245)
			// All three slots are always checked with composer.i, whatever changed already holds.
			val dirty = (if (composer.i(lifecycleOwner)) 4 else 2) or changed or
				(if (composer.i(onEvent)) 32 else 16) or (if (composer.i(onDisposed)) 256 else 128)
			if ((dirty and 0x93) == 146 && composer.C()) {
				composer.S()
			} else {
				// The effect is rebuilt when onEvent's slot reads 32, when onDisposed's slot reads
				// 256, or when composer.i reports a new lifecycleOwner.
				val invalid = ((dirty and 0x70) == 32) or composer.i(lifecycleOwner) or ((dirty and 0x380) == 256)
				var rememberedEffect = composer.M()
				if (invalid || rememberedEffect === h0.k_2.a) {
					rememberedEffect = g_2(lifecycleOwner, onEvent, onDisposed, 22)
					composer.k0(rememberedEffect)
				}
				h0.b_2.c(lifecycleOwner, rememberedEffect as Function1<*, *>, composer)
			}
			val scope = composer.u()
			if (scope != null) {
				scope.d = w_2(lifecycleOwner, onEvent, onDisposed, changed, 14, false)
			}
		}

		@JvmStatic
		fun averageWidth(layoutInfo: N.t_2): Int {
			val items = layoutInfo.k
			val size = (items as Collection<*>).size
			var total = 0
			for (index in 0 until size) {
				total += ((items as List<*>)[index] as N.u_2).n
			}
			// This is the integer mean of the n values plus layoutInfo.q, and an empty list throws
			// an ArithmeticException. Example: 100, 120 and 140 with q = 8 give 128, while 100 and
			// 101 truncate to 100.
			return total / (items as List<*>).size + layoutInfo.q
		}

		@JvmStatic
		fun createCornerRadii(
			left: Float,
			top: Float,
			right: Float,
			bottom: Float,
			cornerRadius: Long,
		): z0.d {
			// Unpacking and repacking through raw bits keeps cornerRadius's bit pattern. Because
			// all four corners get that one radius, hasUniformCornerRadius on the result depends
			// only on the two halves being equal.
			val x = Float.fromBits((cornerRadius shr 32).toInt())
			val y = Float.fromBits((cornerRadius and 4294967295L).toInt())
			val radius = x.toRawBits().toLong() shl 32 or (y.toRawBits()
				.toLong() and 4294967295L)
			return z0.d(left, top, right, bottom, radius, radius, radius, radius)
		}

		@JvmStatic
		fun withSizeModifier(modifier: a2.o, size: Float): a2.o {
			return modifier.d(h2.l_2(m2.c_2(size)))
		}

		@JvmStatic
		fun sizeModifier(size: Float): a2.o {
			// The same size goes into h2.s_2 here and into h2.l_2 in withSizeModifier, with s_2
			// applied first.
			return withSizeModifier(h2.s_2(m2.c_2(size)), size)
		}

		@JvmStatic
		@Throws(IOException::class)
		fun appendWithTransform(builder: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
			// A transform takes precedence over every type check, including for null values.
			if (transform != null) {
				builder.append(transform(value))
				return
			}
			// Without a transform, null goes through append(CharSequence), which writes "null".
			if (value == null || value is CharSequence) {
				builder.append(value as CharSequence?)
				return
			}
			// A Char is appended as a character, not through toString. Other values, such as 5,
			// become "5".
			if (value is Char) {
				builder.append(value)
				return
			}
			builder.append(value.toString())
		}

		@JvmStatic
		fun joinWithAnd(list: List<String>): String {
			// Examples: ["a"] gives "a", ["a","b"] gives "a and b", and ["a","b","c"] gives "a, b,
			// and c". An empty list gives an empty string.
			return when (list.size) {
				0 -> ""
				1 -> {
					list[0]
				}

				2 -> {
					list.joinToString(" and ")
				}

				else -> {
					list.dropLast(1).joinToString(", ") + ", and " + list.last()
				}
			}
		}

		@JvmStatic
		fun isOffsetWithinBounds(manager: M_2, isStartHandle: Boolean): Boolean {
			// This returns false when the state or its coordinates are null. Otherwise both
			// coordinates must lie inside the bounds from g4.b_2.G, edges included.
			val state = manager.d
			if (state != null) {
				val coordinates = state.c()
				if (coordinates != null) {
					val bounds = g4.b_2.G(coordinates)
					val position = manager.j(isStartHandle)
					val left = bounds.a
					val right = bounds.c
					// position uses the same layout as packFloatsToLong: x in the high 32 bits and
					// y in the low 32 bits. Example: bounds 0..100 by 0..50 with x = 100f and y =
					// 20f give true.
					val x = Float.fromBits((position shr 32).toInt())
					if (left <= x && x <= right) {
						val top = bounds.b
						val bottom = bounds.d
						val y = Float.fromBits((position and 0xffffffffL).toInt())
						if (top <= y && y <= bottom) {
							return true
						}
					}
				}
			}
			return false
		}
	}

	abstract fun setEnabledState(enabled: Boolean)

	abstract fun setActiveState(active: Boolean)
}
