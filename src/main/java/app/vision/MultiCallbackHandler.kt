/*
 * Implements many unrelated callback interfaces in one class that holds an untyped target and an
 * integer kind. Each callback casts target to the type it needs and forwards the call. Only
 * attachCompleter and onActivityResult branch on kind. The creator must therefore pair each target
 * with the interface it will be called through, because a mismatch fails with ClassCastException
 * at call time.
 */
package app.vision

import android.net.Uri
import androidx.camera.camera2.internal.Q_2
import androidx.camera.camera2.internal.T_2
import androidx.camera.core.r0_2
import androidx.camera.view.e_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.activityresult.ResultCallback
import app.activityresult.ResultPayload
import app.camera.CaptureResultCheck
import app.coroutines.CompletionForwarder
import app.futures.AsyncTransform
import app.futures.ImmediateFutures
import app.futures.TimeoutResolver
import app.json.Allocator
import app.json.InstanceFactory
import app.listeners.ListenerGroup
import app.playback.PlaybackListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.sendbird.uikit.fragments.BaseMessageListFragment
import com.sendbird.uikit.fragments.MessageThreadFragment
import com.sendbird.uikit.fragments.OpenChannelListFragment
import com.sendbird.uikit.interfaces.OnInputModeChangedListener
import com.sendbird.uikit.interfaces.OnInputTextChangedListener
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.widgets.MessageInputView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred

class MultiCallbackHandler(
    val target: Any?,
    val kind: Int,
) : OnFailureListener,
    AsyncTransform<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any?>,
    ResultCallback<Any?>,
    OnInputModeChangedListener,
    OnInputTextChangedListener,
    ListenerGroup.Event<Any?>,
    InstanceFactory<Any?> {

    /**
     * eventInfo is ignored; items becomes the target and kind is set to 8.
     */
    constructor(eventInfo: PlaybackListener.EventInfo?, items: List<*>?) : this(items, 8)

    /**
     * When input is true, this registers a result listener on the camera control and attaches Q_2
     * to run on the control's executor once that listener's future completes. It then returns a
     * future that TimeoutResolver settles using the task's timeout. A false or null input returns
     * an immediate null future instead.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val captureTask = target as T_2.d_2
        val required = input as Boolean?
        if (required == true) {
            val timeoutNanos = captureTask.g
            val scheduler = captureTask.c
            val cameraControl = captureTask.d
            val checker = CaptureResultCheck()
            // TimeUnit truncates toward zero, so 3000000000 ns becomes 3000 ms and 1500000 ns
            // becomes 1 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val resultListener = T_2.f_2(checker)
            cameraControl.j(resultListener)
            val removeListener = Q_2(0, cameraControl, resultListener)
            val executor = cameraControl.c
            val future = resultListener.b
            future.addListener(removeListener, executor)
            return CallbackToFutureAdapter.getFuture(TimeoutResolver(future, scheduler, timeoutMillis))
        }
        return ImmediateFutures.NullResult.FUTURE
    }

    /**
     * Allocates an instance of the target class through Allocator. Any exception is rethrown as
     * RuntimeException naming the type, with the original kept as its cause.
     */
    override fun create(): Any? {
        val type = target as Class<*>?
        try {
            return Allocator.INSTANCE.allocate(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + type +
                    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e,
            )
        }
    }

    /**
     * Kind 2 stores the completer in the target's k reference so it can be completed later, and
     * every other kind completes it when the Deferred finishes. The returned string is the tag
     * CallbackToFutureAdapter uses to describe the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            2 -> {
                (target as e_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
            else -> {
                val deferred = target as Deferred<*>
                deferred.invokeOnCompletion(CompletionForwarder(completer, deferred))
                return "Deferred.asListenableFuture"
            }
        }
    }

    override fun invoke(listener: Any?) {
        // The listener does nothing for this event; only its type is checked.
        listener as PlaybackListener
    }

    /**
     * Kind 4 passes the result, cast to a nullable Uri, to the message list fragment. Any other
     * kind hands the target and the result payload to OpenChannelListFragment.h.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            4 -> (target as BaseMessageListFragment).onSingleMediaResult(result as Uri?)
            else -> OpenChannelListFragment.h(target as OpenChannelListFragment?, result as ResultPayload?)
        }
    }

    /**
     * Used by the barcode analyzer as its failure listener, with the image proxy as target, so the
     * frame is released when scanning fails.
     */
    override fun onFailure(it: java.lang.Exception) = (target as r0_2).close()
    /**
     * Passes the fragment target and both modes to MessageThreadFragment.S.
     */
    override fun onInputModeChanged(
        oldMode: MessageInputView.Mode,
        newMode: MessageInputView.Mode,
    ) = MessageThreadFragment.S(target as MessageThreadFragment?, oldMode, newMode)
    /**
     * Text changes go to the component's onInputTextChanged, whereas ResultCallbackHandler routes
     * them to onEditModeTextChanged.
     */
    override fun onInputTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int,
    ) = (target as MessageInputComponent).onInputTextChanged(s, start, before, count)
    /**
     * Hands the target, cast as a success continuation, and the task to CrashlyticsWorker.e.
     */
    override fun then(task: Task<Any?>) =
        CrashlyticsWorker.e(target as SuccessContinuation<Any?, Any?>?, task)
}
