/*
 * Links the phone to a paired Wear OS watch through Play services' Wearable clients, using
 * capability listeners, node queries, a data item and a ping message. The paired device stored in
 * WearablePreferences drives connectionState: each newly stored device restarts a capability
 * listener, and each CONNECTED report is confirmed by a ping that may wait up to two minutes.
 * checkConnection, observeDevice, observeState and checkStatus all share one 30-second ping path.
 * Several lifecycle members return fixed results without touching any client.
 */
package app.wear.os

import com.talratix.guarda.R
import android.annotation.SuppressLint
import android.content.Context

import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.wearable.common.ConnectionState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import app.chipper2.EventLogger
import app.result.ApiResultFallback as FailureUnit
import app.result.Result2
import app.wear.data.Ack
import app.preferences2.WearablePreferences
import wearable.utils.toWearableDevice
import wearos.message.WearOSLiveMessenger

/**
 * Implementation of a [WearOS] usecases.
 */
class WearOSImpl(
    private val scope: CoroutineDispatcher,
    private val context: Context,
    private val capabilityClient: CapabilityClient,
    private val messageClient: WearOSLiveMessenger,
    private val dataClient: DataClient,
    private val deviceStore: WearablePreferences,
) : WearOS {

    private val logger by lazy { EventLogger.create(WearOSImpl::class.simpleName) }

    /**
     * Created on first use by pair(device) or isConnected, from the same context as the other
     * Wearable clients.
     */
    private val nodeClient by lazy { Wearable.getNodeClient(context) }

    // Connection state flow of the paired device's node
    @OptIn(ExperimentalCoroutinesApi::class)
    override val connectionState: Flow<ConnectionState> = deviceStore.wearableInfo.wearablePairedFlow()
        .transformLatest { device ->
            val nodeId = device?.id
            // transformLatest cancels the previous inner flow whenever the stored device changes,
            // so awaitClose removes the old listener before a new one is added. mapLatest likewise
            // cancels a ping that is still running when a newer state arrives. With no paired
            // device, nodeId is null and no node matches, so every change reports DISCONNECTED.
            emitAll(
                callbackFlow {
                    // Fires only on capability changes, so nothing is emitted after subscribing
                    // until the first change arrives.
                    val listener = CapabilityClient.OnCapabilityChangedListener { info ->
                        val connected = info.nodes.any { it.id == nodeId }
                        trySend(if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED)
                    }
                    capabilityClient.addListener(listener, context.getString(R.string.smartwatch_capability))
                    // Keeps the callback flow open until the collector cancels or the paired
                    // device switches.
                    awaitClose { capabilityClient.removeListener(listener) }
                }.mapLatest { state ->
                    when (state) {
                        // Confirms the connection by pinging the companion app
                        ConnectionState.CONNECTED -> pingCompanion(device?.id, 120_000L)
                        else -> state
                    }
                }
            )
        }.flowOn(Dispatchers.IO)

    /**
     * See [WearOS.connect] method for its documentation.
     */
    override suspend fun connect(): Result2<Unit> = withContext(scope) {
        // ensureConnected returns SUCCESS_UNIT without checking anything, so connect always
        // succeeds.
        ensureConnected()
    }

    /**
     * See [WearOS.disconnectAsync] method for its documentation.
     */
    override suspend fun disconnectAsync(): Boolean = withContext(scope) {
        false
    }

    /**
     * See [WearOS.pairAsync] method for its documentation.
     */
    override suspend fun pair(): Boolean = false

    /**
     * See [WearOS.unpairAsync] method for its documentation.
     */
    override suspend fun unpair(): Boolean = true

    /**
     * See [WearOS.startScan] method for its documentation.
     */
    override suspend fun startScan(): Result2<Unit> = withContext(scope) {
        // Scanning is not supported here, so the result is always the failure value.
        FailureUnit
    }

    /**
     * See [WearOS.stopScan] method for its documentation.
     */
    @SuppressLint("VisibleForTests")
    override suspend fun stopScan(): Boolean = withContext(scope) {
        true
    }

    /**
     * See [WearOS.connect] method for its documentation.
     */
    override fun observeDevice(device: Device): Flow<Result2<Unit>> = flow {
        // Emits a single ping result and then completes; it does not keep watching.
        emit(checkConnection(device))
    }

    /**
     * See [WearOS.pair] method for its documentation.
     */
    @SuppressLint("VisibleForTests")
    fun pair(device: Device): Flow<Result2<Unit>> = flow {
        logger.info("pairing device: $device")
        // The local node is this phone. Its id is written next to the watch id so the watch can
        // learn both ends of the pairing.
        val node = nodeClient.localNode.await()
        val phoneNodeId = node.id
        // force_update changes on every call, so the data item always differs and is sent again
        // even when both node ids are unchanged.
        val pairRequest = PutDataMapRequest.create("/paired").run {
            dataMap.putString("wearable_node", device.id)
            dataMap.putString("phone_node", phoneNodeId)
            dataMap.putLong("force_update", System.currentTimeMillis())
            asPutDataRequest()
        }
            .setUrgent()

        // Only putDataItem failures become FailureUnit. An exception from localNode.await above is
        // outside the try and reaches the collector.
        val result: Result2<Unit> = try {
            dataClient.putDataItem(pairRequest).await()
            logger.info("device paired")
            Result2.Success(Unit)
        } catch (e: Exception) {
            logger.error("failed to pair device: ${e.message}")
            FailureUnit
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * See [WearOS.syncData] method for its documentation.
     */
    override suspend fun syncData(): Result2<Unit> = FailureUnit

    /**
     * See [WearOS.ensureConnected] method for its documentation.
     */
    suspend fun ensureConnected(): Result2<Unit> = Result2.SUCCESS_UNIT

    /**
     * See [WearOS.updateFirmware] method for its documentation.
     */
    override suspend fun updateFirmware(): Result2<Unit> = FailureUnit

    // Pings the given device's companion app, else the paired one's, and maps the answer to a result
    suspend fun checkConnection(watch: Device? = null): Result2<Unit> {
        // An explicit watch takes precedence; otherwise the stored paired device is used, which
        // may be null.
        val device = watch ?: deviceStore.wearableInfo.readWearablePaired()
        // Pings with a 30 s timeout; DISCONNECTED becomes FailureUnit.
        return when (pingCompanion(device?.id, 30_000L)) {
            ConnectionState.CONNECTED -> Result2.SUCCESS_UNIT
            else -> FailureUnit
        }
    }

    /**
     * takeIf keeps CONNECTED only when the reply is a Success; a timeout or error yields
     * DISCONNECTED. A null nodeId is sent as an empty string.
     */
    private suspend fun pingCompanion(nodeId: String?, timeout: Long): ConnectionState =
        ConnectionState.CONNECTED.takeIf {
            messageClient.sendMessageWithResponse(
                nodeId = nodeId.orEmpty(),
                path = "/ping",
                responseType = Ack::class.java,
                timeoutMs = timeout,
            ) is Result2.Success
        } ?: ConnectionState.DISCONNECTED

    // Listen for node changes
    override fun statusFlow(): Flow<Result2<Device>> = callbackFlow {
        // Checks reachable nodes first so that an already installed companion app is reported at
        // once, without waiting for a capability change.
        val installed = isCompanionAppInstalled()

        if (installed is Result2.Success) {
            val device = installed.data
            if (device != null) {
                trySend(Result2.Success(device))
                // Closing the channel before returning lets callbackFlow complete without reaching
                // awaitClose, and no listener is registered in this case.
                channel.close()
                return@callbackFlow
            }
        }

        // Takes the first node of the first change that has any; changes with an empty node list
        // are ignored and the flow stays open.
        val listener = CapabilityClient.OnCapabilityChangedListener { info ->
            info.nodes.firstOrNull()?.let { node ->
                trySend(Result2.Success(node.toWearableDevice()))
                channel.close()
            }
        }
        capabilityClient.addListener(listener, context.getString(R.string.smartwatch_capability))

        // Runs when the listener closes the channel or the collector cancels, so the listener
        // never outlives the flow.
        awaitClose { capabilityClient.removeListener(listener) }
    }.flowOn(Dispatchers.IO)

    /**
     * See [WearOS.isCompanionAppInstalled] method for its documentation.
     */
    override suspend fun isCompanionAppInstalled(): Result2<Device?> =
        try {
            // Only reachable nodes count, and only the first is reported. An empty list gives
            // Success(null), not a failure.
            capabilityClient
                .getCapability(
                    context.getString(R.string.smartwatch_capability),
                    CapabilityClient.FILTER_REACHABLE,
                ).await()
                .nodes
                .firstOrNull()
                .let {
                    when (it) {
                        null -> null
                        else -> it.toWearableDevice()
                    }
                }
                .let { Result2.Success(it) }
        } catch (e: Exception) {
            logger.error("failed to get companion app installed: ${e.message}")
            FailureUnit
        }

    // Use case: Get connected devices
    override suspend fun isConnected(): Result2<List<Device>> =
        try {
            // Keeps only nearby nodes, meaning those directly connected rather than reached
            // through another node.
            nodeClient
                .connectedNodes
                .await()
                .filter { it.isNearby }
                .map { it.toWearableDevice() }
                .let { Result2.Success(it) }
        } catch (e: Exception) {
            logger.error("failed to search devices: ${e.message}")
            FailureUnit
        }

    /** The watch's state (the paired one's without [device]): its companion app answers the ping, as [observeDevice] checks it. */
    override fun observeState(device: Device?): Flow<Result2<Unit>> = flow {
        // Same check as observeDevice, but a null device falls back to the stored paired watch.
        emit(checkConnection(device))
    }

    /** The watch's link is Wear OS's own: there is nothing to hold or to close. */
    override fun disconnect(): Result2.Success<Unit> = Result2.SUCCESS_UNIT

    /**
     * The ping result is discarded, so the only effect is the message round trip.
     */
    override suspend fun checkStatus() {
        checkConnection()
    }
}
