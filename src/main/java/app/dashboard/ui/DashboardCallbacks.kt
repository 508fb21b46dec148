/*
 * Bundles several unrelated callback interfaces into one class that holds an untyped target and a
 * kind code. Each override casts target to the type it needs and forwards the call to it. Only
 * onItemClick reads kind, to choose among three receivers. The other overrides assume the instance
 * was built with a matching target, and a wrong one fails with ClassCastException when the
 * callback fires. The secondary constructor keeps only the media load data and sets kind to 9,
 * which is the shape used when the class serves as an analytics listener event.
 */
package app.dashboard.ui

import com.talratix.guarda.R
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.T_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import app.rive.runtime.kotlin.core.CDNAssetLoader
import app.share.ShareFlags
import com.android.volley.d_2
import com.google.android.gms.tasks.OnFailureListener
import com.sendbird.android.SendbirdChat
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.fragments.CreateChannelFragment
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnUserSelectionCompleteListener
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionUserListView
import com.sendbird.uikit.modules.components.OpenChannelListComponent
import com.talratix.guarda.dashboard.ui.DashboardActivity
import java.io.IOException
import kotlin.math.roundToInt
import network.RequestError
import tasks.TaskResultHolder

internal class DashboardCallbacks(val target: Any?, val kind: Int) :
    OnApplyWindowInsetsListener,
    OnFailureListener,
    CallbackToFutureAdapter.Resolver<Void>,
    d_2.a_2,
    ResponseHandler,
    OnItemClickListener<Any>,
    OnUserSelectionCompleteListener,
    ListenerSet.Event<AnalyticsListener> {

    /**
     * Only mediaLoadData is kept, stored as target with kind 9; the event time, load info, error
     * and cancel flag are discarded.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) : this(mediaLoadData, 9)

    /**
     * target must be a CDNAssetLoader; the request error is handed to it unchanged.
     */
    override fun a(error: RequestError) {
        CDNAssetLoader.a(target as CDNAssetLoader, error)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as DashboardActivity

        // paddingV is the bottom of the first requested inset set; it becomes the view's bottom
        // padding below and is the base of the margin calculation.
        val systemInsets = insets.getInsets(519)
        val paddingV = systemInsets.bottom
        val statusBarInsets = insets.getInsets(2)
        // The extra inset only counts when ShareFlags.useGestureInsets is on; otherwise it is zero
        // and topPadding falls back to the second inset's bottom.
        val topInset = if (ShareFlags.useGestureInsets) insets.getInsets(16).bottom else 0
        val bottomInset = insets.getInsets(8)

        val topPadding = Math.max(statusBarInsets.bottom, topInset)
        // Takes the larger of paddingV minus topPadding and the amount bottomInset exceeds
        // paddingV; e.g. paddingV 48, topPadding 0 and bottomInset.bottom 100 give max(48, 52) =
        // 52.
        val navBarPadding = Math.max(paddingV - topPadding, bottomInset.bottom - paddingV)

        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingV)

        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // The height is topPadding plus the space_six dimension rounded to whole pixels, so it
        // grows with the larger of the two compared insets.
        params.height = topPadding + activity.resources.getDimension(R.dimen.space_six).roundToInt()
        params.bottomMargin = navBarPadding
        view.invalidate()
        // Assigning layoutParams back requests a new layout, so the changed height and margin take
        // effect.
        view.layoutParams = params

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * target must be T_2.h_2; the completer is forwarded with argument 2, and the returned string
     * only labels the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val controls = target as T_2.h_2
        controls.a.j.a(completer, 2)
        return "TorchOn"
    }

    override fun invoke(listener: AnalyticsListener) {
        val mediaLoadData = target as MediaLoadData
        listener.d(mediaLoadData)
    }

    /**
     * A task failure is passed to the holder's callback as an error.
     */
    override fun onFailure(e: Exception) {
        val authResult = target as TaskResultHolder
        authResult.callback.onError(e)
    }

    /**
     * kind 5 sends a message click to the channel fragment, kind 7 sends a user click to the
     * reaction list view, and any other kind sends an open channel click to the list component; o
     * must match the cast for that kind.
     */
    override fun onItemClick(view: View, i: Int, o: Any) {
        when (kind) {
            5 -> (target as ChannelFragment).onMessageProfileClicked(view, i, o as BaseMessage)
            7 -> EmojiReactionUserListView.b(target as EmojiReactionUserListView, view, i, o as User)
            else -> (target as OpenChannelListComponent).onItemClicked(view, i, o as OpenChannel)
        }
    }

    override fun onResult(response: Response) {
        SendbirdChat.D(target as CompletionHandler, response)
    }

    override fun onUserSelectionCompleted(list: List<String>) {
        (target as CreateChannelFragment).onUserSelectionCompleted(list)
    }
}
