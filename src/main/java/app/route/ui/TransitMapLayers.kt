/*
 * Builds the layers and style of a transit map from one class whose mode field decides what invoke
 * does. In mode 0, invoke calls renderMap, which configures three b5.p_2 objects in a fixed order
 * and hands each to q0_2.k with its source and its layer id: "stops", then "route-stops", then
 * "train-positions". In mode 1, invoke picks a style URI from isDarkTheme and keeps a
 * RouteOutlineLayerContent built from the same fields, recreating it when a tracked field changes.
 * It then runs that object on a new T4.h_2 and passes the result to G7.l_2.F. In renderMap,
 * selectionType (null, STATION, TRIP or ROUTE) and selectedIds decide the filters and per-feature
 * values of every layer, and the four app.tasks.M0_2 switches adjust them.
 */
package app.route.ui

import app.model3.StopIdNormalizer
import app.billing.TransitViewModel

/**
 * Composable content of the transit map. Mode 0 draws the "stops", "route-stops" and
 * "train-positions" symbol layers; mode 1 sets up the map style that hosts them.
 */
class TransitMapLayers private constructor(
    val mode: Int,
    val stopsSource: j5.a_2,
    val routeStopsSource: j5.a_2,
    val trainPositionsSource: j5.a_2,
    val isDarkTheme: Boolean,
    val selectionType: StopKind?,
    val selectedIds: List<String>,
    val transitViewModel: TransitViewModel,
    val highlightedTripId: String?,
    val highlightedSegmentEnd: String?,
    val onRouteSelectListener: (Any?) -> Unit,
    val stopTypeSwitch: app.tasks.M0_2<Boolean>,
    val isExpandedState: app.tasks.M0_2<Boolean>,
    val tripFilterSwitch: app.tasks.M0_2<Boolean?>,
    val onTrainClick: Function2<Any?, Any?, Any?>,
    val sharedTracksState: app.tasks.M0_2<Boolean>,
) : Function2<Any?, Any?, Any?> {

    /**
     * Public constructor for the mode 0 instance, whose invoke forwards to renderMap; arguments
     * follow the field order of the private constructor.
     */
    constructor(
        stopsSource: j5.a_2,
        routeStopsSource: j5.a_2,
        trainPositionsSource: j5.a_2,
        isDarkTheme: Boolean,
        selectionType: StopKind?,
        selectedIds: List<String>,
        transitViewModel: TransitViewModel,
        highlightedTripId: String?,
        highlightedSegmentEnd: String?,
        onRouteSelectListener: (Any?) -> Unit,
        stopTypeSwitch: app.tasks.M0_2<Boolean>,
        isExpandedState: app.tasks.M0_2<Boolean>,
        tripFilterSwitch: app.tasks.M0_2<Boolean?>,
        onTrainClick: Function2<Any?, Any?, Any?>,
        sharedTracksState: app.tasks.M0_2<Boolean>,
    ) : this(
        0, stopsSource, routeStopsSource, trainPositionsSource, isDarkTheme, selectionType, selectedIds,
        transitViewModel, highlightedTripId, highlightedSegmentEnd, onRouteSelectListener, stopTypeSwitch,
        isExpandedState, tripFilterSwitch, onTrainClick, sharedTracksState,
    )

    /**
     * This is the mode 1 constructor. Its parameter order differs from the mode 0 constructor: the
     * listener comes second and the sources come last, so positional arguments cannot be moved
     * between the two constructors.
     */
    constructor(
        isDarkTheme: Boolean,
        onRouteSelectListener: (Any?) -> Unit,
        selectionType: StopKind?,
        stopTypeSwitch: app.tasks.M0_2<Boolean>,
        selectedIds: List<String>,
        transitViewModel: TransitViewModel,
        highlightedTripId: String?,
        highlightedSegmentEnd: String?,
        isExpandedState: app.tasks.M0_2<Boolean>,
        tripFilterSwitch: app.tasks.M0_2<Boolean?>,
        onTrainClick: Function2<Any?, Any?, Any?>,
        sharedTracksState: app.tasks.M0_2<Boolean>,
        stopsSource: j5.a_2,
        routeStopsSource: j5.a_2,
        trainPositionsSource: j5.a_2,
    ) : this(
        1, stopsSource, routeStopsSource, trainPositionsSource, isDarkTheme, selectionType, selectedIds,
        transitViewModel, highlightedTripId, highlightedSegmentEnd, onRouteSelectListener, stopTypeSwitch,
        isExpandedState, tripFilterSwitch, onTrainClick, sharedTracksState,
    )

    /**
     * Configures the three layers on each call and hands each one to q0_2.k. Each layer object
     * comes back from composer.M() on later calls, so every property is written again from the
     * current fields rather than built up across calls. The three blocks share one shape: two a0
     * calls, a read of the remembered layer, a t() call, the property writes, q0_2.k and a closing
     * t(). Keep that nesting the same in all three blocks.
     */
    fun renderMap(changed: Int, composer: h0.o) {
        // With changed = 6, changed and 3 is 2, so when composer.C() is also true the method only
        // calls composer.S() and configures none of the layers; with changed = 7 the result is 3
        // and the layers are configured.
        if ((changed and 3) == 2 && composer.C()) {
            composer.S()
            return
        }

        // "stops" layer
        composer.a0(830656548)
        composer.a0(-492369756)
        // A new b5.p_2 is made and passed to composer.k0 only when M() returns the h0.k_2.a
        // marker; otherwise the object M() returns is cast and reused below.
        var rememberedStops = composer.M()
        if (rememberedStops === h0.k_2.a) {
            rememberedStops = b5.p_2()
            composer.k0(rememberedStops)
        }
        // Closes the inner a0 call before the layer is configured; the outer a0 is closed after
        // q0_2.k.
        composer.t()
        val stopsLayer = rememberedStops as b5.p_2
        // The stops layer registers FeatureClickHandler with 0 and the route-stops layer with 1,
        // both wrapping the same onRouteSelectListener, so that number is all that tells the two
        // handlers apart.
        a5.e_2.q(stopsLayer.a.value, FeatureClickHandler(onRouteSelectListener, 0))
        // The literal list pairs zoom-like steps with values: 8 with 0.2, 9 with 0.33, and both 11
        // and 12 with 0.66.
        stopsLayer.m.value = T4.e_2(
            G7.d.I(
                G7.d.L(), G7.d.a0(), G7.d.N(8L), G7.d.M(0.2), G7.d.N(9L), G7.d.M(0.33), G7.d.N(11L),
                G7.d.M(0.66), G7.d.N(12L), G7.d.M(0.66),
            )
        )
        // Reads each feature's "bearing" property; the route-stops and train-positions layers set
        // k the same way.
        stopsLayer.k.value = T4.e_2(G7.d.D("bearing"))
        stopsLayer.l.value = b5.c_2.c
        stopsLayer.b.value = T4.a_2(true)
        stopsLayer.x.value = T4.a_2(false)
        stopsLayer.k(b5.t_2.c)
        stopsLayer.n(T4.a_2(true))
        stopsLayer.K.value = T4.e_2(1.0)
        stopsLayer.q(b5.z_2(listOf(b5.y.h, b5.y.f, b5.y.b, b5.y.i, b5.y.g, b5.y.c, b5.y.e, b5.y.d)))
        // isDarkTheme also chooses the style URI in mode 1, so the text color and the style change
        // together.
        val textColor = if (isDarkTheme) {
            u4.d.m()
        } else {
            u4.d.p()
        }
        stopsLayer.t0.value = T4.b_2(textColor)
        // The values pair 6 with 8 and 12 with 12.
        stopsLayer.P.value = T4.e_2(
            G7.d.I(G7.d.L(), G7.d.a0(), G7.d.N(6L), G7.d.N(8L), G7.d.N(12L), G7.d.N(12L))
        )
        // Fonts are chosen from the "is-destination" and "is-transfer-station" properties, with
        // the Bold font for one outcome and the Regular font for the other.
        stopsLayer.A.value = T4.k_2(
            G7.d.Y(
                G7.d.s(G7.d.D("is-destination"), G7.d.D("is-transfer-station")),
                y1.c_2.D(listOf("Arial Unicode MS Bold")),
                y1.c_2.D(listOf("Arial Unicode MS Regular")),
            )
        )

        // No selection: every stop is eligible, and only the accessibility switch narrows the
        // filter.
        if (selectionType == null) {
            // The value depends on zoom and on the lengths of "north-stops" and "south-stops",
            // each compared with 0, with 1 and 0 as the two outcomes.
            stopsLayer.f(
                T4.e_2(
                    G7.d.X(
                        G7.d.a0(),
                        G7.d.N(1L),
                        G7.d.N(12L),
                        G7.d.Y(
                            G7.d.r(
                                G7.d.C(G7.d.K(G7.d.D("north-stops")), G7.d.N(0L)),
                                G7.d.C(G7.d.K(G7.d.D("south-stops")), G7.d.N(0L)),
                            ),
                            G7.d.N(1L),
                            G7.d.N(0L),
                        ),
                    )
                )
            )
            // This offset expression is repeated unchanged in the STATION branch, so edit both
            // copies together.
            stopsLayer.e(
                T4.c_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(), G7.d.N(8L), G7.d.D("offset-xsmall"), G7.d.N(9L),
                        G7.d.D("offset-small"), G7.d.N(11L), G7.d.D("offset-medium"), G7.d.N(12L),
                        G7.d.D("offset-medium"),
                    )
                )
            )
            // isAccessibilityEnabled is called once for the icons and again for the filter. Each
            // call reads stopTypeSwitch at that moment.
            val stopIcons = if (isAccessibilityEnabled(stopTypeSwitch)) {
                // accessibleStopIconCases ends with every element of stopIconCases, so the
                // accessible list is the plain list with the accessibility conditions placed ahead
                // of it.
                a5.c_2(G7.d.Y(*accessibleStopIconCases()))
            } else {
                a5.c_2(G7.d.Y(*stopIconCases()))
            }
            stopsLayer.d(stopIcons)
            // With the switch on, only features whose "is-accessible" property is read into the
            // filter are kept; with it off, the shared constant a5.a_2.c is used instead of a
            // built expression.
            val stopsFilter = if (isAccessibilityEnabled(stopTypeSwitch)) {
                a5.a_2(G7.d.D("is-accessible"))
            } else {
                a5.a_2.c
            }
            stopsLayer.b(stopsFilter)
            // Literal pairing: "is-destination" with 1, "is-transfer-station" with 3, and a
            // trailing 10 for the rest.
            stopsLayer.h(
                T4.e_2(
                    G7.d.Y(
                        G7.d.D("is-destination"), G7.d.N(1L), G7.d.D("is-transfer-station"), G7.d.N(3L),
                        G7.d.N(10L),
                    )
                )
            )
            stopsLayer.m(T4.e_2(1.0))
            // This "offset-range" expression is shared word for word with the STATION branch,
            // while TRIP and ROUTE use their own shorter lists.
            stopsLayer.o(
                T4.e_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(), G7.d.N(6L), G7.d.M(0.1), G7.d.N(12L),
                        G7.d.P(
                            G7.d.D("offset-range"), G7.d.N(0L), G7.d.M(1.5), G7.d.N(2L), G7.d.N(2L),
                            G7.d.N(4L), G7.d.M(2.5), G7.d.N(6L), G7.d.N(3L), G7.d.N(8L), G7.d.M(3.5),
                            G7.d.N(10L), G7.d.N(4L), G7.d.M(4.5),
                        ),
                    )
                )
            )
            // Labels show only the "name" property here; the STATION branch adds the route string
            // for the selected complex.
            stopsLayer.i(a5.b_2(G7.d.D("name")))
        } else if (selectionType == StopKind.STATION) {
            // selectedIds must hold at least one id here, since first() throws
            // NoSuchElementException on an empty list.
            val stopId = selectedIds.first()
            // If routeStops has no entry for stopId, both stopRoutes and complexStopIds fall back
            // to empty lists, so only the check on the selected "id" itself can still pass. The
            // map is read twice, once per list.
            val stopRoutes = transitViewModel.routeStops.value[stopId]?.routes?.keys?.toList() ?: emptyList()
            val complexStopIds = transitViewModel.routeStops.value[stopId]?.transfers ?: emptyList()
            // Pairs the selected "id" with 1, ids in complexStopIds and stops passing
            // stopFilter(stopRoutes) with 0.5, and ends with 0. At step 12 it applies the same
            // stop-count checks as the unselected case, with 1 for the selected id and 0.5 for the
            // complex.
            stopsLayer.f(
                T4.e_2(
                    G7.d.X(
                        G7.d.a0(),
                        G7.d.Y(
                            G7.d.C(G7.d.D("id"), y1.c_2.C(stopId)),
                            G7.d.N(1L),
                            G7.d.H(G7.d.D("id"), y1.c_2.D(complexStopIds)),
                            y1.c_2.A(0.5),
                            stopFilter(stopRoutes),
                            y1.c_2.A(0.5),
                            G7.d.N(0L),
                        ),
                        G7.d.N(12L),
                        G7.d.Y(
                            G7.d.r(
                                G7.d.C(G7.d.K(G7.d.D("north-stops")), G7.d.N(0L)),
                                G7.d.C(G7.d.K(G7.d.D("south-stops")), G7.d.N(0L)),
                                G7.d.C(G7.d.D("id"), y1.c_2.C(stopId)),
                            ),
                            G7.d.N(1L),
                            G7.d.r(
                                G7.d.C(G7.d.K(G7.d.D("north-stops")), G7.d.N(0L)),
                                G7.d.C(G7.d.K(G7.d.D("south-stops")), G7.d.N(0L)),
                                G7.d.H(G7.d.D("id"), y1.c_2.D(complexStopIds)),
                            ),
                            G7.d.M(0.5),
                            G7.d.N(0L),
                        ),
                    )
                )
            )
            stopsLayer.e(
                T4.c_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(), G7.d.N(8L), G7.d.D("offset-xsmall"), G7.d.N(9L),
                        G7.d.D("offset-small"), G7.d.N(11L), G7.d.D("offset-medium"), G7.d.N(12L),
                        G7.d.D("offset-medium"),
                    )
                )
            )
            // Same icon choice as the unselected case; the selection only changes filters, sizes
            // and labels.
            val stopIcons = if (isAccessibilityEnabled(stopTypeSwitch)) {
                a5.c_2(G7.d.Y(*accessibleStopIconCases()))
            } else {
                a5.c_2(G7.d.Y(*stopIconCases()))
            }
            stopsLayer.d(stopIcons)
            val stopsFilter = if (isAccessibilityEnabled(stopTypeSwitch)) {
                // The accessible filter combines "is-accessible" with the group of selected id,
                // complex ids and stopFilter(stopRoutes). The plain filter below uses that group
                // alone.
                a5.a_2(
                    G7.d.r(
                        G7.d.D("is-accessible"),
                        G7.d.s(
                            G7.d.C(G7.d.D("id"), y1.c_2.C(stopId)),
                            G7.d.H(G7.d.D("id"), y1.c_2.D(complexStopIds)),
                            stopFilter(stopRoutes),
                        ),
                    )
                )
            } else {
                a5.a_2(
                    G7.d.s(
                        G7.d.C(G7.d.D("id"), y1.c_2.C(stopId)),
                        G7.d.H(G7.d.D("id"), y1.c_2.D(complexStopIds)),
                        stopFilter(stopRoutes),
                    )
                )
            }
            stopsLayer.b(stopsFilter)
            // Pairs the selected id with 1 and complex ids with 2, with 10 for every other stop.
            stopsLayer.h(
                T4.e_2(
                    G7.d.Y(
                        G7.d.C(G7.d.D("id"), y1.c_2.C(stopId)),
                        G7.d.N(1L),
                        G7.d.H(G7.d.D("id"), y1.c_2.D(complexStopIds)),
                        y1.c_2.B(2L),
                        G7.d.N(10L),
                    )
                )
            )
            // Same pairing as the value at the top of this branch: 1.0 for the selected id, 0.5
            // for complex ids and stopFilter matches, 0.0 otherwise.
            stopsLayer.m(
                T4.e_2(
                    G7.d.Y(
                        G7.d.C(G7.d.D("id"), y1.c_2.C(stopId)),
                        y1.c_2.A(1.0),
                        G7.d.H(G7.d.D("id"), y1.c_2.D(complexStopIds)),
                        y1.c_2.A(0.5),
                        stopFilter(stopRoutes),
                        y1.c_2.A(0.5),
                        y1.c_2.A(0.0),
                    )
                )
            )
            stopsLayer.o(
                T4.e_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(), G7.d.N(6L), G7.d.M(0.1), G7.d.N(12L),
                        G7.d.P(
                            G7.d.D("offset-range"), G7.d.N(0L), G7.d.M(1.5), G7.d.N(2L), G7.d.N(2L),
                            G7.d.N(4L), G7.d.M(2.5), G7.d.N(6L), G7.d.N(3L), G7.d.N(8L), G7.d.M(3.5),
                            G7.d.N(10L), G7.d.N(4L), G7.d.M(4.5),
                        ),
                    )
                )
            )
            // For the selected stop and its complex ids, the label joins "name", a newline and
            // "stop-routes-string". Every other stop keeps just "name".
            stopsLayer.i(
                a5.b_2(
                    G7.d.Y(
                        G7.d.s(
                            G7.d.C(G7.d.D("id"), y1.c_2.C(stopId)),
                            G7.d.H(G7.d.D("id"), y1.c_2.D(complexStopIds)),
                        ),
                        G7.d.x(G7.d.D("name"), y1.c_2.C("\n"), G7.d.D("stop-routes-string")),
                        G7.d.D("name"),
                    )
                )
            )
        } else if (selectionType == StopKind.TRIP) {
            // TRIP selections need selectedIds laid out as route id then trip id. A list shorter
            // than two throws at selectedIds[1].
            val routeId = selectedIds.first()
            val tripId = selectedIds[1]
            // findTrip may return null; every use below is null-safe and leaves upcomingStops
            // empty in that case.
            val trip = transitViewModel.findTrip(routeId, tripId)
            // Index just past the trip's current stop; 0 when the current stop is unknown or not found.
            val firstUpcomingIndex = if (trip?.lastStopMade != null) {
                // With stops [A, B, C] and lastStopMade B, indexOfFirst gives 1, so the result is
                // 2 and only C is upcoming. If lastStopMade is absent from the list, indexOfFirst
                // gives -1 and the result is 0.
                trip.stops.indexOfFirst { it.stopId == trip.lastStopMade } + 1
            } else {
                0
            }
            val upcomingStops = trip?.let {
                // When the current stop is the last one, the range runs from lastIndex + 1 to
                // lastIndex, which is empty, so no stops are upcoming. Example: 3 stops with C
                // made gives 3..2.
                it.stops.slice(IntRange(firstUpcomingIndex, it.stops.lastIndex))
            } ?: emptyList()
            // Both these ids and highlightedSegmentEnd pass through canonicalId, so they are in
            // the same form when compared with the layer's "id".
            val upcomingStopIds = upcomingStops.map { StopIdNormalizer.canonicalId(it.stopId) }
            // The highlight applies only when highlightedTripId is this very trip and a segment
            // end is set. Otherwise an empty array leaves the icon cases unchanged.
            val stopsHighlighted: Array<q5.c_2> =
                if (highlightedTripId == tripId && highlightedSegmentEnd != null) {
                    // Two elements, a check on the segment end's id and the icon name
                    // "stop-highlight", spread ahead of all other icon cases.
                    arrayOf(
                        G7.d.C(G7.d.D("id"), y1.c_2.C(StopIdNormalizer.canonicalId(highlightedSegmentEnd))),
                        y1.c_2.C("stop-highlight"),
                    )
                } else {
                    emptyArray()
                }
            // A fixed 1.0 replaces the zoom-dependent value used for the unselected and STATION
            // cases.
            stopsLayer.f(T4.e_2(1.0))
            stopsLayer.e(T4.c_2(routeOffsetByZoom(routeId)))
            val stopIcons = if (isAccessibilityEnabled(stopTypeSwitch)) {
                a5.c_2(G7.d.Y(*stopsHighlighted, *accessibleStopIconCases()))
            } else {
                a5.c_2(G7.d.Y(*stopsHighlighted, *stopIconCases()))
            }
            stopsLayer.d(stopIcons)
            // The direction-specific key needs a trip, so a null trip falls back to the plain id
            // filter even with accessibility on.
            val stopsFilter = if (isAccessibilityEnabled(stopTypeSwitch) && trip != null) {
                // The key becomes "is-accessible-" followed by the direction enum constant's name
                // in lower case.
                val direction = trip.direction.name.lowercase()
                a5.a_2(
                    G7.d.r(
                        G7.d.D("is-accessible-" + direction),
                        G7.d.H(G7.d.D("id"), y1.c_2.D(upcomingStopIds)),
                    )
                )
            } else {
                a5.a_2(G7.d.H(G7.d.D("id"), y1.c_2.D(upcomingStopIds)))
            }
            stopsLayer.b(stopsFilter)
            // Stops outside upcomingStopIds go through the Q-wrapped membership check and are
            // paired with 10 first. Upcoming stops then follow the usual pairing: destination 1,
            // transfer 3, otherwise 10.
            stopsLayer.h(
                T4.e_2(
                    G7.d.Y(
                        G7.d.Q(G7.d.H(G7.d.D("id"), y1.c_2.D(upcomingStopIds))),
                        G7.d.N(10L),
                        G7.d.D("is-destination"),
                        G7.d.N(1L),
                        G7.d.D("is-transfer-station"),
                        G7.d.N(3L),
                        G7.d.N(10L),
                    )
                )
            )
            // 1.0 for upcoming stop ids, 0.0 for the rest.
            stopsLayer.m(
                T4.e_2(
                    G7.d.Y(G7.d.H(G7.d.D("id"), y1.c_2.D(upcomingStopIds)), y1.c_2.A(1.0), y1.c_2.A(0.0))
                )
            )
            stopsLayer.o(
                T4.e_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(), G7.d.N(6L), G7.d.M(0.25), G7.d.N(8L), G7.d.M(1.0),
                        G7.d.N(14L), G7.d.M(1.5),
                    )
                )
            )
            stopsLayer.i(a5.b_2(G7.d.D("name")))
        } else if (selectionType == StopKind.ROUTE) {
            // ROUTE selections read only the first id; any further ids are ignored.
            val routeId = selectedIds.first()
            // The route id is checked for membership in each stop's "north-stops" and
            // "south-stops" arrays, with 1 and 0 as the outcomes.
            stopsLayer.f(
                T4.e_2(
                    G7.d.Y(
                        G7.d.s(
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("south-stops")),
                        ),
                        G7.d.N(1L),
                        G7.d.N(0L),
                    )
                )
            )
            stopsLayer.e(T4.c_2(routeOffsetByZoom(routeId)))
            val stopIcons = if (isAccessibilityEnabled(stopTypeSwitch)) {
                // Stops where both direction arrays have length 0 get "cross-15" first. Then come
                // accessibility icons, then "express-stop" when the route appears in both arrays.
                // After that, "all-uptown-trains2" when it is only in "north-stops", and
                // "all-downtown-trains2" last.
                a5.c_2(
                    G7.d.Y(
                        G7.d.r(
                            G7.d.C(G7.d.K(G7.d.D("north-stops")), G7.d.N(0L)),
                            G7.d.C(G7.d.K(G7.d.D("south-stops")), G7.d.N(0L)),
                        ),
                        G7.d.O("cross-15"),
                        G7.d.Q(G7.d.D("is-accessible")),
                        y1.c_2.C("stop-with-issues"),
                        G7.d.D("has-accessibility-advisories"),
                        y1.c_2.C("stop-with-issues"),
                        G7.d.Q(G7.d.D("is-accessible-south")),
                        y1.c_2.C("all-uptown-trains2"),
                        G7.d.Q(G7.d.D("is-accessible-north")),
                        y1.c_2.C("all-downtown-trains2"),
                        G7.d.r(
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("south-stops")),
                        ),
                        y1.c_2.C("express-stop"),
                        G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                        y1.c_2.C("all-uptown-trains2"),
                        y1.c_2.C("all-downtown-trains2"),
                    )
                )
            } else {
                a5.c_2(
                    G7.d.Y(
                        G7.d.r(
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("south-stops")),
                        ),
                        y1.c_2.C("express-stop"),
                        G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                        y1.c_2.C("all-uptown-trains2"),
                        y1.c_2.C("all-downtown-trains2"),
                    )
                )
            }
            stopsLayer.d(stopIcons)
            // Each direction is kept only together with its own accessibility flag:
            // "is-accessible-north" with "north-stops", "is-accessible-south" with "south-stops".
            val stopsFilter = if (isAccessibilityEnabled(stopTypeSwitch)) {
                a5.a_2(
                    G7.d.s(
                        G7.d.r(G7.d.D("is-accessible-north"), G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops"))),
                        G7.d.r(G7.d.D("is-accessible-south"), G7.d.H(y1.c_2.C(routeId), G7.d.D("south-stops"))),
                    )
                )
            } else {
                a5.a_2(
                    G7.d.s(
                        G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                        G7.d.H(y1.c_2.C(routeId), G7.d.D("south-stops")),
                    )
                )
            }
            stopsLayer.b(stopsFilter)
            // Destination and transfer sizes (1 and 3) apply only to stops on the selected route;
            // every other stop gets 10.
            stopsLayer.h(
                T4.e_2(
                    G7.d.Y(
                        G7.d.r(
                            G7.d.s(
                                G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                                G7.d.H(y1.c_2.C(routeId), G7.d.D("south-stops")),
                            ),
                            G7.d.D("is-destination"),
                        ),
                        G7.d.N(1L),
                        G7.d.r(
                            G7.d.s(
                                G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                                G7.d.H(y1.c_2.C(routeId), G7.d.D("south-stops")),
                            ),
                            G7.d.D("is-transfer-station"),
                        ),
                        G7.d.N(3L),
                        G7.d.N(10L),
                    )
                )
            )
            // Uses the long literals 1 and 0 through y1.c_2.B, while the other branches use
            // doubles through y1.c_2.A.
            stopsLayer.m(
                T4.e_2(
                    G7.d.Y(
                        G7.d.s(
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("north-stops")),
                            G7.d.H(y1.c_2.C(routeId), G7.d.D("south-stops")),
                        ),
                        y1.c_2.B(1L),
                        y1.c_2.B(0L),
                    )
                )
            )
            // Unlike the TRIP list, step 8 here pairs with the long 1 instead of 1.0.
            stopsLayer.o(
                T4.e_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(), G7.d.N(6L), G7.d.M(0.25), G7.d.N(8L), G7.d.N(1L),
                        G7.d.N(14L), G7.d.M(1.5),
                    )
                )
            )
            stopsLayer.i(a5.b_2(G7.d.D("name")))
        }
        // Hands the stops source, the layer id "stops" and the configured layer to q0_2.k; the
        // route-stops and train-positions blocks repeat this with their own source and id.
        com.google.android.gms.internal.play_billing.q0_2.k(stopsSource, "stops", stopsLayer, composer, 56)
        // Closes the outer a0 opened at the start of the stops block.
        composer.t()

        // "route-stops" layer
        composer.a0(830656548)
        composer.a0(-492369756)
        // Same reuse rule as the stops layer: a new b5.p_2 only when M() returns the h0.k_2.a
        // marker.
        var rememberedRouteStops = composer.M()
        if (rememberedRouteStops === h0.k_2.a) {
            rememberedRouteStops = b5.p_2()
            composer.k0(rememberedRouteStops)
        }
        composer.t()
        val routeStopsLayer = rememberedRouteStops as b5.p_2
        a5.e_2.q(routeStopsLayer.a.value, FeatureClickHandler(onRouteSelectListener, 1))
        // Set for every selection, while the train-positions layer sets g to 12 only when nothing
        // is selected and to 0 otherwise.
        routeStopsLayer.g(T4.i(12L))
        routeStopsLayer.m.value = T4.e_2(
            G7.d.I(G7.d.L(), G7.d.a0(), G7.d.N(12L), G7.d.M(0.24), G7.d.N(13L), G7.d.M(0.6))
        )
        // Stops flagged both "northbound-stop" and "southbound-stop" read "offset";
        // northbound-only ones read "offset-northbound-only"; all others read
        // "offset-southbound-only".
        routeStopsLayer.e(
            T4.c_2(
                G7.d.Y(
                    G7.d.r(G7.d.D("northbound-stop"), G7.d.D("southbound-stop")),
                    G7.d.D("offset"),
                    G7.d.D("northbound-stop"),
                    G7.d.D("offset-northbound-only"),
                    G7.d.D("offset-southbound-only"),
                )
            )
        )
        // Same sequence as the ROUTE icons of the stops layer, but driven by the per-feature
        // "northbound-stop" and "southbound-stop" flags instead of membership of a route id.
        val routeStopIcons = if (isAccessibilityEnabled(stopTypeSwitch)) {
            a5.c_2(
                G7.d.Y(
                    G7.d.Q(G7.d.D("is-accessible")),
                    y1.c_2.C("stop-with-issues"),
                    G7.d.D("has-accessibility-advisories"),
                    y1.c_2.C("stop-with-issues"),
                    G7.d.Q(G7.d.D("is-accessible-south")),
                    y1.c_2.C("all-uptown-trains2"),
                    G7.d.Q(G7.d.D("is-accessible-north")),
                    y1.c_2.C("all-downtown-trains2"),
                    G7.d.r(G7.d.D("northbound-stop"), G7.d.D("southbound-stop")),
                    y1.c_2.C("express-stop"),
                    G7.d.D("northbound-stop"),
                    y1.c_2.C("all-uptown-trains2"),
                    y1.c_2.C("all-downtown-trains2"),
                )
            )
        } else {
            // Without accessibility, icon names go through G7.d.O, while the accessible branch
            // above uses y1.c_2.C for them.
            a5.c_2(
                G7.d.Y(
                    G7.d.r(G7.d.D("northbound-stop"), G7.d.D("southbound-stop")),
                    G7.d.O("express-stop"),
                    G7.d.D("northbound-stop"),
                    G7.d.O("all-uptown-trains2"),
                    G7.d.O("all-downtown-trains2"),
                )
            )
        }
        routeStopsLayer.d(routeStopIcons)
        routeStopsLayer.k.value = T4.e_2(G7.d.D("bearing"))
        routeStopsLayer.l.value = b5.c_2.c
        routeStopsLayer.b.value = T4.a_2(true)
        // The four branches differ mainly in the value passed to r: b5.B_2.c with no selection or
        // a STATION, b5.B_2.d for TRIP and ROUTE.
        if (selectionType == null) {
            routeStopsLayer.f(T4.e_2(1.0))
            // Each direction flag is kept only together with its accessibility flag; with the
            // switch off, the shared a5.a_2.c constant is used.
            val routeStopsFilter = if (isAccessibilityEnabled(stopTypeSwitch)) {
                a5.a_2(
                    G7.d.s(
                        G7.d.r(G7.d.D("is-accessible-north"), G7.d.D("northbound-stop")),
                        G7.d.r(G7.d.D("is-accessible-south"), G7.d.D("southbound-stop")),
                    )
                )
            } else {
                a5.a_2.c
            }
            routeStopsLayer.b(routeStopsFilter)
            routeStopsLayer.r(b5.B_2.c)
        } else if (selectionType == StopKind.STATION) {
            // Same lookup as the stops STATION branch. Here matches are made on "stop-id" and
            // "route-id", not "id".
            val stopId = selectedIds.first()
            val stopRoutes = transitViewModel.routeStops.value[stopId]?.routes?.keys?.toList() ?: emptyList()
            val complexStopIds = transitViewModel.routeStops.value[stopId]?.transfers ?: emptyList()
            // 1.0 for the selected stop, 0.5 for complex stops and for features whose "route-id"
            // serves the station, 0.0 otherwise.
            routeStopsLayer.f(
                T4.e_2(
                    G7.d.Y(
                        G7.d.C(G7.d.D("stop-id"), y1.c_2.C(stopId)),
                        y1.c_2.A(1.0),
                        G7.d.H(G7.d.D("stop-id"), y1.c_2.D(complexStopIds)),
                        y1.c_2.A(0.5),
                        G7.d.H(G7.d.D("route-id"), y1.c_2.D(stopRoutes)),
                        y1.c_2.A(0.5),
                        y1.c_2.A(0.0),
                    )
                )
            )
            val routeStopsFilter = if (isAccessibilityEnabled(stopTypeSwitch)) {
                // The accessible filter requires both the station group and a direction flag
                // paired with its accessibility flag.
                a5.a_2(
                    G7.d.r(
                        G7.d.s(
                            G7.d.C(G7.d.D("stop-id"), y1.c_2.C(stopId)),
                            G7.d.H(G7.d.D("stop-id"), y1.c_2.D(complexStopIds)),
                            G7.d.H(G7.d.D("route-id"), y1.c_2.D(stopRoutes)),
                        ),
                        G7.d.s(
                            G7.d.r(G7.d.D("is-accessible-north"), G7.d.D("northbound-stop")),
                            G7.d.r(G7.d.D("is-accessible-south"), G7.d.D("southbound-stop")),
                        ),
                    )
                )
            } else {
                a5.a_2(
                    G7.d.s(
                        G7.d.C(G7.d.D("stop-id"), y1.c_2.C(stopId)),
                        G7.d.H(G7.d.D("stop-id"), y1.c_2.D(complexStopIds)),
                        G7.d.H(G7.d.D("route-id"), y1.c_2.D(stopRoutes)),
                    )
                )
            }
            routeStopsLayer.b(routeStopsFilter)
            routeStopsLayer.r(b5.B_2.c)
        } else if (selectionType == StopKind.TRIP) {
            // The TRIP and ROUTE branches are identical, so a change to one usually belongs in
            // both.
            routeStopsLayer.f(T4.e_2(1.0))
            val routeStopsFilter = if (isAccessibilityEnabled(stopTypeSwitch)) {
                a5.a_2(
                    G7.d.s(
                        G7.d.r(G7.d.D("is-accessible-north"), G7.d.D("northbound-stop")),
                        G7.d.r(G7.d.D("is-accessible-south"), G7.d.D("southbound-stop")),
                    )
                )
            } else {
                a5.a_2.c
            }
            routeStopsLayer.b(routeStopsFilter)
            routeStopsLayer.r(b5.B_2.d)
        } else if (selectionType == StopKind.ROUTE) {
            routeStopsLayer.f(T4.e_2(1.0))
            val routeStopsFilter = if (isAccessibilityEnabled(stopTypeSwitch)) {
                a5.a_2(
                    G7.d.s(
                        G7.d.r(G7.d.D("is-accessible-north"), G7.d.D("northbound-stop")),
                        G7.d.r(G7.d.D("is-accessible-south"), G7.d.D("southbound-stop")),
                    )
                )
            } else {
                a5.a_2.c
            }
            routeStopsLayer.b(routeStopsFilter)
            routeStopsLayer.r(b5.B_2.d)
        }
        // Same hand-off as the stops layer, under the id "route-stops".
        com.google.android.gms.internal.play_billing.q0_2.k(
            routeStopsSource, "route-stops", routeStopsLayer, composer, 56
        )
        composer.t()

        // "train-positions" layer
        composer.a0(830656548)
        composer.a0(-492369756)
        // Same reuse rule for the trains layer object.
        var rememberedTrains = composer.M()
        if (rememberedTrains === h0.k_2.a) {
            rememberedTrains = b5.p_2()
            composer.k0(rememberedTrains)
        }
        composer.t()
        val trainsLayer = rememberedTrains as b5.p_2
        // When true, every text rotation and text offset key below gets this suffix. For example,
        // "text-rotate" becomes "text-rotate-manhattan-tilt".
        val tiltSuffix = if (isManhattanTilt(isExpandedState)) {
            "-manhattan-tilt"
        } else {
            ""
        }
        // b5.B_2.d only when the trip filter is off and no trip is selected; a TRIP selection
        // always gets b5.B_2.c whatever the switch says.
        trainsLayer.r(
            if (!isTripFilterEnabled(tripFilterSwitch) && selectionType != StopKind.TRIP) {
                b5.B_2.d
            } else {
                b5.B_2.c
            }
        )
        // The trains layer uses TrainClickHandler with 1 and onTrainClick, not the route-select
        // listener.
        a5.e_2.q(trainsLayer.a.value, TrainClickHandler(1, onTrainClick))
        // "is-x-route" picks between the icon name prefixes "train-pos-x-" and "train-pos-", each
        // joined to a value derived from "route-color".
        trainsLayer.d(
            a5.c_2(
                G7.d.Y(
                    G7.d.D("is-x-route"),
                    G7.d.x(G7.d.O("train-pos-x-"), G7.d.B(G7.d.W(G7.d.D("route-color"), G7.d.N(1L)))),
                    G7.d.x(G7.d.O("train-pos-"), G7.d.B(G7.d.W(G7.d.D("route-color"), G7.d.N(1L)))),
                )
            )
        )
        trainsLayer.b.value = T4.a_2(true)
        trainsLayer.c(T4.a_2(true))
        trainsLayer.m.value = T4.e_2(0.5)
        trainsLayer.k.value = T4.e_2(G7.d.D("bearing"))
        trainsLayer.l.value = b5.c_2.c
        // Labels show each train's "route-name".
        trainsLayer.i(a5.b_2(G7.d.D("route-name")))
        // Longer route names use the condensed font
        trainsLayer.A.value = T4.k_2(
            G7.d.Y(
                G7.d.G(G7.d.K(G7.d.D("route-name")), G7.d.N(3L)),
                y1.c_2.D(listOf("Roboto Condensed Bold")),
                y1.c_2.D(listOf("Roboto Black")),
            )
        )
        trainsLayer.P.value = T4.e_2(12.0)
        trainsLayer.j(T4.a_2(true))
        trainsLayer.x.value = T4.a_2(true)
        // Reads the rotation from a per-feature property whose key depends on tiltSuffix, so both
        // key variants must exist on the features.
        trainsLayer.p(T4.e_2(G7.d.D("text-rotate" + tiltSuffix)))
        // showDelays is read once per call. When true, "is-delayed" is paired with "#ff0000" ahead
        // of the feature's "text-color"; when false, only "text-color" is read.
        val trainTextColor = if (transitViewModel.showDelays.value) {
            G7.d.Y(G7.d.D("is-delayed"), y1.c_2.C("#ff0000"), G7.d.D("text-color"))
        } else {
            G7.d.D("text-color")
        }
        trainsLayer.t0.value = T4.b_2(trainTextColor)
        // No selection: the shared filter constant and zoom-interpolated offsets from the small,
        // medium and large keys.
        if (selectionType == null) {
            trainsLayer.g(T4.i(12L))
            trainsLayer.b(a5.a_2.c)
            trainsLayer.e(T4.c_2(interpolateByZoom("offset-small", "offset-medium", "offset-large")))
            trainsLayer.l(
                T4.c_2(
                    interpolateByZoom(
                        "text-offset-small" + tiltSuffix,
                        "text-offset-medium" + tiltSuffix,
                        "text-offset-large" + tiltSuffix,
                    )
                )
            )
        } else if (selectionType == StopKind.STATION) {
            // Trains are limited to routes serving the selected station. If routeStops has no
            // entry, stopRoutes is empty.
            val stopId = selectedIds.first()
            val stopRoutes = transitViewModel.routeStops.value[stopId]?.routes?.keys?.toList() ?: emptyList()
            trainsLayer.g(T4.i(0L))
            trainsLayer.b(a5.a_2(G7.d.H(G7.d.D("route-id"), y1.c_2.D(stopRoutes))))
            trainsLayer.e(T4.c_2(interpolateByZoom("offset-small", "offset-medium", "offset-large")))
            trainsLayer.l(
                T4.c_2(
                    interpolateByZoom(
                        "text-offset-small" + tiltSuffix,
                        "text-offset-medium" + tiltSuffix,
                        "text-offset-large" + tiltSuffix,
                    )
                )
            )
        } else if (selectionType == StopKind.TRIP) {
            // Reads the trip id from the second slot, so, as with the stops layer, selectedIds
            // needs two entries.
            val tripId = selectedIds[1]
            trainsLayer.g(T4.i(0L))
            // Here "id" on a train feature is compared with the trip id, whereas on the stops
            // layer "id" holds stop ids.
            trainsLayer.b(a5.a_2(G7.d.C(G7.d.D("id"), y1.c_2.C(tripId))))
            // Steps 8 and 11 both use the small key, so the offset stays at the small value until
            // step 11 and only then moves toward medium and large.
            trainsLayer.e(
                T4.c_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(),
                        y1.c_2.B(8L), G7.d.D("offset-route-small"),
                        y1.c_2.B(11L), G7.d.D("offset-route-small"),
                        y1.c_2.B(12L), G7.d.D("offset-route-medium"),
                        y1.c_2.B(13L), G7.d.D("offset-route-large"),
                    )
                )
            )
            trainsLayer.l(
                T4.c_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(),
                        y1.c_2.B(8L), G7.d.D("text-offset-route-small" + tiltSuffix),
                        y1.c_2.B(11L), G7.d.D("text-offset-route-small" + tiltSuffix),
                        y1.c_2.B(12L), G7.d.D("text-offset-route-medium" + tiltSuffix),
                        y1.c_2.B(13L), G7.d.D("text-offset-route-large" + tiltSuffix),
                    )
                )
            )
        } else if (selectionType == StopKind.ROUTE) {
            // First id only, as in the stops ROUTE branch.
            val routeId = selectedIds.first()
            // Routes whose trains share tracks with the selected route
            val otherRoutes = when (routeId) {
                "J" -> listOf("M")
                "M" -> listOf("J", "Z")
                "Z" -> listOf("M")
                else -> emptyList()
            }
            trainsLayer.g(T4.i(0L))
            // The arrow direction ordinal chooses the filter. Ordinal 0 shows the selected route
            // in both directions, 1 and 2 narrow by direction, and any other ordinal throws
            // J2.c_2().
            val trainsFilter = when (transitViewModel.currentArrowDirection().ordinal) {
                0 -> {
                    // With shared tracks on, trains whose "other-routes-shared-tracks" contains
                    // routeId are kept alongside the selected route's own trains.
                    a5.a_2(
                        if (isSharedTracksEnabled(sharedTracksState)) {
                            G7.d.s(
                                G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                                G7.d.H(y1.c_2.C(routeId), G7.d.D("other-routes-shared-tracks")),
                            )
                        } else {
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId))
                        }
                    )
                }
                1 -> {
                    a5.a_2(
                        if (isSharedTracksEnabled(sharedTracksState)) {
                            // Ordinal 1 pairs the selected route with "north", routes listed in
                            // otherRoutes with "south", and other shared-track routes with
                            // "north". For routeId "M", J and Z trains are therefore matched
                            // heading "south".
                            G7.d.s(
                                G7.d.r(
                                    G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                                    G7.d.C(G7.d.D("direction"), y1.c_2.C("north")),
                                ),
                                G7.d.r(
                                    G7.d.H(y1.c_2.C(routeId), G7.d.D("other-routes-shared-tracks")),
                                    G7.d.H(G7.d.D("route-id"), y1.c_2.D(otherRoutes)),
                                    G7.d.C(G7.d.D("direction"), y1.c_2.C("south")),
                                ),
                                G7.d.r(
                                    G7.d.H(y1.c_2.C(routeId), G7.d.D("other-routes-shared-tracks")),
                                    G7.d.Q(G7.d.H(G7.d.D("route-id"), y1.c_2.D(otherRoutes))),
                                    G7.d.C(G7.d.D("direction"), y1.c_2.C("north")),
                                ),
                            )
                        } else {
                            // Without shared tracks, only the selected route's trains with
                            // "direction" equal to "north" pass.
                            G7.d.r(
                                G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                                G7.d.C(G7.d.D("direction"), y1.c_2.C("north")),
                            )
                        }
                    )
                }
                2 -> {
                    a5.a_2(
                        if (isSharedTracksEnabled(sharedTracksState)) {
                            // Mirror of ordinal 1 with "north" and "south" swapped: selected route
                            // "south", otherRoutes "north", other shared-track routes "south".
                            G7.d.s(
                                G7.d.r(
                                    G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                                    G7.d.C(G7.d.D("direction"), y1.c_2.C("south")),
                                ),
                                G7.d.r(
                                    G7.d.H(y1.c_2.C(routeId), G7.d.D("other-routes-shared-tracks")),
                                    G7.d.H(G7.d.D("route-id"), y1.c_2.D(otherRoutes)),
                                    G7.d.C(G7.d.D("direction"), y1.c_2.C("north")),
                                ),
                                G7.d.r(
                                    G7.d.H(y1.c_2.C(routeId), G7.d.D("other-routes-shared-tracks")),
                                    G7.d.Q(G7.d.H(G7.d.D("route-id"), y1.c_2.D(otherRoutes))),
                                    G7.d.C(G7.d.D("direction"), y1.c_2.C("south")),
                                ),
                            )
                        } else {
                            G7.d.r(
                                G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                                G7.d.C(G7.d.D("direction"), y1.c_2.C("south")),
                            )
                        }
                    )
                }
                else -> throw J2.c_2()
            }
            trainsLayer.b(trainsFilter)
            // Trains of the selected route read the generic "offset-route-*" keys, while
            // shared-track trains read per-route keys. For routeId "M", at step 12 those trains
            // read "offset-route-M-medium".
            trainsLayer.e(
                T4.c_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(),
                        y1.c_2.B(8L),
                        G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.D("offset-route-small"),
                            G7.d.D("offset-route-" + routeId + "-small"),
                        ),
                        y1.c_2.B(11L),
                        G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.D("offset-route-small"),
                            G7.d.D("offset-route-" + routeId + "-small"),
                        ),
                        y1.c_2.B(12L),
                        G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.D("offset-route-medium"),
                            G7.d.D("offset-route-" + routeId + "-medium"),
                        ),
                        y1.c_2.B(13L),
                        G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.D("offset-route-large"),
                            G7.d.D("offset-route-" + routeId + "-large"),
                        ),
                    )
                )
            )
            // Same split for text offsets plus tiltSuffix. For example, with routeId "M" and tilt
            // on, other trains at step 13 read "text-offset-route-M-large-manhattan-tilt".
            trainsLayer.l(
                T4.c_2(
                    G7.d.I(
                        G7.d.L(), G7.d.a0(),
                        y1.c_2.B(8L),
                        G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.D("text-offset-route-small" + tiltSuffix),
                            G7.d.D("text-offset-route-" + routeId + "-small" + tiltSuffix),
                        ),
                        y1.c_2.B(11L),
                        G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.D("text-offset-route-small" + tiltSuffix),
                            G7.d.D("text-offset-route-" + routeId + "-small" + tiltSuffix),
                        ),
                        y1.c_2.B(12L),
                        G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.D("text-offset-route-medium" + tiltSuffix),
                            G7.d.D("text-offset-route-" + routeId + "-medium" + tiltSuffix),
                        ),
                        y1.c_2.B(13L),
                        G7.d.Y(
                            G7.d.C(G7.d.D("route-id"), y1.c_2.C(routeId)),
                            G7.d.D("text-offset-route-large" + tiltSuffix),
                            G7.d.D("text-offset-route-" + routeId + "-large" + tiltSuffix),
                        ),
                    )
                )
            )
        }
        // Same hand-off as the other layers, under the id "train-positions".
        com.google.android.gms.internal.play_billing.q0_2.k(
            trainPositionsSource, "train-positions", trainsLayer, composer, 56
        )
        // Closes the outer a0 of the trains block, the last of the three.
        composer.t()
    }

    // Icon cases of the "stops" layer when accessibility info is shown.
    private fun accessibleStopIconCases(): Array<q5.c_2> = arrayOf(
        G7.d.r(
            G7.d.C(G7.d.K(G7.d.D("north-stops")), G7.d.N(0L)),
            G7.d.C(G7.d.K(G7.d.D("south-stops")), G7.d.N(0L)),
        ),
        G7.d.O("cross-15"),
        G7.d.D("has-accessibility-advisories"),
        G7.d.O("stop-with-issues"),
        G7.d.Q(G7.d.D("is-accessible")),
        G7.d.O("stop-with-issues"),
        G7.d.Q(G7.d.D("is-accessible-south")),
        G7.d.Y(
            G7.d.D("all-routes-stop-northbound"),
            y1.c_2.C("all-uptown-trains2"),
            G7.d.C(G7.d.K(G7.d.D("north-stops")), y1.c_2.B(0L)),
            y1.c_2.C("cross-15"),
            y1.c_2.C("uptown-only"),
        ),
        G7.d.Q(G7.d.D("is-accessible-north")),
        G7.d.Y(
            G7.d.D("all-routes-stop-southbound"),
            y1.c_2.C("all-downtown-trains2"),
            G7.d.C(G7.d.K(G7.d.D("south-stops")), y1.c_2.B(0L)),
            y1.c_2.C("cross-15"),
            y1.c_2.C("downtown-only"),
        ),
        *stopIconCases(),
    )

    // Icon cases of the "stops" layer by the direction the stop is served in.
    private fun stopIconCases(): Array<q5.c_2> = arrayOf(
        G7.d.r(
            G7.d.C(G7.d.K(G7.d.D("north-stops")), G7.d.N(0L)),
            G7.d.C(G7.d.K(G7.d.D("south-stops")), G7.d.N(0L)),
        ),
        G7.d.O("cross-15"),
        G7.d.r(G7.d.D("all-routes-stop-northbound"), G7.d.D("all-routes-stop-southbound")),
        G7.d.O("express-stop"),
        G7.d.r(G7.d.D("all-routes-stop-northbound"), G7.d.C(G7.d.K(G7.d.D("south-stops")), G7.d.N(0L))),
        G7.d.O("all-uptown-trains2"),
        G7.d.D("all-routes-stop-northbound"),
        G7.d.O("uptown-all-trains"),
        G7.d.C(G7.d.K(G7.d.D("south-stops")), G7.d.N(0L)),
        G7.d.O("uptown-only"),
        G7.d.r(G7.d.D("all-routes-stop-southbound"), G7.d.C(G7.d.K(G7.d.D("north-stops")), G7.d.N(0L))),
        G7.d.O("all-downtown-trains2"),
        G7.d.D("all-routes-stop-southbound"),
        G7.d.O("downtown-all-trains"),
        G7.d.C(G7.d.K(G7.d.D("north-stops")), G7.d.N(0L)),
        G7.d.O("downtown-only"),
        G7.d.O("circle-15"),
    )

    /**
     * p1 must be an h0.o and p2 a Number, or the casts throw ClassCastException. Any mode other
     * than 0 takes the style path, not only 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as h0.o
                renderMap((p2 as Number).toInt(), composer)
                return Unit
            }
            else -> {
                val composer = p1 as h0.o
                // Same guard as at the top of renderMap: low two bits equal to 2 and composer.C()
                // true means only composer.S() runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val styleUri = if (isDarkTheme) {
                        "mapbox://styles/example-user/STYLE_ID_1"
                    } else {
                        "mapbox://styles/example-user/STYLE_ID_2"
                    }
                    composer.Z(-1224400529)
                    val clickChanged = composer.g(onRouteSelectListener)
                    // Kotlin's `or` on Booleans evaluates both sides, so every composer.g, h, e
                    // and i call in this chain runs on each pass whatever earlier results were.
                    val themeChanged = composer.h(isDarkTheme) or clickChanged
                    // A null selectionType is passed as -1, which differs from any enum ordinal,
                    // so clearing a selection still counts as a change.
                    val selectionChanged = themeChanged or composer.e(selectionType?.ordinal ?: -1) or
                        composer.g(stopTypeSwitch) or composer.i(selectedIds) or composer.i(transitViewModel) or
                        composer.g(highlightedTripId) or composer.g(highlightedSegmentEnd)
                    val tiltChanged = selectionChanged or composer.g(isExpandedState)
                    val invalid = tiltChanged or composer.g(tripFilterSwitch) or composer.g(onTrainClick) or
                        composer.g(sharedTracksState)
                    var rememberedInit = composer.M()
                    // The builder is rebuilt when any tracked field reports a change or when M()
                    // returns the marker. Otherwise the stored object is reused.
                    if (invalid || rememberedInit === h0.k_2.a) {
                        val builder = RouteOutlineLayerContent(
                            stopsSource, routeStopsSource, trainPositionsSource, isDarkTheme, selectionType,
                            selectedIds, transitViewModel, highlightedTripId, highlightedSegmentEnd,
                            onRouteSelectListener, stopTypeSwitch, isExpandedState, tripFilterSwitch, onTrainClick,
                            sharedTracksState,
                        )
                        composer.k0(builder)
                        rememberedInit = builder
                    }
                    // The cast holds only if the stored object is a function taking a T4.h_2,
                    // which is how the builder is used next.
                    @Suppress("UNCHECKED_CAST")
                    val styleInit = rememberedInit as (T4.h_2) -> Unit
                    composer.p(false)
                    // A new T4.h_2 is created and passed through the reused initializer on every
                    // pass; only the initializer object is kept between passes.
                    val style = T4.h_2()
                    styleInit.invoke(style)
                    // Passes the chosen style URI, the initialized style object and the composer
                    // to G7.l_2.F.
                    G7.l_2.F(styleUri, null, style, null, composer, 0, 22)
                }
                return Unit
            }
        }
    }
}
