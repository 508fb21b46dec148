/*
 * Closed set of events that a session screen sends to its view model, so a when over
 * ExecutionEvent can be exhaustive. Data classes carry payloads and compare by value, while data
 * objects are singletons. UpdatePauseMenuVisibility implements equals, hashCode and toString by
 * hand to match a value holding a constant true.
 */
package app.garteza

import java.util.UUID

sealed interface ExecutionEvent {
    /**
     * shouldResetRep tells the handler whether the repetition state is reset along with the
     * restart.
     */
    data class Restart(val shouldResetRep: Boolean) : ExecutionEvent
    data object ReplayDemo : ExecutionEvent
    data object EndCorrectiveDemo : ExecutionEvent
    data object Skip : ExecutionEvent
    data object StartTracking : ExecutionEvent
    data object OnStart : ExecutionEvent
    data object OnStop : ExecutionEvent
    data object OnPause : ExecutionEvent
    data object OnResume : ExecutionEvent
    data class OpenAnimation(val id: UUID) : ExecutionEvent
    data class CloseAnimation(val id: UUID) : ExecutionEvent
    data class DemoVideoError(val errorCode: String, val errorMessage: String) : ExecutionEvent
    data object OnTapScreen : ExecutionEvent
    data object LeaveSession : ExecutionEvent
    data object OnScreenStarted : ExecutionEvent
    data object OnResumeClicked : ExecutionEvent
    data class OnDemoClosed(val autoStart: Boolean) : ExecutionEvent

    // Visibility is always true, so all instances are equal.
    class UpdatePauseMenuVisibility : ExecutionEvent {
        /**
         * Because every instance compares equal, duplicates collapse in sets and in equality-based
         * change checks.
         */
        override fun equals(other: Any?): Boolean = this === other || other is UpdatePauseMenuVisibility

        override fun hashCode(): Int = true.hashCode()

        override fun toString(): String = "UpdatePauseMenuVisibility(visibility=true)"
    }
}
