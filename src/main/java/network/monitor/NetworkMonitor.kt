/*
 * Turns Android default-network callbacks into a stream of connected/disconnected booleans. The
 * inner callback pushes each status into a MutableSharedFlow through
 * updateInternetConnectionStatus. That flow is shared eagerly on its own single-thread dispatcher,
 * replaying one value, then debounced and de-duplicated before collectors see it through
 * connected. The callback is registered in init only after connected has been built.
 */
package network.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class NetworkMonitor(context: Context){

    private val networkEvents = MutableSharedFlow<Boolean>()
    val connected: Flow<Boolean>

    init {
        // A replay of 1 lets a late collector still get the last status. debounce(1000) waits for
        // one quiet second, so false then true 200 ms apart yields only true.
        connected = networkEvents
            .asSharedFlow()
            .shareIn(CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher()), SharingStarted.Eagerly, 1)
            .debounce(1000)
            .distinctUntilChanged()

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(ConnectivityCallback(cm,this))
    }

    private fun updateInternetConnectionStatus(connected: Boolean) {
        // Emitting inside a launched coroutine keeps the callback thread from suspending on emit.
        CoroutineScope(Dispatchers.Default).launch { networkEvents.emit(connected) }
    }

    private class ConnectivityCallback(cm: ConnectivityManager,private val monitor: NetworkMonitor): ConnectivityManager.NetworkCallback() {

        /**
         * Runs once, during registration in the monitor's init, before any system callback.
         */
        init {
            // Report 'no connection' at startup when there is no active network.
            if (cm.activeNetwork == null) {
                monitor.updateInternetConnectionStatus(false)
            }
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, capabilities)
            // Reports true when the network's capabilities include NET_CAPABILITY_INTERNET,
            // otherwise false.
            val unmetered = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            monitor.updateInternetConnectionStatus(unmetered)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Losing the default network always reports false.
            monitor.updateInternetConnectionStatus(false)
        }
    }
}
