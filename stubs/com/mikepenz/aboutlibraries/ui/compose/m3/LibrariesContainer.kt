// Stands in for AboutLibraries' Material 3 library list (`LibrariesContainer` of
// com.mikepenz:aboutlibraries-compose-m3), which the project treats as not served: the libraries one
// row each between the caller's header and footer items, and a tap on a library whose first
// licence has a text shows that text in a dialog. Only what the app passes.
package com.mikepenz.aboutlibraries.ui.compose.m3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.ui.compose.LibraryTextStyles

/** The list of [libraries] (nothing while they load), with [header] and [footer] items. */
@Composable
fun LibrariesContainer(
    libraries: List<Library>?,
    modifier: Modifier = Modifier,
    textStyles: LibraryTextStyles? = null,
    header: (LazyListScope.() -> Unit)? = null,
    footer: (LazyListScope.() -> Unit)? = null,
) {
    var shown by remember { mutableStateOf<Library?>(null) }
    LazyColumn(modifier) {
        header?.invoke(this)
        items(libraries.orEmpty()) { library ->
            Library(library, textStyles = textStyles) {
                if (!library.licenses.firstOrNull()?.licenseContent.isNullOrBlank()) shown = library
            }
        }
        footer?.invoke(this)
    }
    shown?.let { library ->
        AlertDialog(
            onDismissRequest = { shown = null },
            confirmButton = { TextButton({ shown = null }) { Text("OK") } },
            title = { Text(library.name) },
            text = { Text(library.licenses.first().licenseContent!!, Modifier.verticalScroll(rememberScrollState())) },
        )
    }
}

/** One library's row: its name; a tap runs [onClick]. */
@Composable
fun Library(library: Library, modifier: Modifier = Modifier, textStyles: LibraryTextStyles? = null, onClick: () -> Unit) {
    Text(
        library.name,
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        style = textStyles?.nameTextStyle ?: LocalTextStyle.current,
    )
}
