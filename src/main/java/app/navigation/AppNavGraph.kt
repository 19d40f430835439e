/*
 * Registers five navigation destinations when invoked. The argument is cast to z_2 and passed to
 * t1_2.l, together with a route, an optional argument list, an optional deep-link list and a
 * content lambda wrapped by p0.d. Every content lambda captures the same constructor fields, so
 * all screens share one navigator, one location source and one stationsState holder. Any screen
 * may overwrite that holder. Deep links come from buildDeepLink, which throws as soon as a pattern
 * is null.
 */
package app.navigation

import W1.p_2
import com.google.android.gms.internal.measurement.t1_2
import app.tasks.W_2
import app.transit2.PurchaseFetcher
import routes.TrainEntry
import routes.TrainLines
import routes.TrainRoutes
import t2.B_2
import t2.t_2
import t2.z_2
import app.billing.NearestStationsUiState
import app.route.ui.StopKind
import app.billing.TransitViewModel

class AppNavGraph(
    val stationsRepository: NearestStationsUiState,
    val locationSource: TransitViewModel,
    val navigator: B_2,
    val stationsState: W_2<StopKind?>,
    val tripState: PurchaseFetcher,
    val onStationClick: () -> Any?,
    val onTripClick: () -> Any?,
    val mapPadding: Float
) : (Any?) -> Any? {
    override fun invoke(graph: Any?): Any? {
        // The cast throws ClassCastException when this is invoked with anything other than a z_2.
        val graphBuilder = graph as z_2
        // The nearest-stations destination passes null for its argument list and has a single
        // fixed deep link.
        t1_2.l(
            graphBuilder,
            "nearest-stations",
            null,
            listOf(buildDeepLink("https://www.transit.example")),
            p0.d(
                ScreenContent(
                    stationsRepository,
                    locationSource,
                    navigator,
                    stationsState,
                    0
                ), true, 459346377
            ),
            250
        )
        // The list route has arguments but passes null in place of a deep-link list. Its content
        // is StationRouteContent with kind 0, while the TrainEntry.route destination below uses
        // kind 1 with the same captured fields.
        t1_2.l(
            graphBuilder,
            TrainEntry.listRoute,
            TrainEntry.listArguments,
            null,
            p0.d(
                StationRouteContent(
                    locationSource,
                    tripState,
                    onStationClick,
                    onTripClick,
                    navigator,
                    stationsState,
                    0
                ), true, 967608960
            ),
            252
        )
        // TrainEntry, TrainLines and TrainRoutes each get two deep links, one from uriPattern and
        // one from secondUriPattern, so a null pattern in any of them makes this invocation throw.
        t1_2.l(
            graphBuilder,
            TrainEntry.route,
            TrainEntry.arguments,
            listOf(
                buildDeepLink(TrainEntry.uriPattern),
                buildDeepLink(TrainEntry.secondUriPattern)
            ),
            p0.d(
                StationRouteContent(
                    locationSource,
                    tripState,
                    onStationClick,
                    onTripClick,
                    navigator,
                    stationsState,
                    1
                ), true, 456596801
            ),
            248
        )
        t1_2.l(
            graphBuilder,
            TrainLines.route,
            TrainLines.arguments,
            listOf(
                buildDeepLink(TrainLines.uriPattern),
                buildDeepLink(TrainLines.secondUriPattern)
            ),
            p0.d(
                ScreenContent(locationSource, onStationClick, onTripClick, stationsState),
                true,
                -54415358
            ),
            248
        )
        t1_2.l(
            graphBuilder,
            TrainRoutes.route,
            TrainRoutes.arguments,
            listOf(
                buildDeepLink(TrainRoutes.uriPattern),
                buildDeepLink(TrainRoutes.secondUriPattern)
            ),
            p0.d(
                TripComposable(
                    locationSource,
                    tripState,
                    onStationClick,
                    onTripClick,
                    navigator,
                    mapPadding,
                    stationsState
                ), true, -565427517
            ),
            248
        )
        return Unit
    }

    /** Builds a deep link for [uriPattern]; a link without a pattern is rejected. */
    private fun buildDeepLink(uriPattern: String?): t_2 {
        val dslBuilder = W2.t_2(13)
        dslBuilder.n = uriPattern
        val builder = dslBuilder.m as p_2
        // The pattern is written to n and read straight back, so the throw fires exactly when
        // uriPattern is null. A non-null pattern is then copied to the p_2 builder and wrapped in
        // the returned t_2.
        val uri = dslBuilder.n as String?
            ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        builder.n = uri
        return t_2(builder.n)
    }
}
