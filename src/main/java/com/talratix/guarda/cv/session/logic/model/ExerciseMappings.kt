/*
 * Holds one exercise's configuration as an immutable serializable record, with a small core of
 * required values and many optional clinical, media and UI details. The nested Side, Constraint
 * and UiParameters types must themselves be serializable for this class to compile.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

/**
 * Eight properties have no default: code, name, restTime, hasWeight, repeats, position,
 * orientation and constraints. Decoding fails if any of them is missing. Every other property
 * defaults to null, so it may be absent from the input.
 */
@Serializable
data class ExerciseMappings(
    val code: Int,
    val name: String,
    val restTime: Float,
    val hasWeight: Boolean,
    val repeats: Int,
    val position: String,
    val orientation: String,
    val orientation2: String? = null,
    val sides: List<Side>? = null,
    val constraints: List<Constraint>,
    val resistanceCv: Boolean? = null,

    val repeatsIncrement: Int? = null,
    val areDefaultsEditable: Boolean? = null,
    val labelClinical: String? = null,
    val categoryUnit: String? = null,
    val categoryUsesLevels: Boolean? = null,
    val priority: Int? = null,
    val filter: String? = null,
    val order: Int? = null,
    val material: String? = null,
    val defaultSeries: Int? = null,
    val side: String? = null,
    val sequence: String? = null,
    val repetitionsSequence: String? = null,
    val categoryName: String? = null,
    val labelPatient: String? = null,
    val exercisePresentationImageKey: String? = null,
    val video: String? = null,
    val audioDescription: String? = null,
    val exerciseDescription: String? = null,
    val technicalTips: String? = null,
    val clinicalTipsBreathing: String? = null,
    val clinicalTipsTechnique: String? = null,
    val clinicalTipsMuscle: String? = null,
    val clinicalOutcomes: String? = null,
    val repetitionsSequenceAssets: String? = null,
    val seriesTransitionAssets: String? = null,
    val getReadyImage: String? = null,
    val materials: List<String>? = null,
    val exercisesConfigurationsLastUpdatedAt: Long? = null,
    val uiParameters: UiParameters? = null

)
