/*
 * A single adapter that implements many unrelated callback interfaces and forwards each callback
 * to the object held in target, cast to the type that callback expects. Only onItemClick looks at
 * kind; every other method assumes target already has the matching type, and a mismatch fails with
 * ClassCastException at the cast. Several callbacks just pass target and their arguments on to
 * functions of other classes.
 */
package app.handlers

import android.content.IntentSender
import android.view.View
import ble.DataReceivedCallback
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.internal.caching.BaseDataSource
import com.sendbird.android.internal.caching.MessageDataSourceImpl
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.poll.PollManager
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import com.sendbird.uikit.fragments.OperatorListFragment
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnListResultHandler
import com.sendbird.uikit.internal.ui.messages.MyUserMessageView
import com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView
import com.sendbird.uikit.modules.components.BaseMessageListComponent
import com.sendbird.uikit.vm.OpenChannelUserViewModel
import io.runtime.velmerix.VelmeRixScheme
import logging.AppLog
import mcuparams.ParamsResponse
import mcuresponse.ResponseParser
import packet.DataPacket
import result.SenderRequest
import app.ble.VelmeRixBleTransport
import values.IntHolder

class ListenerAdapter(
    private val target: Any,
    private val kind: Int,
) : com.google.common.base.Function<Any?, Any?>,
    OnFailureListener,
    BaseDataSource.DBJob,
    ResponseHandler,
    OnItemClickListener<Any?>,
    PagerRecyclerView.OnScrollEndDetectListener,
    OnListResultHandler<Any?>,
    DataReceivedCallback {

    /**
     * Stores the incoming value in the holder and returns what was stored; an argument that is
     * neither null nor an Int throws at the cast.
     */
    override fun apply(p0: Any?): Any? {
        val holder = target as IntHolder
        holder.value = p0 as Int?

        return holder.value
    }

    override fun onDataReceived(response: DataPacket) {
        val transport = target as VelmeRixBleTransport
        val data = response.bytes
        // Responses of 14 bytes or fewer skip parsing and leave maxPacketLength unchanged.
        if (data != null && data.size > 14) {
            try {
                val config = ResponseParser.parse(VelmeRixScheme.BLE, data, ParamsResponse::class.java)
                if (transport.getMinLogPriority() <= 4) {
                    transport.log(4, "SMP reassembly supported with buffer size: " + config.bufSize + " bytes and count: " + config.bufCount)
                }
                // A parse failure is swallowed below, so the previous maxPacketLength stays in
                // effect.
                transport.maxPacketLength = config.bufSize
            } catch (e: Exception) {
            }
        }
        // This size check runs whether or not parsing succeeded; for example, a buffer size of 64
        // logs the warning.
        if (transport.maxPacketLength < 70 && transport.getMinLogPriority() <= 5) {
            transport.log(5, "Maximum packet size too small for some features i.e. DFU")
        }
    }

    override fun call(p0: Any?): Any? {
        return MessageDataSourceImpl.f(target as BaseMessage, p0 as MessageDao)
    }

    override fun onFailure(ex: Exception) {
        val launchRequest = target as (SenderRequest) -> Unit

        // Only resolvable errors produce a request; any other exception is dropped without
        // logging.
        if (ex is ResolvableApiException) {
            try {
                val pendingIntent = ex.resolution
                val intentSender = pendingIntent.intentSender
                // The intent sender from the error's resolution is handed to the launch lambda
                // held in target.
                launchRequest.invoke(SenderRequest(intentSender, null, 0, 0))
            } catch (sendEx: IntentSender.SendIntentException) {
                // A failure to send the intent is logged and not rethrown.
                AppLog.logError(AppLog.defaultLogger, "LocationServices enabler popup not shown", sendEx, null, 10)
            }
        }
    }

    override fun onItemClick(view: View, i: Int, user: Any?) {
        // Kind 4 routes to the operator list fragment's onActionItemClicked; every other kind goes
        // to MyUserMessageView.c.
        when (kind) {
            4 -> { (target as OperatorListFragment).onActionItemClicked(view, i, user as User?) }
            else -> { MyUserMessageView.c(target as MyUserMessageView, view, i, user as User?) }
        }
    }

    override fun onResult(response: Response) {
        PollManager.g(target as CompletionHandler, response)
    }

    override fun onScrollEnd(scrollDirection: PagerRecyclerView.ScrollDirection) {
        BaseMessageListComponent.a(target as BaseMessageListComponent, scrollDirection)
    }

    override fun onResult(
        users: List<Any?>?,
        e: SendbirdException?
    ) {
        OpenChannelUserViewModel.C(target as OpenChannelUserViewModel, users, e)
    }
}
