// Stands in for AboutLibraries' Compose UI (com.mikepenz:aboutlibraries-compose), which is not
// served here: the style holders the licence screen hands its library rows, and the rows' text
// parts, drawn as plain text. Only what the app calls.
package com.mikepenz.aboutlibraries.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Text styles of the library rows; the name style may be left to the theme. */
class LibraryTextStyles(val nameTextStyle: TextStyle?)

/** Paddings of the library rows; [chip] is the licence chip's (its second value the chip's content padding). */
class LibraryPadding(val chip: Pair<Any?, PaddingValues> = Pair(null, PaddingValues(horizontal = 4.dp)))

/** Colours of the library rows. */
class LibraryColors

/** Dimensions of the library rows. */
class LibraryDimensions

/** Shapes of the library rows. */
class LibraryShapes

/** One text line of a library row (its name, version or description) in [style]. */
@Composable
fun ColumnScope.LibraryText(text: String, style: TextStyle) {
    Text(text, style = style)
}
