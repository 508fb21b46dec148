// Stand-in for the paired watch and the Wear OS data layer between it and the phone (a device, and Google Play
// services' wearable service, which this machine has not got): a DataClient and a MessageClient that keep what the
// app hands them, as the watch would receive it. The data items the app puts are kept by path, as data maps; the
// messages it sends are kept in order with their node and path. Tests hand these clients to the app in place of
// Wearable.getDataClient and Wearable.getMessageClient.
package stubs.wear

import android.content.Context
import android.net.Uri
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataItemAsset
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.PutDataRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object StubWatch {
    /** The data items the app put, by path. */
    val dataItems = ConcurrentHashMap<String, DataMap>()

    /** The messages the app sent, in order. */
    val messages = CopyOnWriteArrayList<Message>()

    class Message(val nodeId: String, val path: String, val data: ByteArray)

    fun dataClient(context: Context): DataClient = WatchDataClient(context)

    fun messageClient(context: Context): MessageClient = WatchMessageClient(context)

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
            return Tasks.forResult(messages.size)
        }

        override fun sendRequest(nodeId: String, path: String, data: ByteArray?): Task<ByteArray> = none()
        override fun addListener(listener: MessageClient.OnMessageReceivedListener): Task<Void> = none()
        override fun addListener(listener: MessageClient.OnMessageReceivedListener, uri: Uri, filter: Int): Task<Void> = none()
        override fun addRpcService(service: MessageClient.RpcService, path: String): Task<Void> = none()
        override fun addRpcService(service: MessageClient.RpcService, path: String, nodeId: String): Task<Void> = none()
        override fun removeListener(listener: MessageClient.OnMessageReceivedListener): Task<Boolean> = none()
        override fun removeRpcService(service: MessageClient.RpcService): Task<Boolean> = none()
    }
}
