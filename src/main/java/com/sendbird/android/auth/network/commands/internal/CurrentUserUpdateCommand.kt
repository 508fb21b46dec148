/*
 * Internal command that announces an updated current user. It pairs the new AuthUser with a raw
 * JsonObject.
 */
package com.sendbird.android.auth.network.commands.internal

import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.InternalCommand
import com.sendbird.android.auth.user.AuthUser

internal class CurrentUserUpdateCommand(
    val updatedCurrentUser: AuthUser,
    val obj: JsonObject,
): InternalCommand
