package widget

/**
 * Failed: the lookup ended with the given error message.
 */
data class Failed(val error: String) : LookupResult
