/*
 * Plain data holder for chat header text; every field is nullable.
 */
package app.chat.header

data class ChatHeaderInfo(
    val title: String?,
    val subtitle: String?,
    val ptoFirstName: String?,
    val ptoFullName: String?,
    val ptoFinishDate: String?
)
