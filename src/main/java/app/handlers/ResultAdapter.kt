/*
 * Another multi-interface adapter: each callback casts target to the type it needs and forwards
 * the call, and kind chooses the branch only in attachCompleter and onItemClick. The BLE callback
 * pushes raw response bytes into the transport's receiver channel, and can log a decoded header
 * and CBOR body first.
 */
package app.handlers

import aidl.RemoteService
import android.os.IInterface
import android.os.RemoteException
import androidx.activity.result.ActivityResult
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import ble.DataReceivedCallback
import camera.CaptureCallbacks
import cbor.CborSupport
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.common.util.concurrent.r_2
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.fragments.OperatorListFragment
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.talratix.guarda.login.ui.authentication.insertotp.InsertOTPFragment
import listeners.ListenerRegistry
import mcuheader.VelmeRixHeader
import packet.DataPacket
import player.PlaybackController
import player.PlaybackState
import remote.RemoteRequest
import result.ResultCallback
import surface.SurfaceOutputImpl
import app.ble.VelmeRixBleTransport

class ResultAdapter(
    private val target: Any,
    private val kind: Int,
) : RemoteServiceCall,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnItemClickListener<Any?>,
    ListenerRegistry.Event<Any?>,
    DataReceivedCallback,
    ResultCallback<Any?> {

    @Throws(RemoteException::class)
    override fun execute(service: IInterface, taskCompletionSource: r_2<Any?>) {
        target as RemoteRequest
        val remoteService = service as RemoteService
        // A RemoteException from fetchResult propagates to the caller, as the @Throws declaration
        // states.
        taskCompletionSource.l(remoteService.fetchResult())
    }

    override fun onDataReceived(response: DataPacket) {
        val transport = target as VelmeRixBleTransport
        val receiver = transport.responseReceiver
        val data = response.bytes
        // When no receiver is registered, or the bytes are null, the response is dropped.
        if (data != null && receiver != null) {
            // Decoding for the log happens only when priority 4 messages would be written, and
            // decode errors are ignored so that they never stop delivery.
            if (transport.getMinLogPriority() <= 4) {
                try {
                    val header = VelmeRixHeader.fromBytes(data)
                    // The CBOR payload follows the 8-byte header
                    transport.log(4, "Received $header CBOR " + ObjectMapper(CborSupport.FACTORY).readTree(data, 8, data.size - 8).toString())
                } catch (e: Exception) {
                }
            }
            // trySend never suspends; if the channel cannot accept the bytes, they are not queued
            // and the exception surfaces to the caller of the BLE callback.
            if (receiver.channel.trySend(data).isFailure) {
                throw IllegalStateException("Cannot receive response, receive channel buffer is full.")
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned string serves as the future's debug label; kind 1 stores the completer in
        // the capture listener, and any other kind stores it in the surface output as its close
        // completer.
        when (kind) {
            1 -> {
                val listener = target as CaptureCallbacks.RequestCompleteListener
                listener.completer = completer
                return "RequestCompleteListener[" + listener + "]"
            }
            else -> {
                val output = target as SurfaceOutputImpl
                output.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    override fun invoke(p: Any?) {
        val state = target as PlaybackState

        (p as PlaybackController.Listener).onStateChanged(state)
    }

    override fun onActivityResult(outcome: Any?) {
        // Its body is the one-time-code fragment's onSmsConsentResult (moved out).
        (target as InsertOTPFragment).onSmsConsentResult(outcome as ActivityResult)
    }

    override fun onItemClick(view: View, i: Int, o1: Any?) {
        when (kind) {
            // Kind 3 forwards to the channel list fragment's onItemClicked; any other kind goes to
            // the operator list fragment's onProfileClicked.
            3 -> (target as ChannelListFragment).onItemClicked(view, i, o1 as GroupChannel?)
            else -> (target as OperatorListFragment).onProfileClicked(view, i, o1 as User?)
        }
    }
}
