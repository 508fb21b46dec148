/*
 * Holds one exercise's prescribed settings within a session, along with its feedback, conditions
 * and optional media links, as an immutable value that kotlinx.serialization can encode and
 * decode.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

/**
 * The last four media properties have defaults, so decoding input that omits them yields empty
 * URLs and null durations.
 */
@Serializable
data class ExerciseData(
    val id: Long,
    val sessionExerciseId: Long,
    val series: Int,
    val repeats: Int,
    val hold: Int,
    val interval: Int,
    val resistance: Int,
    val origin: String,
    val sequence: String,
    val position: String,
    val restTime: Float,
    val repeatsIncrement: Int,
    val areDefaultsEditable: Boolean,
    val group: String,
    val type: String,
    val material: String,
    val timeToStop: List<Int>?,
    val resistanceBandId: String?,
    val breakDuration: List<Int>?,
    val avgTimePerRep: Double?,
    val maxHoldTime: Int?,
    val feedbackTypeCode: Int,
    val feedbackName: String,
    val order: Int,
    val prescribedSeries: Int,
    val hasResistance: Boolean,
    val conditions: List<ExerciseCondition>,
    val audioUrl: String = "",
    val videoUrl: String = "",
    val audioDuration: Long? = null,
    val videoDuration: Long? = null
)
