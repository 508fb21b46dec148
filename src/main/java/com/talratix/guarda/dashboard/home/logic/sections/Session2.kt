/*
 * Models home-screen sessions as a sealed tree that `when` expressions can cover exhaustively.
 * Movement and mindfulness sessions carry a name, a duration and an optional image. A pelvic
 * session instead derives completion from its state and may hold a pod duration, a no-pod duration
 * or both.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import app.sections.SessionDuration

sealed class Session2(
    open val isCompleted: Boolean
) {
    sealed class DurationSession(
        open val duration: Int,
        open val name: String,
        open val imageUrl: String?,
        isCompleted: Boolean
    ) : Session2(isCompleted) {

        data class MovementSession(
            override val isCompleted: Boolean,
            override val name: String,
            override val duration: Int,
            override val imageUrl: String?
        ) : DurationSession(duration, name, imageUrl, isCompleted)

        data class MindfulnessSession(
            override val isCompleted: Boolean,
            override val name: String,
            override val duration: Int,
            override val imageUrl: String?
        ) : DurationSession(duration, name, imageUrl, isCompleted)
    }

    /**
     * isCompleted is fixed from state when the object is built, and it is true only for COMPLETED.
     */
    data class PelvicSession(
        val state: PelvicSessionState,
        val podSession: SessionDuration?,
        val lorraLiaSession: SessionDuration?
    ) : Session2(state == PelvicSessionState.COMPLETED) {

        /**
         * Returns which variants are present, not a length. Both set gives POD_AND_NO_POD, only
         * podSession gives POD_ONLY, only lorraLiaSession gives NO_POD_ONLY, and neither gives
         * null.
         */
        fun getDuration(): PelvicSessionType? =
            when {
                podSession != null && lorraLiaSession != null -> {
                    PelvicSessionType.POD_AND_NO_POD
                }
                podSession != null -> {
                    PelvicSessionType.POD_ONLY
                }
                lorraLiaSession != null -> {
                    PelvicSessionType.NO_POD_ONLY
                }
                else -> {
                    null
                }
            }
    }
}
