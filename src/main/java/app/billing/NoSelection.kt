package app.billing

/**
 * Nothing is selected on the map.
 */
data object NoSelection : SelectionState
