package app.route.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.TransitViewModel

/** The refresh button's icon: a spinner while the view model loads, else the refresh arrow. */
@Composable
fun StationDetailsIcon(viewModel: TransitViewModel) {
    if (viewModel.isLoading.value) {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        Icon(Icons.Filled.Refresh, contentDescription = "Refresh")
    }
}
