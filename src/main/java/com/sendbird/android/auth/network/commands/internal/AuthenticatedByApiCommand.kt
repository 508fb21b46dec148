/*
 * Result of a successful API authentication. As a data class it compares by its session key, its
 * granted services and its LoginInfo.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.constant.Service

internal data class AuthenticatedByApiCommand(
    override val sessionKey: String?,
    override val services: List<Service>,
    val loginInfo: LoginInfo
): AuthenticatedCommand
