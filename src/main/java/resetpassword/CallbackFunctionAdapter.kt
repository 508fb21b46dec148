/*
 * Wraps one of three members as a one-argument callback. The kind picks the owner class, name and
 * JVM signature given to the superclass, and invoke casts the receiver and argument to match
 * before calling that member.
 */
package resetpassword

import app.chat.ChatViewModel
import app.home.viewmodel.HomeViewModel
import app.message.Message
import app.textfield.PasswordTextFieldState
import java.util.Date

/**
 * Function reference used as a one-argument callback; [kind] selects the referenced member.
 */
class CallbackFunctionAdapter(receiver: Any?, @JvmField val kind: Int) : kotlin.jvm.internal.k_2(
    1,
    receiver,
    when (kind) {
        1 -> ChatViewModel::class.java
        2 -> HomeViewModel::class.java
        else -> PasswordTextFieldState::class.java
    },
    when (kind) {
        1 -> "onRetrySendClick"
        2 -> "onMonthlyCalendarDayClick"
        else -> "updateValue"
    },
    when (kind) {
        // A JVM descriptor: the argument type sits in parentheses, and V means a void return.
        1 -> "onRetrySendClick(Lcom/talratix/guarda/chat/logic/domain/message/Message;)V"
        2 -> "onMonthlyCalendarDayClick(Ljava/util/Date;)V"
        else -> "updateValue(Ljava/lang/String;)V"
    },
    0,
), Function1<Any?, Any?> {
    // Kind 0 updates the password text, 1 retries a message, and any other kind handles a calendar
    // day click. A wrongly typed argument throws ClassCastException.
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> (receiver as PasswordTextFieldState).updateValue(o as String)
            1 -> (receiver as ChatViewModel).onRetrySendClick(o as Message)
            else -> (receiver as HomeViewModel).onMonthlyCalendarDayClick(o as Date)
        }
        // Returns Unit so the result fits Function1's Any? type.
        return Unit
    }
}
