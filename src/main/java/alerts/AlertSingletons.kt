/*
 * Holds the station screen's fixed composable pieces as fields built once with the object, so
 * every caller reuses the same lambda instance instead of creating one per composition. The
 * top-bar icons take no receiver; the list pieces take a LazyItemScope receiver so they can be
 * passed as lazy-list item content, and the two headers share SectionTitle for their look.
 */
package alerts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The fixed pieces of a station's screen: its top bar's icons and the list's spacers, section
 * headers and empty state. (ComposableLambdas2 holds the same texts; it does not build yet.)
 */
object AlertSingletons {
    @JvmField val menuIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, "More") }
    @JvmField val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Close") }
    /**
     * The first gap is 8 dp; the later section spacers all use 16 dp.
     */
    @JvmField val firstSectionSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    @JvmField val secondSectionSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
    /**
     * Fills the row's width so that the centred text sits in the middle of the list.
     */
    @JvmField val emptyState: @Composable LazyItemScope.() -> Unit = {
        Text(
            "No upcoming departures",
            Modifier.fillMaxWidth().padding(16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    @JvmField val routesSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
    @JvmField val routesHeader: @Composable LazyItemScope.() -> Unit = { SectionTitle("Transfers") }
    @JvmField val otherSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
    @JvmField val otherHeader: @Composable LazyItemScope.() -> Unit = { SectionTitle("Connections") }

    /** A sticky section title, opaque so that rows scroll beneath it. */
    @Composable
    private fun SectionTitle(title: String) {
        // The Surface paints the theme's surface colour behind the title, so rows that pass under
        // it do not show through.
        Surface(Modifier.fillMaxWidth()) {
            Text(title, Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleMedium)
        }
    }
}
