/*
 * Holds user identity state, with actions that build a new UserInfoState from the current one,
 * either keeping or replacing the anonymous ID.
 */
package com.segment.analytics.kotlin.core

import kotlinx.serialization.json.JsonObject
import store.Action
import store.State

internal data class UserInfoState(
    var anonymousId: String,
    var userId: String?,
    var traits: JsonObject?,
) : State {

    override fun toString(): String {
        return "UserInfo(anonymousId=$anonymousId, userId=$userId, traits=$traits)"
    }

    companion object

    /**
     * Replaces both userId and traits, so an omitted argument clears that field to null rather
     * than keeping the old value.
     */
    class SetUserInfo(
        val userId: String? = null,
        val traits: JsonObject? = null,
    ) : Action {
        override fun reduce(state: State): State {
            val old = state as UserInfoState
            return UserInfoState(
                anonymousId = old.anonymousId,
                userId = userId,
                traits = traits
            )
        }
    }

    /**
     * A new anonymous ID also drops userId and traits.
     */
    class SetAnonymousId(val anonymousId: String) : Action {
        override fun reduce(state: State): State {
            state as UserInfoState
            return UserInfoState(
                anonymousId = anonymousId,
                userId = null,
                traits = null
            )
        }
    }
}
