package app.share

import java.util.UUID

object ToStringHolder {
    fun toStringValue(): String {
        // A new random UUID string on every call.
        return UUID.randomUUID().toString()
    }
}
