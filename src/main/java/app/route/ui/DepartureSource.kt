package app.route.ui

import androidx.compose.runtime.Composable

/**
 * The contents of AboutScreenComposables' items 26 (a surface) and 27 (a list item). Their bodies
 * are not in the tree and nothing composes these two items, so they draw nothing.
 */
object DepartureSource {
    val surfaceContent: @Composable () -> Unit = {}
    val itemContent: @Composable () -> Unit = {}
}
