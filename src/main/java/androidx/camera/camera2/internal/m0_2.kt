/*
 * Runnable whose action is chosen by a. Value 0 refreshes the camera list for the presence source
 * d and completes the completer e, and value 1 passes a list to the channel list adapter. Any
 * other value reports a media item's uri to the selection callback.
 */
package androidx.camera.camera2.internal

import android.util.Log
import androidx.camera.core.r_2
import androidx.camera.core.u_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import cameracompat.CameraAccessFailure
import com.sendbird.uikit.activities.adapter.ChannelListAdapter
import media.MediaItem
import media.MediaItemHolder

class m0_2(
    /** Selects the action that [run] performs. */
    @JvmField val a: Int,
    @JvmField val d: Any,
    @JvmField val e: Any,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            0 -> {
                val source = d as n0_2
                val completer = e as CallbackToFutureAdapter.Completer<List<r_2>>
                // Each camera id becomes its own single-id r_2. The source is notified through f
                // before the completer, with the list on success, or with a null list and a
                // wrapped u_2 on CameraAccessFailure. Other exceptions are not caught here and
                // leave the completer unset.
                try {
                    val cameraIds = source.f.getCameraIdList()
                    val cameras = ArrayList<r_2>(cameraIds.size)
                    for (cameraId in cameraIds) {
                        cameras.add(r_2(arrayListOf(cameraId), null))
                    }
                    Log.d("Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: " + cameras.joinToString())
                    source.f(cameras, null)
                    completer.set(cameras)
                } catch (error: CameraAccessFailure) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", error)
                    val failure = u_2(error)
                    source.f(null, failure)
                    completer.setException(failure)
                }
            }
            1 -> ChannelListAdapter.a(d as ChannelListAdapter, e as List<Nothing>)
            else -> {
                val holder = d as MediaItemHolder
                val item = e as MediaItem
                val listener = holder.listener
                val uri = item.uri
                // The uri reaches the callback of the listener's enclosing object through its
                // this$0 field.
                listener.`this$0`.callback.onSelected(uri)
            }
        }
    }
}
