/*
 * Models the points in a session as a sealed hierarchy, so a when over Moment can be exhaustive.
 * Each leaf fixes its SessionMoment through its parent's constructor, and each branch fixes the
 * unit type: BLOOM for exercise, MIND for mind and MOVE for move. Exercise and mind moments carry
 * the aliased SessionDetails from app.session.model. Move moments carry the same-package
 * Parcelable CurrentSession together with member, program and history data.
 */
package com.talratix.guarda.loki.moments

import com.talratix.guarda.domain.member.MemberUnitType
import app.session.model.CurrentExercise
import app.session.model.CurrentSession as SessionDetails
import java.util.UUID

/**
 * progressTracked is set by the branch or leaf, never by callers. label lives in the class body,
 * so data-class equals, hashCode and copy ignore it, and every copy gets a fresh id.
 */
sealed class Moment(open val moment: SessionMoment, open val unitType: MemberUnitType, open val progressTracked: Boolean) {
    // Random id, unique to each moment instance
    val label = UUID.randomUUID().toString()
    /**
     * Exercise moments never track progress. currentExercise stays null except in ExerciseEnd, the
     * only leaf that overrides it.
     */
    sealed class ExerciseMoment(moment: SessionMoment) : Moment(moment, MemberUnitType.BLOOM, false) {
        open val currentSession : SessionDetails? = null
        open val currentExercise: CurrentExercise? = null

        data class InitialCalibration @JvmOverloads constructor(
            override val currentSession: SessionDetails? = null
        ): ExerciseMoment(SessionMoment.INITIAL_CALIBRATION)

        data class WelsaRo @JvmOverloads constructor(
            override val currentSession: SessionDetails? = null
        ): ExerciseMoment(SessionMoment.SESSION_PREVIEW)

        data class SessionEnd @JvmOverloads constructor(
            override val currentSession: SessionDetails? = null
        ): ExerciseMoment(SessionMoment.END_OF_SESSION)

        data class ExerciseEnd @JvmOverloads constructor(
            override val currentSession: SessionDetails? = null,
            override val currentExercise: CurrentExercise? = null
        ): ExerciseMoment(SessionMoment.END_OF_EXERCISE)
    }

    /**
     * GratitudeReflection is the only mind moment that opts out of progress tracking.
     */
    sealed class MindMoment(moment: SessionMoment, progressTracked: Boolean = true): Moment(moment, MemberUnitType.MIND, progressTracked) {
        open val currentSession : SessionDetails? = null

        data class GratitudeReflection @JvmOverloads constructor(
            override val currentSession: SessionDetails? = null
        ): MindMoment(SessionMoment.GRATITUDE_REFLECTION, false)

        data class MindfulnessBeforeSessionConversation @JvmOverloads constructor(
            override val currentSession: SessionDetails? = null
        ): MindMoment(SessionMoment.MINDFULNESS_BEFORE_SESSION_CONVERSATION)

        data class MindfulnessPostSessionConversation @JvmOverloads constructor(
            override val currentSession: SessionDetails? = null
        ): MindMoment(SessionMoment.MINDFULNESS_POST_SESSION_CONVERSATION)
    }

    /**
     * The base properties default to null, but both leaves override them as non-null constructor
     * parameters, so code holding a concrete leaf needs no null checks.
     */
    sealed class MoveMoment(moment: SessionMoment, progressTracked: Boolean = true) : Moment(moment, MemberUnitType.MOVE, progressTracked) {
        open val memberContext : MemberContext? = null
        open val sessionHistory: List<SessionHistory>? = null
        open val programData: ProgramData? = null
        open val currentSession: CurrentSession? = null

        data class EndOfSessionConversation(
            override val memberContext: MemberContext,
            override val programData: ProgramData,
            override val currentSession: CurrentSession,
            override val sessionHistory: List<SessionHistory>
            ): MoveMoment(SessionMoment.POST_SESSION_CONVERSATION)

            /**
             * Shares END_OF_SESSION with ExerciseMoment.SessionEnd, so only the class or its
             * unitType (MOVE versus BLOOM) tells the two apart. Unlike the conversation leaf, it
             * turns progress tracking off.
             */
            data class EndOfSession(
            override val memberContext: MemberContext,
            override val programData: ProgramData,
            override val currentSession: CurrentSession,
            override val sessionHistory: List<SessionHistory>
            ): MoveMoment(SessionMoment.END_OF_SESSION, false)
    }
}
