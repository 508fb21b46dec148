/*
 * Wraps a Sendbird channel module's default view in a layout that also hosts a Compose view, and
 * defines three function-reference actions bound to a DeskChannelViewModel that drive a
 * notifications warning. Dismissing logs an event, hides the warning through showIntro and stores
 * the current time in appSharedPreferences.fitbitClientSecret. The visibility action reads that
 * stored time back to decide whether showIntro turns true again. Tapping only logs.
 */
package chat.channel

import com.talratix.guarda.R
import ui.compose.KeyedComposableLambda
import app.analytics6.AnalyticsTracker
import app.booking.slot.DateUtils2
import app.desk.chat.DeskChannelViewModel
import app.home.viewmodel.HomeScreenLambda
import app.util.ViewBindingUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.sendbird.uikit.modules.ChannelModule
import function.SingleArgFunction
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import tutorial.NorvoNiaRepository

class NotifsWarningModule(context: Context, val viewModel: DeskChannelViewModel) : ChannelModule(context) {

    /**
     * Fails with NullPointerException, naming the missing resource, if either child view is absent
     * from the inflated layout.
     */
    override fun onCreateView(context: Context, inflater: LayoutInflater, bundle: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_desk_notif_channel, null, false)
        val parent = ViewBindingUtils.findChildViewById(R.id.parent_container, root) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.parent_container)}")
        val composeView = ViewBindingUtils.findChildViewById(R.id.compose_view, root) as ComposeView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.compose_view)}")
        val binding = NorvoNiaRepository(root as FrameLayout, parent, composeView)
        // The module's own view is nested inside parent_container. The root is returned so the
        // Compose view sits beside it in the same layout.
        val v = super.onCreateView(context, inflater, bundle)
        parent.addView(v)
        // The Compose content gets this module and the binding through HomeScreenLambda.
        composeView.setContent(KeyedComposableLambda(-800796400, HomeScreenLambda(1, this, binding), true))
        return root
    }

    /**
     * The receiver must be a DeskChannelViewModel, or invoke fails on the cast.
     */
    class DismissNotifsWarningAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

        override fun invoke() {
            val viewModel = receiver as DeskChannelViewModel
            AnalyticsTracker.logEventWithDefaults(viewModel.chatEvents.tracker, "MA_chat_dismiss_notifs_warning", "Chat", null, null, null, 28)
            viewModel.showIntro.value = false
            // Stores epoch milliseconds, which the visibility action later compares against the
            // current time.
            viewModel.appSharedPreferences.fitbitClientSecret = Calendar.getInstance().time.time
        }
    }

    class TapNotifsWarningAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

        override fun invoke() {
            AnalyticsTracker.logEventWithDefaults((receiver as DeskChannelViewModel).chatEvents.tracker, "MA_chat_tap_notifs_warning", "Chat", null, null, null, 28)
        }
    }

    class NotifsWarningVisibilityAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), SingleArgFunction {

        /**
         * A true input always sets showIntro to false. For false, with dismissal 3 days ago the
         * 3-day difference is below 7 and showIntro stays false; at 8 days it becomes true.
         */
        override fun invoke(visible: Any?): Any {
            val isVisible = visible as Boolean
            val viewModel = receiver as DeskChannelViewModel
            var show = false
            if (!isVisible) {
                val now = Calendar.getInstance().time
                // Show the warning again once at least 7 days have passed since it was dismissed
                if (DateUtils2.getDifference(now, Date(viewModel.appSharedPreferences.fitbitClientSecret), TimeUnit.DAYS) >= 7L) {
                    show = true
                }
            }
            // Written on every call, so a stale true is always overwritten.
            viewModel.showIntro.value = show
            return Unit
        }
    }
}
