package app.billing

/**
 * What is selected on the map; [NoSelection] when nothing is.
 */
sealed interface SelectionState
