/*
 * Adapts one target object held in d to five callback interfaces. Each callback casts d to the
 * type it expects and forwards the call, so only the callback that matches the target's real type
 * may be invoked; any other one fails with a ClassCastException. Only onActivityResult also
 * branches on a; the other callbacks ignore it.
 */
package androidx.camera.camera2.internal

import activityresult.ResultCallback
import activityresult.ResultData
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.gson.q_2
import com.sendbird.uikit.fragments.ChannelSettingsFragment
import com.sendbird.uikit.fragments.OpenChannelFragment
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.model.DialogListItem
import com.talratix.guarda.health.ui.GoogleFitPermissionActivity
import factory.InstanceFactory

class U_2(
    @JvmField val d: Any,
    /** Selects how [onActivityResult] handles the result. */
    @JvmField val a: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any?>,
    OnItemClickListener<Any>,
    ResultCallback<Any?>,
    InstanceFactory<Any> {

    override fun onItemClick(
        view: View?,
        position: Int,
        item: Any?,
    ) {
        ChannelSettingsFragment.m(
            this.d as ChannelSettingsFragment,
            view,
            position,
            item as DialogListItem,
        )
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Calls owner.b.i.c() before completing, then completes the future with null; the returned
        // string serves only as the future's debug label.
        val owner = this.d as T_2.c_2
        owner.b.i.c()
        completer.set(null)
        return "invokePostCaptureFuture"
    }

    override fun create(): Any {
        val message = this.d as String
        // Never returns: every call throws q_2 with d as its message.
        throw q_2(message)
    }

    override fun onActivityResult(o: Any?) {
        when (a) {
            // Value 3 forwards the result data to the channel fragment; every other value treats d
            // as the permission activity and o as a Boolean grant flag.
            3 -> OpenChannelFragment.t(this.d as OpenChannelFragment, o as ResultData)
            else -> {
                val activity = this.d as GoogleFitPermissionActivity
                // If granted and already connected, sync is scheduled only when a start date is
                // stored, and the activity then closes. If granted but not connected, a connection
                // is started and the activity stays open. If denied, the activity just closes.
                if (o as Boolean) {
                    if (activity.googleConnect.isConnected(activity)) {
                        val syncStartDate = activity.syncStartDate
                        if (syncStartDate != null) {
                            activity.stepsSyncScheduler.schedule(syncStartDate)
                        }
                        activity.finish()
                    } else {
                        activity.googleConnect.connect(activity)
                    }
                } else {
                    activity.finish()
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Hands the runnable held in d and the finished task to the worker helper and returns its
        // result.
        return CrashlyticsWorker.d(this.d as Runnable, task)
    }
}
