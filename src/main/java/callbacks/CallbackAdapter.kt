/*
 * Routes callbacks from several library listener interfaces to one stored target, which each
 * method casts to the type it expects before delegating. Only the method matching the target's
 * actual type can work; any other cast throws ClassCastException.
 */
package callbacks

import android.view.View
import androidx.concurrent.futures.b_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.interfaces.OnEmojiReactionClickListener
import failures.FailureForwarder

class CallbackAdapter(
    val target: Any,
) : b_2.c_2,
    OnFailureListener,
    Continuation<Any?, Any?>,
    TimeoutScheduler.TimeoutEventHandler,
    OnEmojiReactionClickListener {

    /**
     * Queues the clearing task on the recorder's executor, handing it the completer, and returns a
     * fixed description string at once.
     */
    override fun c(completer: b_2.a_2): Any {
        val recorder = target as ContentUpdater
        recorder.executor.execute(ClearCaptureRequestOptionsTask(0, recorder, completer))
        return "clearCaptureRequestOptions"
    }

    override fun onEmojiReactionClick(
        reaction: View,
        position: Int,
        message: BaseMessage,
        key: String,
    ) {
        ChannelFragment.c0(target as ChannelFragment, reaction, position, message, key)
    }

    /**
     * Forwards the failure unchanged to the forwarder's receiver.
     */
    override fun onFailure(exception: Exception) {
        (target as FailureForwarder).receiver.deliverError(exception)
    }

    override fun onTimeout(key: Any?) {
        ConnectionStateManager.h(target as ConnectionStateManager, key)
    }

    /**
     * Hands the finished task and the target to a static FirebaseRemoteConfig helper and returns
     * its result as the continuation value.
     */
    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.b(target as FirebaseRemoteConfig, task)
    }
}
