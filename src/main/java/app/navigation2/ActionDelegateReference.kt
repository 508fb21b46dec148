/*
 * Adapts a bound receiver into a one-argument function. Its reflective arity, owner, name and
 * signature go to FunctionReferenceImpl, but invoke picks its real body from kind alone. Each
 * branch casts the receiver and argument to its own types. Every branch returns Unit except the
 * ClassResolutionScope branch, which returns the result of resolve.
 */
package app.navigation2

import base.BaseViewModel
import com.talratix.guarda.webview.ActionType
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.Name
import app.navigation18.EmailFactory
import app.navigation18.NavDirection
import practice.ui.PracticeViewModel
import app.resolve.ClassResolutionScope
import app.callbacks4.SchedulePickupCalendarViewModel
import app.screens2.WebViewViewModel

/**
 * Bound one-argument function reference; [kind] selects which receiver method is called.
 */
class ActionDelegateReference : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * 0 navigates a PracticeViewModel, 1 resolves a Name, and 2 tracks and then finishes on a
     * SchedulePickupCalendarViewModel; any other value, including the 3 set below, forwards to
     * WebViewViewModel.onAction.
     */
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Uses arity 1 with onAction's name and signature, so the description matches the else branch
     * that kind 3 takes.
     */
    constructor(receiver: Any?) : super(
        1, receiver, WebViewViewModel::class.java, "onAction",
        "onAction(Lcom/talratix/guarda/webview/ActionType;)V", 0,
    ) {
        kind = 3
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = p1 as String
                Intrinsics.checkNotNullParameter(value, "p0")
                val target: BaseViewModel = receiver as PracticeViewModel
                target.navigateTo(EmailFactory.create(value))
                Unit
            }

            1 -> {
                val name = p1 as Name
                Intrinsics.checkNotNullParameter(name, "p0")
                (receiver as ClassResolutionScope).resolve(name)
            }

            2 -> {
                val value = p1 as String
                Intrinsics.checkNotNullParameter(value, "p0")
                val target = receiver as SchedulePickupCalendarViewModel
                // Tracking runs before FinishActivity is sent.
                target.tracker.track(value)
                target.navigateTo(NavDirection.FinishActivity)
                Unit
            }

            else -> {
                val action = p1 as ActionType
                Intrinsics.checkNotNullParameter(action, "p0")
                (receiver as WebViewViewModel).onAction(action)
                Unit
            }
        }
    }
}
