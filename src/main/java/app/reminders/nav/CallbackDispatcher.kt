/*
 * CallbackDispatcher adapts one incoming value to a single-argument callback, chosen by tag. Tag 0
 * forwards a Boolean, tag 1 reports whether a CustomerInfo has any active entitlement, and every
 * other tag forwards a non-null Uri and drops null.
 */
package app.reminders.nav

import android.net.Uri
import com.revenuecat.purchases.CustomerInfo

class CallbackDispatcher(val tag: Int, val callback: (Any?) -> Any?) :
    (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (tag) {
            0 -> {
                val visible = value as Boolean
                callback(visible)
                return Unit
            }
            1 -> {
                val entitlements = value as CustomerInfo
                val active = entitlements.entitlements.active.isNotEmpty()
                callback(active)
                return Unit
            }
            else -> {
                val bytes = value as Uri?
                if (bytes != null) {
                    callback(bytes)
                }
                return Unit
            }
        }
    }
}
