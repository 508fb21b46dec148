/*
 * Request body for marking a pending action opened. Gson writes its one string under the key
 * "source", and equality, hash and text form all depend on that string alone.
 */
package pending.actions

import com.google.gson.annotations.SerializedName

class OpenedPendingActionRequestBody(
    @SerializedName("source")
    private val source: String
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is OpenedPendingActionRequestBody -> false
            source != other.source -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String = "OpenedPendingActionRequestBody(" + "source=" + source + ")"
}
