/*
 * Collects top-level helpers for the routes UI: list factories, a reader for emoji metadata inside
 * a font buffer, accessibility and input-method glue for text fields, channel and JSON
 * construction, cached vector icons, and Compose pieces for the routes bottom sheet. Most
 * functions stand alone. The only shared state is the icon cache variables, which checkIcon and
 * starIcon fill on first use. setInitialSurroundingText passes its trimmed text window to
 * setSurroundingText, setSelectableItemInfo asks isStackedHorizontally for the layout direction,
 * and optimizeReadOnlyList uses singletonListOf for one-element lists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.routes.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.navigation.NavHostController
import app.transit2.PurchaseFetcher
import app.billing.NearestStationsUiState
import app.billing.TransitViewModel
import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal as DragFinishedSignal
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateToWithDecay
import androidx.compose.material3.SheetValue
import androidx.navigation.compose.NavHost
import app.navigation.AppNavGraph
import app.route.ui.StopKind
import com.google.android.gms.internal.wearable.ByteString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Starts null; checkIcon stores its built icon here and returns this same instance on later calls.
 */
var checkIconCache: ImageVector? = null
/**
 * Starts null; starIcon stores its built icon here and returns this same instance on later calls.
 */
var starIconCache: ImageVector? = null
var cachedVector: ImageVector? = null

fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> {
    if (elements.size == 0) {
        return ArrayList()
    }
    // The ArrayList constructor copies the elements, so later writes to the vararg array do not
    // reach the returned list.
    return ArrayList(ArrayAsCollection(elements, true))
}

/**
 * Lists of size 0 or 1 are swapped for compact read-only forms; any larger list comes back as the
 * same instance.
 */
fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
    return when (list.size) {
        0 -> emptyList()
        1 -> singletonListOf(list[0])
        else -> list
    }
}

fun readEmojiMetadata(buffer: MappedByteBuffer): MetadataList {
    // The duplicate has its own position and byte order, so reading here leaves the caller's
    // buffer position unchanged.
    val data = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    // Skips the leading four bytes, then reads the table count as an unsigned 16-bit value.
    data.position(data.position() + 4)
    val tableCount = data.short.toInt() and 0xffff
    // Any count above 100 is rejected rather than walking an implausible directory.
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    data.position(data.position() + 6)
    var metaOffset = -1L
    // Each directory record is 16 bytes: a tag, four skipped bytes, a 32-bit offset read as
    // unsigned, and four more skipped bytes. The loop stops at the first matching tag.
    for (i in 0 until tableCount) {
        val tag = data.int
        data.position(data.position() + 4)
        val offset = data.int.toLong() and 0xffffffffL
        data.position(data.position() + 4)
        // "meta" table tag
        if (1835365473 == tag) {
            metaOffset = offset
            break
        }
    }
    if (metaOffset != -1L) {
        // metaOffset is absolute, so the skip is its distance from the current position; the next
        // 12 bytes are stepped over before the entry count.
        val skip = (metaOffset - data.position()).toInt()
        data.position(data.position() + skip)
        data.position(data.position() + 12)
        val entryCount = data.int.toLong() and 0xffffffffL
        var i = 0
        // Each entry is 12 bytes: a tag, an offset relative to the table start, and a length that
        // is read and discarded.
        while (i < entryCount) {
            val tag = data.int
            val offset = data.int.toLong() and 0xffffffffL
            data.int
            // "Emji" or "emji" entry tag
            if (1164798569 != tag && 1701669481 != tag) {
                i++
                continue
            }
            // For example, an entry offset of 40 inside a table at 1000 puts the flatbuffer root
            // at byte 1040.
            data.position((offset + metaOffset).toInt())
            return MetadataList.getRootAsMetadataList(data, MetadataList())
        }
    }
    // Reached both when no table has the tag and when that table has no matching entry.
    throw IOException("Cannot read metadata.")
}

