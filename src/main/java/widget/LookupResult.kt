package widget

/**
 * Outcome of resolving a place for a widget: [Found] with a point, or [Failed] with a message.
 */
sealed interface LookupResult
