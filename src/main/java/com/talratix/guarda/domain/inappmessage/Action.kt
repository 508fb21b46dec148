/*
 * Models the closed set of actions an in-app message can trigger; the sealed interface lets
 * kotlinx.serialization encode and decode every subtype polymorphically.
 */
package com.talratix.guarda.domain.inappmessage

import kotlinx.serialization.Serializable

@Serializable
sealed interface Action {

    @Serializable
    data class Navigate(
        val parameter: ActionParameter
    ) : Action

    @Serializable
    data class Tab(
        val parameter: TabParameter
    ) : Action

    /**
     * Carries no data, so one singleton instance represents every store action.
     */
    @Serializable
    data object Store : Action

    @Serializable
    data class Url(val url: String) : Action

    @Serializable
    data object Dismiss : Action
}
