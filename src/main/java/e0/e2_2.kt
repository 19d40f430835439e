/*
 * Adapts a positional call into material3's experimental SearchBar. The input field and the column
 * content both pass through p0.d.asContent, then SearchBar is emitted through composer with the
 * callback cast to a Boolean handler. There is no default mask: only a null shape or colours picks
 * a library default.
 */
package e0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Bridge for the renamed material3 `SearchBarKt`: `a` is `SearchBar(inputField, expanded,
 * onExpandedChange, modifier, shape, colors, tonalElevation, shadowElevation, windowInsets, content)`;
 * a null shape or colours (a SearchBarColors) is the default, elevations come as Dp values in Float.
 */
@OptIn(ExperimentalMaterial3Api::class)
object e2_2 {
    /**
     * Modifier, both elevations and windowInsets are used exactly as given, so an elevation of 0
     * becomes 0.dp rather than a library default. The changed argument is not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        inputField: Any, expanded: Boolean, onExpandedChange: Function1<*, *>, modifier: Modifier, shape: Shape?,
        colors: Any?, tonalElevation: Float, shadowElevation: Float, windowInsets: WindowInsets,
        content: Any, composer: h0.o, changed: Int,
    ) {
        val realInputField: @Composable () -> Unit = p0.d.asContent(inputField)
        // The content is typed with a ColumnScope receiver to fit SearchBar's content slot.
        val realContent: @Composable ColumnScope.() -> Unit = p0.d.asContent(content)
        composer.emit {
            // The cast to (Boolean) -> Unit is unchecked at runtime, so a mismatched handler fails
            // only when SearchBar invokes it. Colours that are not a SearchBarColors throw a
            // ClassCastException here.
            SearchBar(
                inputField = realInputField,
                expanded = expanded,
                onExpandedChange = onExpandedChange as (Boolean) -> Unit,
                modifier = modifier,
                shape = shape ?: SearchBarDefaults.inputFieldShape,
                colors = colors as SearchBarColors? ?: SearchBarDefaults.colors(),
                tonalElevation = tonalElevation.dp,
                shadowElevation = shadowElevation.dp,
                windowInsets = windowInsets,
                content = realContent,
            )
        }
    }
}
