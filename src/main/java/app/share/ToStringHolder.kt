package app.share

import app.util.StringChecks

object ToStringHolder {
    fun toStringValue(): String {
        // No input affects the result; the same literal is checked on every call.
        return StringChecks.checkedToString("toString(...)")
    }
}