fun setSelectableItemInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
    // A value under this key cannot be handled here.
    if (node.config.getOrNull(SemanticsProperties.CollectionItemInfo) != null) {
        throw ClassCastException()
    }
    // Only children of a selectable group get item info; a node with no parent or a parent without
    // that marker is left unchanged.
    val parent = node.parent ?: return
    if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) == null) {
        return
    }
    val collectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
    // A parent with a negative row or column count is skipped.
    if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
        return
    }
    if (!node.config.contains(SemanticsProperties.Selected)) {
        return
    }
    val selectable = ArrayList<SemanticsNode>()
    val children = parent.replacedChildren
    var index = 0
    // index counts selectable siblings placed before this node. If the node is placed third among
    // three selectable siblings, index is 2, giving column 2 in a row or row 2 in a column.
    for (i in 0 until children.size) {
        val child = children[i]
        if (child.config.contains(SemanticsProperties.Selected)) {
            selectable.add(child)
            if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                index++
            }
        }
    }
    if (selectable.isNotEmpty()) {
        val horizontal = isStackedHorizontally(selectable)
        val row = if (horizontal) 0 else index
        val column = if (horizontal) index else 0
        // Each item spans one row and one column, is not a heading, and is marked selected only
        // when its Selected value is true.
        val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
            row, 1, column, 1, false,
            node.config.getOrNull(SemanticsProperties.Selected) ?: false
        )
        info.unwrap().setCollectionItemInfo(itemInfo)
    }
}

fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 30) {
        info.setInitialSurroundingText(text)
        return
    }
    if (sdk >= 30) {
        info.setInitialSurroundingText(text)
        return
    }
    // After these steps start is the smaller and end the larger of the two selection bounds. For
    // start 5 and end 3, the result is start 3 and end 5.
    var selStart = info.initialSelStart
    val selEnd = info.initialSelEnd
    val start = if (selStart > selEnd) selEnd else selStart
    if (selStart <= selEnd) {
        selStart = selEnd
    }
    val end = selStart
    val length = text.length
    // A selection outside the text clears the surrounding text instead of indexing out of range.
    if (start < 0 || end > length) {
        setSurroundingText(info, null, 0, 0)
        return
    }
    // Password input types never expose their text.
    val type = info.inputType and 0xfff
    if (type == 129 || type == 225 || type == 18) {
        setSurroundingText(info, null, 0, 0)
        return
    }
    // Text of up to 2048 chars is sent whole, with the selection unchanged.
    if (length <= 2048) {
        setSurroundingText(info, text, start, end)
        return
    }
    // Keep at most 2048 chars around the selection, dropping a selection longer than 1024.
    val selectionLength = end - start
    val keptSelection = if (selectionLength > 1024) 0 else selectionLength
    val available = text.length - end
    val budget = 2048 - keptSelection
    // Worked case: length 5000, selection 3000..3010. keptSelection is 10 and budget is 2038.
    // before is capped at 1630, which is 80% of the budget, so after is 408 and before is 1630.
    // The window is 1370 until 3418, 2048 chars, with the selection at 1630..1640.
    var after = Math.min(available, budget - Math.min(start, (budget * 0.8).toInt()))
    var before = Math.min(start, budget - after)
    var from = start - before
    // Moves the window start past a low surrogate so it does not begin with half of a surrogate
    // pair.
    if (Character.isLowSurrogate(text[from])) {
        from++
        before--
    }
    // Shortens the tail by one char when it would end on a high surrogate.
    if (Character.isHighSurrogate(text[end + after - 1])) {
        after--
    }
    val newSelEnd = before + keptSelection
    val total = newSelEnd + after
    setSurroundingText(
        info,
        if (keptSelection != selectionLength) {
            TextUtils.concat(text.subSequence(from, from + before), text.subSequence(end, after + end))
        } else {
            text.subSequence(from, total + from)
        },
        before,
        newSelEnd
    )
}

fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
    // On API 35 and above the platform setter is called, and the same flag is still written to
    // extras on every version.
    if (Build.VERSION.SDK_INT >= 35) {
        info.setStylusHandwritingEnabled(enabled)
    }
    if (info.extras == null) {
        info.extras = Bundle()
    }
    info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
}

