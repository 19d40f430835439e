/*
 * Holds seven untyped arguments and a mode, and draws one of three kinds of column content when
 * invoked from a ColumnScope slot. Mode 0 builds the routes bottom-sheet content from the view
 * model, sheet state and nearest-stations state. Mode 1 builds map menu items, each wrapping its
 * action in DismissAfterAction. Every other mode builds a lazy list of station items. Each mode
 * casts arg1 to arg7 to different types, so the caller must pass them in the order that mode
 * expects, or the casts throw.
 */
package app.route.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.billing.NearestStationsUiState
import app.billing.TransitViewModel
import app.dispatch.ScopedAction
import app.display.DisplayStation
import app.routes.ui.RoutesSheetContent
import app.sheet.SheetScaffoldState
import app.sheet.SheetState
import app.transit2.PurchaseFetcher
import t2.B_2
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class ComposableLambda(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: State<*>,
    private val mode: Int
) {
    /**
     * The casts are unchecked because the lambda and state arguments have generic types that are
     * erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (mode) {
            0 -> {
                val sheetState = arg6 as SheetState
                val coroutineScope = arg5 as CoroutineScope
                val bottomSheetState = (arg4 as SheetScaffoldState).bottomSheetState
                val nearestStationsState = arg7.value as NearestStationsUiState
                // Any exception from requireOffset becomes NaN, so reading the offset never fails
                // this composition.
                val offsetPx = runCatching { bottomSheetState.requireOffset() }.getOrDefault(Float.NaN)
                // An unplaced sheet reports NaN as its offset
                val sheetOffset = if (offsetPx.isNaN()) Dp.Unspecified else with(LocalDensity.current) { offsetPx.toDp() }
                val sheetValue = bottomSheetState.currentValue
                // remember keeps one ScopedAction across recompositions until coroutineScope or
                // sheetState changes, so RoutesSheetContent receives a stable callback.
                val onStationSelectedByUser = remember(coroutineScope, sheetState) {
                    ScopedAction(coroutineScope, 7, sheetState)
                }
                // The offset is passed in dp. For example, 600 px at density 2.0 becomes 300f, and
                // an unknown offset becomes 0f.
                RoutesSheetContent(
                    arg1 as TransitViewModel,
                    arg2 as PurchaseFetcher,
                    nearestStationsState,
                    arg3 as B_2,
                    if (offsetPx.isNaN()) 0f else sheetOffset.value,
                    sheetValue,
                    onStationSelectedByUser,
                )
            }
            1 -> {
                val content = arg1 as () -> Unit
                val zoomOut = arg2 as () -> Unit
                val reset = arg3 as () -> Unit
                val kosher = arg4 as () -> Unit
                val pork = arg5 as () -> Unit
                val freeParking = arg6 as MutableState<Boolean>

                // Each click handler is remembered with its own action as the key. freeParking
                // goes to every handler, together with that item's position from 0 to 4.
                DropdownMenuItem(
                    text = MapMenuContent.firstText,
                    onClick = remember(content) { DismissAfterAction(content, freeParking, 0) } as () -> Unit,
                    leadingIcon = MapMenuContent.firstIcon
                )
                DropdownMenuItem(
                    text = MapMenuContent.secondText,
                    onClick = remember(zoomOut) { DismissAfterAction(zoomOut, freeParking, 1) } as () -> Unit,
                    leadingIcon = MapMenuContent.secondIcon
                )
                DropdownMenuItem(
                    text = MapMenuContent.thirdText,
                    onClick = remember(reset) { DismissAfterAction(reset, freeParking, 2) } as () -> Unit,
                    leadingIcon = MapMenuContent.thirdIcon
                )
                DropdownMenuItem(
                    text = MapMenuContent.fourthText,
                    onClick = remember(kosher) { DismissAfterAction(kosher, freeParking, 3) } as () -> Unit,
                    leadingIcon = MapMenuContent.fourthIcon
                )
                val newJerseyBounds = cameraBounds
                val currentConfig = arg7.value as Boolean
                // The fifth item appears only while arg7 holds false.
                if (!currentConfig) {
                    DropdownMenuItem(
                        text = MapMenuContent.fifthText,
                        onClick = remember(pork) { DismissAfterAction(pork, freeParking, 4) } as () -> Unit,
                        leadingIcon = MapMenuContent.fifthIcon
                    )
                }
            }
            else -> {
                val items = arg6 as ArrayList<*>
                val primaryLabel = arg3 as String
                val station = arg1 as DisplayStation
                val onItemClick = arg2 as Function3<*, *, *, *>
                val secondaryLabel = arg4 as String
                val tertiaryLabel = arg5 as String
                val expanded = arg7 as MutableState<*>
                // The list content is rebuilt only when one of these keys changes. Every argument
                // is a key except expanded.
                val listContent = remember(station, onItemClick, primaryLabel, secondaryLabel, tertiaryLabel, items) {
                    StationSheetListContent(items, onItemClick, primaryLabel, secondaryLabel, tertiaryLabel, station, expanded)
                }
                LazyColumn(content = listContent)
            }
        }
    }
}
