/*
 * Holds system-wide state as an immutable data class and defines actions whose reduce methods
 * return an updated copy. Each action casts the incoming state to SystemState, so an action must
 * only be dispatched against a SystemState, or the cast throws.
 */
package com.segment.analytics.kotlin.core

import analytics.Configuration
import store.Action
import store.State

internal data class SystemState(
    val configuration: Configuration,
    val settings: Settings?,
    val running: Boolean,
    val initializedPlugins: Set<Int>
) : State {
    // The system state always reports itself as enabled.
    override fun toString(): String {
        return "System(configuration=$configuration, settings=$settings, running=$running, " +
                "initializedPlugins=$initializedPlugins, enabled=true)"
    }

    companion object

    class UpdateSettings(val settings: Settings?) : Action {
        override fun reduce(state: State): State {
            state as SystemState
            return state.copy(settings = settings)
        }
    }

    /**
     * Adds IDs by set union, so IDs already present are kept once; for example {1, 2} plus {2, 3}
     * gives {1, 2, 3}.
     */
    class AddInitializedPlugins(val pluginIds: Set<Int>) : Action {
        override fun reduce(state: State): State {
            state as SystemState
            return state.copy(initializedPlugins = state.initializedPlugins + pluginIds)
        }
    }

    class SetRunning(val running: Boolean) : Action {
        override fun reduce(state: State): State {
            state as SystemState
            return state.copy(running = running)
        }
    }
}
