/*
 * Turns Android connectivity callbacks into a flow of Connected or Disconnected states and fills
 * Compose ProduceStateScopes with stored data, routes, settings and preferences. networkStateFlow
 * registers a callback whose events each recompute the state from the active network and send it
 * into the flow, which unregisters once collection stops; collectNetworkState copies each distinct
 * state into a scope. The route loaders reach the container by casting the application context, so
 * they need that application class.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.ProduceStateScope
import androidx.datastore.preferences.core.Preferences
import app.connectivity.NetworkState
import app.data.RouteInfo
import app.data.RouteSettings
import app.settings.SettingsStore
import app.storage.StoredData
import app.storage.readStoredData
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.v1_2
import io.goodservice.theweekendest.TheWeekendestApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

object NetworkStateManager {

    fun networkStateFlow(context: Context): Flow<NetworkState> = callbackFlow {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Transport types are alternatives, so Wi-Fi or cellular networks with internet capability
        // trigger callbacks; the active-network check below decides the state.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        val callback = object : ConnectivityManager.NetworkCallback() {
            // Each event ignores its network argument and re-reads the active network, so events
            // often resend the same state, which distinctUntilChanged drops.
            override fun onAvailable(network: Network) = notifyChange(connectivityManager, this@callbackFlow)
            override fun onLost(network: Network) = notifyChange(connectivityManager, this@callbackFlow)
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = notifyChange(connectivityManager, this@callbackFlow)
        }

        connectivityManager.registerNetworkCallback(request, callback)
        // Keeps the producer open until the collector cancels, then unregisters the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /**
     * The flow never completes on its own, so this returns only when the calling coroutine is
     * cancelled.
     */
    suspend fun collectNetworkState(state: ProduceStateScope<NetworkState>, context: Context) {
        networkStateFlow(context)
            .flowOn(Dispatchers.IO)
            .collect { state.value = it }
    }

    private fun notifyChange(
        connectivityManager: ConnectivityManager,
        producer: ProducerScope<NetworkState>
    ) {
        val networkInfo = connectivityManager.activeNetworkInfo
        val isConnected = networkInfo?.isConnected == true
        // A SecurityException here counts as unvalidated, so the result is Disconnected.
        val isValidated = try {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            ) == true
        } catch (e: SecurityException) {
            false
        }

        val isMetered = connectivityManager.isActiveNetworkMetered
        val isRoaming = networkInfo?.isRoaming ?: false

        // Connected only when the active network is up and validated
        val state = if (isConnected && isValidated) {
            NetworkState.Connected
        } else {
            NetworkState.Disconnected
        }

        // trySend does not suspend, which suits a plain callback; the value is dropped if the
        // channel is closed or full.
        producer.trySend(state)
    }
}

object RouteRepositoryBuilder {

    suspend fun loadStoredData(state: ProduceStateScope<StoredData>, context: Context) {
        // Reads on the IO dispatcher, then assigns the result on the caller's context.
        state.value = withContext(Dispatchers.IO) { readStoredData(context) }
    }

    suspend fun loadRoutesFromApp(state: ProduceStateScope<List<RouteInfo>>, context: Context) {
        val app = context.applicationContext as TheWeekendestApplication
        val container = app.container

        // Any failure from the API call becomes an empty list, so callers cannot tell an error
        // from having no routes.
        val result = runCatching {
            V1_2.n(container.routesRepository().api.getRoutes().routes, null)
        }

        state.value = result.getOrDefault(emptyMap())
            .values
            .sortedWith(v1_2.i({ route: RouteInfo -> route.name }, { route: RouteInfo -> route.id }))
    }

    suspend fun loadSettingsFromStore(state: ProduceStateScope<RouteSettings>, context: Context) {
        val app = context.applicationContext as TheWeekendestApplication
        val settingsStore = app.container.routeStatusesStore

        // Unlike the route loaders, errors from readAll propagate to the caller.
        state.value = V1_2.o(settingsStore.readAll())
    }

    suspend fun loadRouteMapFromApp(state: ProduceStateScope<Map<String, RouteInfo>?>, context: Context) {
        val app = context.applicationContext as TheWeekendestApplication
        val container = app.container

        val result = runCatching {
            V1_2.n(container.routesRepository().api.getRoutes().routes, null)
        }

        // A failure leaves null here, separating it from a successful empty result.
        state.value = result.getOrNull()
    }

    suspend fun loadPreferences(state: ProduceStateScope<Preferences>, context: Context) {
        val dataStore = SettingsStore(context)

        // first takes one snapshot, so later preference changes never reach this state.
        state.value = dataStore.preferencesFlow.first()
    }
}
