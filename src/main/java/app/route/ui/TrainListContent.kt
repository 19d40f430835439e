/*
 * Serves as the content lambda of a lazy list. Each public constructor fixes a variant number and
 * stores its arguments in shared, loosely typed fields. invoke casts those fields back according
 * to the variant. Variant 0 builds a station search list with a sticky header, the results and a
 * footer. Variant 1 builds a line selection list with a sticky top spacer, a header item and one
 * item per line.
 */
package app.route.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.billing.PurchaseState
import app.billing.TransitViewModel
import app.display.DisplayLine
import app.search.ui.StationSearchResult
import app.ui.lazy.ListContentType

// Builds one of two lazy lists; the captured values are interpreted according to the variant.
internal class TrainListContent private constructor(
    private val variant: Int,
    private val busLineOptions: Any,
    private val onBusLineSelected: Function3<*, *, *, *>,
    private val headerData: Any?,
    private val itemData: Any?,
    private val sharedData: Any?,
    private val footerData: Any?,
    private val selectionState: MutableState<*>
) : (LazyListScope) -> Unit {

    /**
     * Variant 1 stores title in headerData, lineId in itemData, stopId in sharedData and line in
     * footerData.
     */
    constructor(
        busLineOptions: ArrayList<*>,
        onBusLineSelected: Function3<*, *, *, *>,
        title: String,
        lineId: String,
        stopId: String,
        line: DisplayLine,
        selectionState: MutableState<*>
    ) : this(1, busLineOptions, onBusLineSelected, title, lineId, stopId, line, selectionState)

    /**
     * Variant 0 stores onBack in headerData, resultState in itemData, viewModel in sharedData and
     * purchaseState in footerData.
     */
    constructor(
        stations: List<*>,
        onBack: () -> Unit,
        selectionState: MutableState<*>,
        viewModel: TransitViewModel,
        onBusLineSelected: Function3<*, *, *, *>,
        resultState: MutableState<*>,
        purchaseState: PurchaseState
    ) : this(0, stations, onBusLineSelected, onBack, resultState, viewModel, purchaseState, selectionState)

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // Any variant other than 0 is treated as the line selection list.
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onBack = headerData as () -> Unit
                val viewModel = sharedData as TransitViewModel
                val resultState = itemData as MutableState<*>
                val purchaseState = footerData as PurchaseState
                scope.stickyHeader { ListHeader(onBack) }
                // With a null selection only the header and footer are emitted. With a selection
                // but no stations, a single empty-state item replaces the results.
                if (selectionState.value != null) {
                    val stations = busLineOptions as List<*>
                    if (stations.isEmpty()) {
                        scope.item(content = EmptyListComposables.citySelectionEmptyOutputUtils)
                    } else {
                        // Keys come from StationKeyLambda, so each item's state follows its
                        // station rather than its position.
                        scope.items(stations.size, key = StationKeyLambda(0, stations)) { index ->
                            StationSearchResult(stations, viewModel, onBusLineSelected, resultState, index)
                        }
                    }
                }
                scope.item { ListFooter(purchaseState) }
            }
            else -> {
                val lines = busLineOptions as ArrayList<*>
                val title = headerData as String
                val lineId = itemData as String
                val stopId = sharedData as String
                val line = footerData as DisplayLine
                scope.stickyHeader(content = ComposableCache.citySelectionTopPadding)
                scope.item {
                    LineSelectionHeader(onBusLineSelected, title, lineId, stopId, line, selectionState)
                }
                // The null key makes items identified by position, while ListContentType supplies
                // their content type.
                scope.items(lines.size, null, ListContentType(5, lines)) { index ->
                    LineSelectionItem(lines, onBusLineSelected, lineId, stopId, line, lines, selectionState, index)
                }
            }
        }
    }
}
