/*
 * Envelope whose data key holds a UserInfo, and a missing or null data key decodes to null.
 */
package user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.user.UserInfoData")
data class UserInfoData(
    val data: UserInfo? = null
)
