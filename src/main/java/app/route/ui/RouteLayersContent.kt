/*
 * Sets up three map layers, tagged "routes", "trip" and "route-outlines", plus effect objects,
 * each time invoke runs. invoke first gets a ConfigureMapView and a ViewModelEffect. Then, for
 * each layer, it reuses the object returned by loading.M(), or creates one when M() returns the
 * h0.k_2.a sentinel and stores it with k0. It sets that object's properties, changes some of them
 * according to selectedType, and passes it on with its source and tag. A last section builds two
 * objects per selected kind from routeIds, viewModel, viewportState and a width: fitRouteCamera
 * for TRIP, RouteCameraFitLambda for ROUTE and FocusStationOnMap for STATION.
 */
package app.route.ui

import android.graphics.Color
import app.billing.TransitViewModel
import app.effects.ViewModelEffect
import app.util.function.ComposeLambda3
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

/**
 * Each constructor value is read on every invoke call. routeIds must hold at least one id whenever
 * selectedType is STATION, TRIP or ROUTE, because those branches call first(), which throws
 * NoSuchElementException on an empty list.
 */
class RouteLayersContent(
    val viewModel: TransitViewModel,
    val routesSource: j5.a_2,
    val tripSource: j5.a_2,
    val routeOutlinesSource: j5.a_2,
    val selectedType: StopKind?,
    val routeIds: List<String>,
    val routeWidth: Float,
    val viewportState: MapViewportState,
    val tripWidth: Float,
    val darkMode: Boolean,
    val onClick: (Any?) -> Any?,
    overlappingState: app.tasks.M0_2<Boolean>,
    val visibleState: app.tasks.W_2<Boolean>,
) : ComposeLambda3 {

    /**
     * This is read only in the ROUTE branch. It is passed to shouldFadeOtherRoutes, and its value
     * decides whether "overlapping-route-ids" takes part in the opacity and filter expressions.
     */
    val overlappingState: app.tasks.M0_2<Boolean> = overlappingState

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val loading = p2 as h0.o
        val v = (p3 as Number).toInt()
        // Only bits 0x11 of p3 are tested. If p3 is 16, then 16 and 0x11 = 16, so the method exits
        // early when loading.C() is true. If p3 is 17 or 0, the masked value is 17 or 0, so the
        // full body always runs.
        if ((v and 0x11) == 16 && loading.C()) {
            loading.S()
            return Unit
        }

        // Every Z or a0 call below is matched by a later p(false). Here 36 closes at 43, 58 and 59
        // close at 65 and 162, and 165 and 166 close at 172 and 192. Keep these pairs balanced
        // when adding sections.
        loading.Z(1849434622)
        var initialEffect: Any? = loading.M()
        val empty = h0.k_2.a
        if (initialEffect === empty) {
            // This is created only when M() returns the sentinel. Unlike the ViewModelEffect
            // below, it has no dependency check, so it is never rebuilt after it has been stored.
            initialEffect = ConfigureMapView(3, null)
            loading.k0(initialEffect)
        }
        loading.p(false)
        O6.b_2.a(Unit, initialEffect, loading, 6)

        loading.Z(5004770)
        val viewModelValue = viewModel
        val viewModelChanged = loading.i(viewModelValue)
        var viewModelEffect: Any? = loading.M()
        // The effect is rebuilt when loading.i(viewModel) returns true, not only on the first
        // pass. This ties it to the current viewModel instance.
        if (viewModelChanged || viewModelEffect === empty) {
            viewModelEffect = ViewModelEffect(viewModelValue, null, 4)
            loading.k0(viewModelEffect)
        }
        loading.p(false)
        O6.b_2.a(Unit, viewModelEffect, loading, 6)

        // Layer drawing every route line
        loading.a0(986585308)
        loading.a0(-492369756)
        var routesLayerValue: Any? = loading.M()
        if (routesLayerValue === empty) {
            routesLayerValue = b5.l_2()
            loading.k0(routesLayerValue)
        }
        loading.p(false)
        val state = routesLayerValue as b5.l_2
        val routeFilter = state.Z
        val routeOpacity = state.H
        val routeColor = state.r
        // The cast requires state.a.value to hold an a5.e_2, or it throws ClassCastException. A
        // new FeatureClickHandler wrapping onClick is attached on every pass.
        a5.e_2.q(state.a.value as a5.e_2, FeatureClickHandler(onClick, 2))
        state.e.value = b5.h_2.c
        state.b.value = b5.f_2.c
        // This is the default color, taken from the feature's "color" property. STATION always
        // replaces it. ROUTE replaces it only when shouldFadeOtherRoutes returns true. Otherwise
        // it stays as set here.
        routeColor.value = T4.b_2(G7.d.Z(G7.d.D("color")))
        state.T.value = T4.e_2(
                G7.d.I(
                        G7.d.L(), G7.d.a0(),
                        q5.c_2(8L), q5.c_2(1L),
                        q5.c_2(11L), q5.c_2(1L),
                        q5.c_2(12L), q5.c_2(2L),
                        q5.c_2(13L), q5.c_2(5L)))
        // The first two pairs use the feature's "offset" property as it is. The pairs for 12 and
        // 13 combine it through G7.d.T with 1.5 and 3.
        state.F.value = T4.e_2(
                G7.d.I(
                        G7.d.L(), G7.d.a0(),
                        q5.c_2(8L), G7.d.D("offset"),
                        q5.c_2(11L), G7.d.D("offset"),
                        q5.c_2(12L), G7.d.T(G7.d.D("offset"), q5.c_2(1.5)),
                        q5.c_2(13L), G7.d.T(G7.d.D("offset"), q5.c_2(3L))))

        val selectedSource = selectedType
        val routeIdsValue = routeIds
        // This is the first of three `when` blocks on selectedType. StopKind values not listed
        // here fall into `else` and leave the opacity and filter set on the reused object
        // untouched. TRIP does the same.
        when (selectedSource) {
            null -> {
                routeOpacity.value = T4.e_2(1.0)
                routeFilter.value = a5.a_2.c
                state.b(b5.B_2.c)
            }
            StopKind.STATION -> {
                // If stationId has no entry in routeStops, both lists end up empty. Transfer ids
                // missing from the map add nothing. For example, station "A" with routes {R1, R2}
                // and transfers ["B"], where B has routes {R3}, gives stationRoutes [R1, R2] and
                // transferRoutes [R3]. Duplicates are kept in the ArrayList.
                val stationId = routeIdsValue.first()
                val stationRoutes = viewModelValue.routeStops.value[stationId]?.routes?.keys?.toList() ?: emptyList()
                val transfers = viewModelValue.routeStops.value[stationId]?.transfers ?: emptyList()
                val transferRoutes = ArrayList<String>()
                for (transferId in transfers) {
                    transferRoutes.addAll(viewModelValue.routeStops.value[transferId]?.routes?.keys ?: emptyList())
                }
                // The station's own routes keep their color, routes of transfer stations get the transfer color
                routeColor.value = T4.b_2(
                        G7.d.Y(
                                G7.d.H(G7.d.D("route-id"), y1.c_2.D(stationRoutes)),
                                G7.d.Z(G7.d.D("color")),
                                G7.d.Z(G7.d.D(if (darkMode) "transfer-color-dark" else "transfer-color-light"))))
                // stationRoutes and transferRoutes are each paired with 1, and 0 comes last. The
                // filter below is built from the same two route-id tests.
                routeOpacity.value = T4.e_2(
                        G7.d.Y(
                                G7.d.H(G7.d.D("route-id"), y1.c_2.D(stationRoutes)), q5.c_2(1L),
                                G7.d.H(G7.d.D("route-id"), y1.c_2.D(transferRoutes)), q5.c_2(1L),
                                q5.c_2(0L)))
                routeFilter.value = a5.a_2(
                        G7.d.s(
                                G7.d.H(G7.d.D("route-id"), y1.c_2.D(stationRoutes)),
                                G7.d.H(G7.d.D("route-id"), y1.c_2.D(transferRoutes))))
                state.b(b5.B_2.c)
            }
            StopKind.TRIP -> {
                state.b(b5.B_2.d)
            }
            StopKind.ROUTE -> {
                val routeId = routeIdsValue.first()
                val overlapping = overlappingState
                if (shouldFadeOtherRoutes(overlapping)) {
                    routeColor.value = T4.b_2(
                            G7.d.Y(
                                    G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                                    G7.d.Z(G7.d.D("color")),
                                    G7.d.Z(G7.d.D(if (darkMode) "faded-color-dark" else "faded-color-light"))))
                }
                // Also show routes that overlap the selected one when requested
                val opacity = if (overlapping.value) {
                    // In this form, routeId appears in two tests, each paired with 1, with 0 last.
                    // The second test puts the constant routeId first and the feature's
                    // "overlapping-route-ids" second, which is the reverse of the argument order
                    // used in the route-id tests.
                    G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)), q5.c_2(1L),
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("overlapping-route-ids")), q5.c_2(1L),
                            q5.c_2(0L))
                } else {
                    G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)), q5.c_2(1L),
                            q5.c_2(0L))
                }
                routeOpacity.value = T4.e_2(opacity)
                // This repeats the route-id tests of the opacity expression above for the same
                // overlapping.value, so features kept by the filter match the tests paired with 1.
                val filter = if (overlapping.value) {
                    G7.d.s(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("overlapping-route-ids")))
                } else {
                    G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId))
                }
                routeFilter.value = a5.a_2(filter)
                state.b(b5.B_2.c)
            }
            else -> {
            }
        }

        // Every property assignment on state happens before this call, which hands it over
        // together with routesSource and the "routes" tag.
        com.google.android.gms.internal.measurement.V1_2.d(routesSource, "routes", state, loading, 56)
        loading.p(false)

        // Layer drawing the selected trip
        loading.a0(986585308)
        loading.a0(-492369756)
        var tripLayerValue: Any? = loading.M()
        if (tripLayerValue === empty) {
            tripLayerValue = b5.l_2()
            loading.k0(tripLayerValue)
        }
        loading.p(false)
        // The trip layer has no selection logic. Its color, width pairs and offset are set the
        // same way on every pass.
        val tripLayer = tripLayerValue as b5.l_2
        tripLayer.e.value = b5.h_2.c
        tripLayer.b.value = b5.f_2.c
        tripLayer.r.value = T4.b_2(G7.d.D("color"))
        tripLayer.T.value = T4.e_2(
                G7.d.I(
                        G7.d.L(), G7.d.a0(),
                        q5.c_2(8L), q5.c_2(1.0),
                        q5.c_2(11L), q5.c_2(1.0),
                        q5.c_2(12L), q5.c_2(2.0),
                        q5.c_2(13L), q5.c_2(5.0)))
        tripLayer.F.value = T4.e_2(
                G7.d.I(
                        G7.d.L(), G7.d.a0(),
                        q5.c_2(8L), G7.d.D("offset"),
                        q5.c_2(11L), G7.d.D("offset"),
                        q5.c_2(12L), G7.d.T(G7.d.D("offset"), q5.c_2(1.5)),
                        q5.c_2(13L), G7.d.T(G7.d.D("offset"), q5.c_2(3.0))))
        com.google.android.gms.internal.measurement.V1_2.d(tripSource, "trip", tripLayer, loading, 56)
        loading.p(false)

        // Symbol layer drawing the route outlines
        loading.a0(830656548)
        loading.a0(-492369756)
        var outlinesLayerValue: Any? = loading.M()
        if (outlinesLayerValue === empty) {
            outlinesLayerValue = b5.p_2()
            loading.k0(outlinesLayerValue)
        }
        loading.p(false)
        val outlines = outlinesLayerValue as b5.p_2
        val outlineOffset = outlines.I
        outlines.z.value = a5.b_2(g4.b_2.H("-"))
        outlines.K.value = T4.e_2(2.0)
        outlines.P.value = T4.e_2(10.0)
        outlines.s.value = b5.q_2.c
        outlines.u.value = T4.e_2(1.0)
        outlines.t.value = T4.e_2(1.0)
        // Color.parseColor reads the six-digit hex string as an opaque ARGB int (0xFFAAAAAA),
        // which is then wrapped in a Compose Color.
        outlines.t0.value = T4.b_2(androidx.compose.ui.graphics.Color(Color.parseColor("#aaaaaa")))
        outlines.H0.value = T4.e_2(0.01)
        outlines.x.value = T4.a_2(true)
        when (selectedSource) {
            null -> {
                // With no selection, the outline offset comes from three feature keys paired with
                // 8, 10 and 12. STATION leaves outlineOffset as it already was, and TRIP and ROUTE
                // replace it with [0.0, 0.0].
                outlineOffset.value = T4.c_2(
                        G7.d.I(
                                G7.d.L(), G7.d.a0(),
                                q5.c_2(8L), G7.d.D("outline-offset-small"),
                                q5.c_2(10L), G7.d.D("outline-offset-medium"),
                                q5.c_2(12L), G7.d.D("outline-offset-large")))
                outlines.r(b5.B_2.c)
                outlines.b(a5.a_2.c)
            }
            StopKind.STATION -> {
                outlines.r(b5.B_2.d)
                outlines.b(a5.a_2.c)
            }
            StopKind.TRIP -> {
                // The TRIP and ROUTE branches set the outlines identically: a zero offset and a
                // filter limited to features whose "route-id" relates to the first routeId.
                val routeId = routeIdsValue.first()
                outlineOffset.value = T4.c_2(y1.c_2.D(listOf(0.0, 0.0)))
                outlines.r(b5.B_2.c)
                outlines.b(a5.a_2(G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId))))
            }
            StopKind.ROUTE -> {
                val routeId = routeIdsValue.first()
                outlineOffset.value = T4.c_2(y1.c_2.D(listOf(0.0, 0.0)))
                outlines.r(b5.B_2.c)
                outlines.b(a5.a_2(G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId))))
            }
            else -> {
            }
        }
        // This call uses q0_2.k, not the V1_2.d used for the other two layers, and passes
        // routeOutlinesSource with the "route-outlines" tag.
        com.google.android.gms.internal.play_billing.q0_2.k(routeOutlinesSource, "route-outlines", outlines, loading, 56)
        loading.p(false)

        val tripWidthValue = tripWidth
        val routeWidthValue = routeWidth
        val visible = visibleState
        val camera = viewportState
        when (selectedSource) {
            StopKind.TRIP -> {
                loading.Z(1371604951)
                val isVisible = visible.value
                loading.Z(-1224400529)
                // `or` on Boolean is not short-circuiting, so all four checks (i, i, d, g) run on
                // every pass, whatever the earlier ones return. Both objects are rebuilt when
                // routeIds, viewModel, the relevant width or viewportState changes.
                val visibleEffectChanged = loading.i(routeIdsValue) or loading.i(viewModelValue) or
                        loading.d(routeWidthValue) or loading.g(camera)
                var visibleEffect: Any? = loading.M()
                if (visibleEffectChanged || visibleEffect === empty) {
                    visibleEffect = fitRouteCamera(routeIds, viewModel, viewportState, routeWidth)
                    loading.k0(visibleEffect)
                }
                loading.p(false)
                // For TRIP, the routeWidth object is passed with isVisible and routeIdsValue
                // through O6.b_2.b. ROUTE and STATION pass isVisible through O6.b_2.a without the
                // ids.
                O6.b_2.b(isVisible, routeIdsValue, visibleEffect, loading, 0)
                loading.Z(-1224400529)
                val cameraEffectChanged = loading.i(routeIdsValue) or loading.i(viewModelValue) or
                        loading.d(tripWidthValue) or loading.g(camera)
                var cameraEffect: Any? = loading.M()
                if (cameraEffectChanged || cameraEffect === empty) {
                    cameraEffect = fitRouteCamera(routeIds, viewModel, viewportState, tripWidth)
                    loading.k0(cameraEffect)
                }
                loading.p(false)
                // In every handled kind, the tripWidth object is passed with Unit and
                // routeIdsValue. Only its width differs from the visibility object built just
                // above.
                O6.b_2.b(Unit, routeIdsValue, cameraEffect, loading, 6)
                loading.p(false)
            }
            StopKind.ROUTE -> {
                loading.Z(1374008660)
                val isVisible = visible.value
                loading.Z(-1224400529)
                val visibleEffectChanged = loading.i(routeIdsValue) or loading.i(viewModelValue) or
                        loading.d(routeWidthValue) or loading.g(camera)
                var visibleEffect: Any? = loading.M()
                if (visibleEffectChanged || visibleEffect === empty) {
                    visibleEffect = RouteCameraFitLambda(routeIds, viewModel, viewportState, routeWidth)
                    loading.k0(visibleEffect)
                }
                loading.p(false)
                O6.b_2.a(isVisible, visibleEffect, loading, 0)
                loading.Z(-1224400529)
                val cameraEffectChanged = loading.i(routeIdsValue) or loading.i(viewModelValue) or
                        loading.d(tripWidthValue) or loading.g(camera)
                var cameraEffect: Any? = loading.M()
                if (cameraEffectChanged || cameraEffect === empty) {
                    cameraEffect = RouteCameraFitLambda(routeIds, viewModel, viewportState, tripWidth)
                    loading.k0(cameraEffect)
                }
                loading.p(false)
                O6.b_2.b(Unit, routeIdsValue, cameraEffect, loading, 6)
                loading.p(false)
            }
            StopKind.STATION -> {
                loading.Z(1376084668)
                val isVisible = visible.value
                loading.Z(-1224400529)
                val visibleEffectChanged = loading.i(routeIdsValue) or loading.i(viewModelValue) or
                        // STATION makes the same four checks as the other kinds, but calls
                        // g(camera) before d(width).
                        loading.g(camera) or loading.d(routeWidthValue)
                var visibleEffect: Any? = loading.M()
                if (visibleEffectChanged || visibleEffect === empty) {
                    visibleEffect = FocusStationOnMap(routeIds, viewModel, viewportState, routeWidth, null)
                    loading.k0(visibleEffect)
                }
                loading.p(false)
                O6.b_2.a(isVisible, visibleEffect, loading, 0)
                loading.Z(-1224400529)
                val cameraEffectChanged = loading.i(routeIdsValue) or loading.i(viewModelValue) or
                        loading.g(camera) or loading.d(tripWidthValue)
                var cameraEffect: Any? = loading.M()
                if (cameraEffectChanged || cameraEffect === empty) {
                    cameraEffect = FocusStationOnMap(routeIds, viewModel, viewportState, tripWidth, null)
                    loading.k0(cameraEffect)
                }
                loading.p(false)
                O6.b_2.b(Unit, routeIdsValue, cameraEffect, loading, 6)
                loading.p(false)
            }
            else -> {
                // Kinds other than TRIP, ROUTE and STATION, including null, only open and close a
                // section here, so no camera object is built.
                loading.Z(1377289762)
                loading.p(false)
            }
        }
        return Unit
    }
}
