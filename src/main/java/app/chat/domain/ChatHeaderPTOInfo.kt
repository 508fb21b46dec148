/*
 * Header details for PTO; each of the four fields defaults to null.
 */
package app.chat.domain

data class ChatHeaderPTOInfo(
    val ptoFirstName: String? = null,
    val ptoFullName: String? = null,
    val ptoFinishDate: String? = null,
    val ptoPictureUrl: String? = null,
)
