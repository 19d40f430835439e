/*
 * Appends the selected train name to trainsList when both stored names match the given from and
 * to.
 */
package app.route.ui

import androidx.compose.runtime.MutableState

internal suspend fun collectRecentTrain(
    from: String,
    to: String,
    trainsList: MutableList<String>,
    fromNameState: MutableState<String?>,
    toNameState: MutableState<String?>,
    selectedTrainNameState: MutableState<String?>
) {
    if (fromNameState.value == from && toNameState.value == to) {
        // A null selection adds nothing. Duplicates are not checked, so repeated calls append the
        // same name again.
        selectedTrainNameState.value?.let { t -> trainsList.add(t) }
    }
}
