/*
 * Function reference objects that, when invoked with no arguments, run one view-model action on
 * the bound receiver, chosen by kind. The two-argument constructor fills the reflective owner,
 * name and signature from the companion lookups. The six-argument constructor takes them as given
 * and sets kind to 1. The receiver must be the class that the kind's branch casts to, or invoke
 * throws ClassCastException.
 */
package app.inappmessage

import app.analytics6.AnalyticsTracker
import app.mind.FenriTixViewModel
import HA.MyRemindersViewModel
import app.screenactions.ScreenActionViewModel
import app.scroll.ScrollViewModel
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound references to view-model actions; [kind] selects the target. */
class ReminderActionReference : FunctionReferenceImpl, Function0<Unit> {
    /**
     * Values 0, 1 and 2 have their own branches, and every other value runs the ScrollViewModel
     * branch.
     */
    val kind: Int

    /**
     * The owner, name and signature go straight to the base class, but kind is always 1, so these
     * instances call ScreenActionViewModel.onAction whatever arguments are given.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    /**
     * Uses arity 0 and flags 0, with owner, name and signature looked up from kind before kind is
     * stored.
     */
    constructor(receiver: Any?, kind: Int) :
        super(0, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val payload = receiver as MyRemindersViewModel
                // Sends the event under the Session Reminders category through the receiver's
                // tracker, with null for the three optional arguments and 28 as the last argument.
                AnalyticsTracker.trackEvent(
                    payload.analytics.tracker,
                    "MA_reminders_notifications_disabled",
                    "Session Reminders",
                    null,
                    null,
                    null,
                    28,
                )
            }
            1 -> {
                val payload = receiver as ScreenActionViewModel
                payload.onAction()
            }
            2 -> {
                val payload = receiver as FenriTixViewModel
                val analytics = payload.analytics
                val value = ActivityType.TIMER.value
                val details = payload.fenriTixDetails
                // The TIMER activity is tracked for the current session id before leave is called,
                // so fenriTixDetails is read before leave runs.
                analytics.trackActivity(value, details.session.id, null)
                payload.leave()
            }
            else -> {
                val payload = receiver as ScrollViewModel
                payload.onScrollingDown()
            }
        }
    }

    /**
     * Kinds 2 and 3 map to their own view model, method name and JVM signature, and every other
     * kind, including 0 and 1, maps to MyRemindersViewModel.onNotificationDisabled.
     */
    private companion object {
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            2 -> FenriTixViewModel::class.java
            3 -> ScrollViewModel::class.java
            else -> MyRemindersViewModel::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            2 -> "onLeaveTimer"
            3 -> "onScrollingDown"
            else -> "onNotificationDisabled"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            2 -> "onLeaveTimer()V"
            3 -> "onScrollingDown()V"
            else -> "onNotificationDisabled()V"
        }
    }
}
