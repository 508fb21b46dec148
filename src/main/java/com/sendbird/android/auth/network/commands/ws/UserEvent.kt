/*
 * Wraps one user event JSON object. The category comes from "cat", and the users inside "data" are
 * built into AuthUser objects lazily, on first access.
 */
package com.sendbird.android.auth.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.user.UserEventCategory
import com.sendbird.android.auth.util.HashUtils

internal class UserEvent(private val context: SendbirdAuthContext, private val obj: JsonObject) {
    val category = UserEventCategory.from(obj.getIntOrDefault("cat", 0))

    val data = obj.getJsonObjectOrNull("data")

    /**
     * Gives an empty list when the data object or the friend_discoveries list is missing.
     */
    val friendDiscoveries: List<AuthUser> by lazy {
        data?.getAsJsonObjectList("friend_discoveries", emptyList())
            ?.mapTo(ArrayList(), { AuthUser(context, it) })
            ?: emptyList()
    }

    /**
     * Null when data or its blocker object is absent. blockee below follows the same rule.
     */
    val blocker: AuthUser? by lazy {
        data?.getJsonObjectOrNull("blocker")?.let { AuthUser(context, it) }
    }

    val blockee: AuthUser? by lazy {
        data?.getJsonObjectOrNull("blockee")?.let { AuthUser(context, it) }
    }

    /**
     * Equality compares only category, so two events of the same category with different data are
     * equal. hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserEvent) return false
        return category == other.category
    }

    override fun hashCode(): Int = HashUtils.generateHashCode(category)

    override fun toString(): String {
        return "UserEvent{obj=$obj, category=$category}"
    }
}
