/*
 * Shows snackbars from the given host, raised off the bottom by padding proportional to fraction.
 */
package app.route.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ScaledPaddingContent(snackbarHostState: SnackbarHostState, fraction: Float) {
    // For example, a fraction of 800 gives 40 dp of bottom padding.
    val scaledPadding = fraction * 0.05f
    SnackbarHost(hostState = snackbarHostState, modifier = Modifier.padding(bottom = scaledPadding.dp))
}