fun setSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
    if (info.extras == null) {
        info.extras = Bundle()
    }
    // The text is copied into a new SpannableStringBuilder, so later edits to the caller's text do
    // not change what the extras hold. A null text is stored as null together with the two
    // offsets.
    val copy = if (text != null) SpannableStringBuilder(text) else null
    info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", copy)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * The whole text is reported: start offset 0, with a partialStartOffset of -1, which ExtractedText
 * treats as a full replacement rather than a partial change.
 */
fun toExtractedText(value: TextFieldValue): ExtractedText {
    val extracted = ExtractedText()
    val text = value.text
    extracted.text = text
    extracted.startOffset = 0
    extracted.partialEndOffset = text.length
    extracted.partialStartOffset = -1
    val selection = value.selection
    extracted.selectionStart = selection.min
    extracted.selectionEnd = selection.max
    // The single-line flag is set only when the text has no newline.
    extracted.flags = if (!value.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
    return extracted
}

fun escapeBytes(bytes: ByteString): String {
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        // Bytes are signed, so any value of 128 or more arrives negative and falls to the octal
        // branch.
        val value = bytes.byteAt(i)
        when (value.toInt()) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (value >= 32 && value <= 126) {
                    builder.append(value.toInt().toChar())
                } else {
                    // Octal escape
                    builder.append('\\')
                    // Three octal digits come from bits 7-6, 5-3 and 2-0. A byte of 0xFF yields 3,
                    // 7 and 7, which gives \377, and 0 gives \000.
                    builder.append(((value.toInt() ushr 6 and 3) + 48).toChar())
                    builder.append(((value.toInt() ushr 3 and 7) + 48).toChar())
                    builder.append(((value.toInt() and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

fun decodeZigZag64(value: Long): Long {
    // Undoes zig-zag encoding, where even inputs map to non-negative values and odd inputs to
    // negative ones. For example 4 becomes 2, 3 becomes -2 and 1 becomes -1.
    return (value ushr 1) xor -(1L and value)
}

internal fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): BufferedChannel<E> {
    return when (capacity) {
        // A buffered or rendezvous request with a non-suspending overflow policy becomes a
        // one-slot channel that applies that policy.
        Channel.BUFFERED -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow)
            }
        }
        // CONFLATED accepts only the default SUSPEND policy and is then built as one slot that
        // drops the oldest value.
        Channel.CONFLATED -> {
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }
        Channel.RENDEZVOUS -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(0)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow)
            }
        }
        // UNLIMITED ignores onBufferOverflow, since the buffer never fills.
        Channel.UNLIMITED -> BufferedChannel(Int.MAX_VALUE)
        else -> {
            // Any other capacity is used as given, with a suspending or conflated channel chosen
            // by the policy.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity)
            } else {
                ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
        }
    }
}

fun buildJson(builderAction: JsonBuilder.() -> Unit): Json {
    // Starts from the default Json settings, so only the options the action changes differ from
    // Json.Default.
    return Json(from = Json.Default, builderAction = builderAction)
}

