/*
 * Serializable pair of timestamp and position strings, stored under the short keys t and p.
 */
package chat.message2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.message.Cursor")
data class Cursor2(
    @SerialName("t") val timeStamp: String,
    @SerialName("p") val position: String,
) {
    /**
     * Prints the label Cursor, not Cursor2, with both fields.
     */
    override fun toString(): String = "Cursor(timeStamp=$timeStamp, position=$position)"
}
