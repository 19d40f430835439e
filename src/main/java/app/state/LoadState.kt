package app.state

import kotlinx.datetime.Instant

/**
 * Progress of one server load: still loading, loaded with the server's data time, or failed
 * (network or server error).
 */
sealed interface LoadState {
    data object Loading : LoadState

    data class Loaded(val timestamp: Instant) : LoadState

    data object Failed : LoadState
}