@Composable
fun LineStrip(
    modifier: Modifier,
    color: Color = Color(0xFFD2D2D9),
    strokeWidth: Int = 5,
    lineColor: Color = Color.White,
) {
    val background = modifier.background(color, RectangleShape)
    // The draw lambda is remembered per line color and stroke width, so a recomposition with the
    // same values reuses it.
    val onDraw: DrawScope.() -> Unit = remember(lineColor, strokeWidth) {
        {
            // The line runs the full width at half the height; strokeWidth is in dp and is
            // converted to pixels at draw time.
            drawLine(
                lineColor,
                Offset(0f, size.height / 2),
                Offset(size.width, size.height / 2),
                strokeWidth.dp.toPx()
            )
        }
    }
    Canvas(background, onDraw)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoutesSheetContent(
    routesViewModel: TransitViewModel,
    chooseSubscription: PurchaseFetcher,
    nearestStationsUiState: NearestStationsUiState,
    navController: NavHostController,
    sheetProgress: Float,
    currentSheetValue: SheetValue,
    onSelectEntity: (StopKind) -> Unit,
    modifier: Modifier = Modifier,
) {
    // lastSelection is the last value passed to onSelectEntity, which lets repeated or null
    // selections be ignored.
    val lastSelection = remember { mutableStateOf<StopKind?>(null) }
    val selection = remember { mutableStateOf<StopKind?>(null) }
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val popBack: () -> Unit = { navController.popBackStack() }
    val navigateUp: () -> Unit = { navController.navigateUp() }
    // Both state holders are remembered before this early return, so they keep their values while
    // nothing is drawn.
    if (routesViewModel.getLastRefreshTime() == null) {
        return
    }
    // Runs again whenever selection changes and forwards only a non-null value that differs from
    // the one last forwarded.
    LaunchedEffect(selection.value) {
        val current = selection.value
        if (current != null && current != lastSelection.value) {
            lastSelection.value = current
            onSelectEntity(current)
        }
    }
    // The bottom padding is 5% of the screen height, for example 40 dp on an 800 dp tall screen.
    NavHost(
        navController = navController,
        startDestination = "nearest-stations",
        modifier = modifier.padding(bottom = (screenHeight * 0.05f).dp),
    ) {
        // The graph gets the selection holder, so writes to it from inside the graph reach the
        // LaunchedEffect above.
        AppNavGraph(
            nearestStationsUiState,
            routesViewModel,
            navController,
            selection,
            chooseSubscription,
            popBack,
            navigateUp,
            sheetProgress,
        )(this)
    }
}

suspend fun <T> restartOnInputs(inputs: () -> T, block: suspend (T) -> Unit) {
    try {
        // inputs is read once before block starts. Any exception other than DragFinishedSignal
        // still reaches the caller.
        coroutineScope {
            block(inputs())
        }
    } catch (signal: DragFinishedSignal) {
        // A finished drag ends the work normally.
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
suspend fun settleTo(state: AnchoredDraggableState<Any?>, targetValue: Any?, velocity: Float) {
    state.animateToWithDecay(targetValue, velocity)
}

fun <T> mutableListOfElements(vararg elements: T): ArrayList<T> {
    // Behaves the same as arrayListOfElements and returns a fresh, independent ArrayList.
    if (elements.size == 0) {
        return ArrayList()
    }
    return ArrayList(ArrayAsCollection(elements, true))
}

fun <T : Comparable<T>> binarySearchIn(list: ArrayList<T?>, element: T?): Int {
    var high = list.size
    val size = list.size
    var low = 0
    // high starts at size, so neither range check can throw here; the search covers the whole
    // list.
    if (high < 0) {
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($high).")
    }
    if (high > size) {
        throw IndexOutOfBoundsException("toIndex ($high) is greater than size ($size).")
    }
    high--
    while (low <= high) {
        val mid = (low + high) ushr 1
        // compareValues ranks null below any non-null value, so nulls must sit at the front for
        // the search to work.
        val comparison = compareValues(list[mid], element)
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    // A miss returns minus the insertion point minus one. Searching [1, 3, 5] for 4 ends with low
    // 2 and returns -3.
    return -(low + 1)
}

@Suppress("UNCHECKED_CAST")
fun <E> finishListBuilder(builder: List<E>): List<E> {
    // The cast throws ClassCastException when the list is not a ListBuilder.
    val listBuilder = builder as ListBuilder<E>
    // build() seals it (its state is private to the library); an empty builder yields the shared Empty list.
    return listBuilder.build()
}

/**
 * Sums the absolute center-to-center distances between consecutive items on each axis. Centers at
 * (0,0), (100,5) and (200,0) total (200,10), which counts as horizontal.
 */
fun isStackedHorizontally(items: ArrayList<SemanticsNode>): Boolean {
    if (items.size >= 2) {
        val deltas: List<Offset> = if (items.size <= 1) {
            emptyList()
        } else {
            items.zipWithNext { previous, current ->
                val dx = abs(previous.boundsInRoot.center.x - current.boundsInRoot.center.x)
                val dy = abs(previous.boundsInRoot.center.y - current.boundsInRoot.center.y)
                Offset(dx, dy)
            }
        }
        val total = if (deltas.size == 1) {
            deltas.first()
        } else {
            deltas.reduce { sum, delta -> sum + delta }
        }
        // A tie between the two totals counts as vertical, and fewer than two items count as
        // horizontal.
        if (!(total.y < total.x)) {
            return false
        }
    }
    return true
}

/**
 * The first call builds the icon and caches it; later calls return that same instance.
 */
fun checkIcon(): ImageVector {
    val cached = checkIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Filled.Check",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    )
    val fill = SolidColor(Color.Black)
    val path = ArrayList<PathNode>(32)
    path.add(PathNode.MoveTo(9.0f, 16.17f))
    path.add(PathNode.LineTo(4.83f, 12.0f))
    // Relative steps are offsets from the current point. From (4.83, 12) this reaches (3.41,
    // 13.41).
    path.add(PathNode.RelativeLineTo(-1.42f, 1.41f))
    path.add(PathNode.LineTo(9.0f, 19.0f))
    path.add(PathNode.LineTo(21.0f, 7.0f))
    path.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
    path.add(PathNode.Close)
    builder.addPath(pathData = path, fill = fill)
    val icon = builder.build()
    checkIconCache = icon
    return icon
}

fun indicesOf(collection: Collection<*>): IntRange {
    // An empty collection gives 0..-1, which is an empty range.
    return IntRange(0, collection.size - 1)
}

fun keyOf(event: KeyEvent): Key {
    return Key(event.keyCode)
}

fun lastIndexIn(list: List<*>): Int {
    // Gives -1 for an empty list.
    return list.size - 1
}

/**
 * Built and cached like checkIcon, but the path is assembled with PathBuilder instead of a raw
 * node list.
 */
fun starIcon(): ImageVector {
    val cached = starIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Filled.Star",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    )
    val fill = SolidColor(Color.Black)
    val path = PathBuilder()
    path.moveTo(12.0f, 17.27f)
    path.lineTo(18.18f, 21.0f)
    path.lineToRelative(-1.64f, -7.03f)
    path.lineTo(22.0f, 9.24f)
    path.lineToRelative(-7.19f, -0.61f)
    path.lineTo(12.0f, 2.0f)
    path.lineTo(9.19f, 8.63f)
    path.lineTo(2.0f, 9.24f)
    path.lineToRelative(5.46f, 4.73f)
    path.lineTo(5.82f, 21.0f)
    path.close()
    builder.addPath(pathData = path.nodes, fill = fill)
    val icon = builder.build()
    starIconCache = icon
    return icon
}

// 2 = key down, 1 = key up, 0 = unknown
fun keyEventType(event: KeyEvent): Int {
    return when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

fun goAsyncWith(receiver: BroadcastReceiver, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    val scope = CoroutineScope(SupervisorJob() + context)
    // goAsync keeps the broadcast open after onReceive returns, so this must be called from within
    // onReceive.
    val pendingResult = receiver.goAsync()
    scope.launch {
        try {
            block()
        } finally {
            // The result is finished and the scope cancelled whether block completes or throws.
            pendingResult.finish()
            scope.cancel()
        }
    }
}

fun isUserUnlocked(context: Context): Boolean {
    // The !! throws NullPointerException if no UserManager service is returned.
    return context.getSystemService(UserManager::class.java)!!.isUserUnlocked
}

fun <T> singletonListOf(element: T): List<T> {
    // The returned list is fixed at one element and rejects writes.
    return Collections.singletonList(element)
}

fun <T> listOfElements(vararg elements: T): List<T> {
    if (elements.size > 0) {
        // asList wraps the vararg array without copying, so the list reads through to that array.
        return elements.asList()
    }
    return emptyList()
}
