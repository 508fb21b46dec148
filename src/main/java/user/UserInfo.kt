/*
 * kotlinx.serialization model of a user whose JSON keys are snake_case.
 */
package user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings only profile_picture may be absent, and the other keys must be
 * present, even if null.
 */
@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.user.UserInfo")
data class UserInfo(
    val uuid: String,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("profile_picture") val profilePicture: String? = null,
    val type: String?,
)
