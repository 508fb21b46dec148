// Stand-in for the paired watch and the Wear OS data layer between it and the phone (a device, and Google Play
// services' wearable service, which this machine has not got): a DataClient and a MessageClient that keep what the
// app hands them, as the watch would receive it. The data items the app puts are kept by path, as data maps; the
// messages it sends are kept in order with their node and path. A watch that a test connects (watchNode) has the
// companion app: it is reported to the app's capability listeners, it acknowledges the app's /ping to the app's
// message listeners, and a test can have it send the app a message (send). The app's /request-pair is answered once
// the watch's wearer has answered its permissions (pairAccepted), and the watch is the one node connected to the phone.
// A watch without the companion app (companionApp false) is connected but not reported, until its wearer installs the
// app (installCompanionApp). The phone's Wear OS app, which starts an activity on the watch for the app
// (RemoteActivityHelper's broadcast), is the watch's too: the activities started are kept (remoteStarts).
// Tests hand these clients to the app in place of Wearable.getDataClient, getMessageClient, getCapabilityClient and
// getNodeClient.
package stubs.wear

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Parcel
import android.os.ResultReceiver
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataItemAsset
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.PutDataRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object StubWatch {
    /** The data items the app put, by path. */
    val dataItems = ConcurrentHashMap<String, DataMap>()

    /** The messages the app sent, in order. */
    val messages = CopyOnWriteArrayList<Message>()

    class Message(val nodeId: String, val path: String, val data: ByteArray)

    /** The connected watch's node id, with the companion app on it; null: no watch. */
    @Volatile
    var watchNode: String? = null

    /** The wearer's answer to the app's pair request on the watch (its permissions accepted or not); null: none yet. */
    @Volatile
    var pairAccepted: Boolean? = null

    /** Whether the connected watch has the companion app. */
    @Volatile
    var companionApp: Boolean = true

    /** The activities the app started on a watch (their node and link), in order. */
    val remoteStarts = CopyOnWriteArrayList<Message>()

    private val messageListeners = CopyOnWriteArrayList<MessageClient.OnMessageReceivedListener>()

    private val capabilityListeners = CopyOnWriteArrayList<CapabilityClient.OnCapabilityChangedListener>()

    /** The wearer installs the companion app on the connected watch: the app's capability listeners are told. */
    fun installCompanionApp(name: String) {
        companionApp = true
        capabilityListeners.forEach { it.onCapabilityChanged(capability(name)) }
    }

    /** The phone's Wear OS app, which receives RemoteActivityHelper's remote intent, registered once an application. */
    @Volatile
    private var remoteIntents: Context? = null

    private val remoteIntentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            @Suppress("DEPRECATION")
            val target = intent.getParcelableExtra<Intent>("com.google.android.wearable.intent.extra.INTENT")
            val nodeId = intent.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID").orEmpty()
            @Suppress("DEPRECATION")
            val result = intent.getParcelableExtra<ResultReceiver>("com.google.android.wearable.intent.extra.RESULT_RECEIVER")
            // The watch opens the link (0: started); a node that is not connected cannot (1: failed).
            val started = nodeId == watchNode && target?.data != null
            if (started) remoteStarts.add(Message(nodeId, target!!.data.toString(), ByteArray(0)))
            result?.send(if (started) 0 else 1, null)
        }
    }

    /** The connected watch sends the app a message (as its workout's readings, /workout-data). */
    fun send(path: String, data: ByteArray) {
        val message = object : MessageEvent {
            override fun getRequestId() = messages.size
            override fun getPath() = path
            override fun getData() = data
            override fun getSourceNodeId() = watchNode.orEmpty()
        }
        messageListeners.forEach { it.onMessageReceived(message) }
    }

    private fun node(id: String): Node = object : Node {
        override fun getId() = id
        override fun getDisplayName() = "Watch"
        override fun isNearby() = true
    }

    private fun capability(name: String): CapabilityInfo = object : CapabilityInfo {
        override fun getName() = name
        override fun getNodes(): Set<Node> = watchNode?.takeIf { companionApp }?.let { setOf(node(it)) }.orEmpty()
    }

    fun dataClient(context: Context): DataClient = WatchDataClient(context)

    fun messageClient(context: Context): MessageClient = WatchMessageClient(context)

    fun capabilityClient(context: Context): CapabilityClient = WatchCapabilityClient(context)

    fun nodeClient(context: Context): NodeClient {
        val app = context.applicationContext
        if (remoteIntents !== app) {
            remoteIntents = app
            app.registerReceiver(remoteIntentReceiver, IntentFilter("com.google.android.wearable.intent.action.REMOTE_INTENT"),
                Context.RECEIVER_EXPORTED)
        }
        return WatchNodeClient(context)
    }

    private fun <T> none(): Task<T> = Tasks.forException(UnsupportedOperationException("not kept by the stand-in watch"))

    private class WatchDataClient(context: Context) : DataClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun putDataItem(request: PutDataRequest): Task<DataItem> {
            StubWatch.dataItems.put(request.uri.path!!, DataMap.fromByteArray(request.data!!))
            return Tasks.forResult(null)
        }

        override fun addListener(listener: DataClient.OnDataChangedListener): Task<Void> = none()
        override fun addListener(listener: DataClient.OnDataChangedListener, uri: Uri, filter: Int): Task<Void> = none()
        override fun deleteDataItems(uri: Uri): Task<Int> = none()
        override fun deleteDataItems(uri: Uri, filter: Int): Task<Int> = none()
        override fun getDataItem(uri: Uri): Task<DataItem> = none()
        override fun getDataItems(): Task<DataItemBuffer> = none()
        override fun getDataItems(uri: Uri): Task<DataItemBuffer> = none()
        override fun getDataItems(uri: Uri, filter: Int): Task<DataItemBuffer> = none()
        override fun getFdForAsset(asset: Asset): Task<DataClient.GetFdForAssetResponse> = none()
        override fun getFdForAsset(asset: DataItemAsset): Task<DataClient.GetFdForAssetResponse> = none()
        override fun removeListener(listener: DataClient.OnDataChangedListener): Task<Boolean> = none()
    }

    private class WatchMessageClient(context: Context) : MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun sendMessage(nodeId: String, path: String, data: ByteArray?): Task<Int> {
            messages.add(Message(nodeId, path, data ?: ByteArray(0)))
            // The companion app acknowledges a ping with an empty acknowledgement (one int), and a pair request with
            // the wearer's answer (one int: 1 accepted, 0 refused).
            val answer = when {
                nodeId != watchNode -> null
                path == "/ping" -> 1
                path == "/request-pair" -> pairAccepted?.let { if (it) 1 else 0 }
                else -> null
            }
            if (answer != null) {
                val parcel = Parcel.obtain()
                parcel.writeInt(answer)
                val ack = parcel.marshall()
                parcel.recycle()
                val reply = object : MessageEvent {
                    override fun getRequestId() = messages.size
                    override fun getPath() = path
                    override fun getData() = ack
                    override fun getSourceNodeId() = nodeId
                }
                messageListeners.forEach { it.onMessageReceived(reply) }
            }
            return Tasks.forResult(messages.size)
        }

        override fun sendRequest(nodeId: String, path: String, data: ByteArray?): Task<ByteArray> = none()
        override fun addListener(listener: MessageClient.OnMessageReceivedListener): Task<Void> {
            messageListeners.add(listener)
            return Tasks.forResult(null)
        }
        override fun addListener(listener: MessageClient.OnMessageReceivedListener, uri: Uri, filter: Int): Task<Void> = none()
        override fun addRpcService(service: MessageClient.RpcService, path: String): Task<Void> = none()
        override fun addRpcService(service: MessageClient.RpcService, path: String, nodeId: String): Task<Void> = none()
        override fun removeListener(listener: MessageClient.OnMessageReceivedListener): Task<Boolean> =
            Tasks.forResult(messageListeners.remove(listener))
        override fun removeRpcService(service: MessageClient.RpcService): Task<Boolean> = none()
    }

    private class WatchNodeClient(context: Context) : NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun getConnectedNodes(): Task<List<Node>> = Tasks.forResult(watchNode?.let { listOf(node(it)) }.orEmpty())
        override fun getLocalNode(): Task<Node> = Tasks.forResult(node("phone"))
        override fun getCompanionPackageForNode(nodeId: String): Task<String> =
            if (nodeId == watchNode) Tasks.forResult("com.google.android.wearable.app") else none()
        override fun getNodeId(address: String): Task<String> = none()
    }

    private class WatchCapabilityClient(context: Context) : CapabilityClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun addListener(listener: CapabilityClient.OnCapabilityChangedListener, capability: String): Task<Void> {
            // The watch reports itself to a new listener at once, and again once it has the companion app.
            capabilityListeners.add(listener)
            listener.onCapabilityChanged(capability(capability))
            return Tasks.forResult(null)
        }

        override fun getCapability(capability: String, filter: Int): Task<CapabilityInfo> = Tasks.forResult(capability(capability))
        override fun removeListener(listener: CapabilityClient.OnCapabilityChangedListener): Task<Boolean> =
            Tasks.forResult(capabilityListeners.remove(listener))
        override fun removeListener(listener: CapabilityClient.OnCapabilityChangedListener, capability: String): Task<Boolean> =
            Tasks.forResult(capabilityListeners.remove(listener))
        override fun addListener(listener: CapabilityClient.OnCapabilityChangedListener, uri: Uri, filter: Int): Task<Void> = none()
        override fun addLocalCapability(capability: String): Task<Void> = none()
        override fun getAllCapabilities(filter: Int): Task<Map<String, CapabilityInfo>> = none()
        override fun removeLocalCapability(capability: String): Task<Void> = none()
    }
}
