package app.route.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The labels of the what's-new sheet's buttons: the one that closes it, and the offer of the paid
 * tier (the menu sheet's "Learn more about Subway Now+").
 */
object BottomBarButtons {
    val firstButtonContent: @Composable RowScope.() -> Unit = { Text("Continue") }
    val secondButtonContent: @Composable RowScope.() -> Unit = { MenuSheetContent.LEARN_MORE_PLUS(h0.o.current, 0) }
}
