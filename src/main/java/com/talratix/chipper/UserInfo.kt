/*
 * Holds a user's member account and program UUIDs; either key may be absent, which decodes as
 * null.
 */
package com.talratix.chipper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    @SerialName(value = "member_account_uuid")
    val memberAccountUuid: String? = null,
    @SerialName(value = "program_uuid")
    val programUuid: String? = null
)
