/*
 * Holds one exercise's outcome as an immutable value for kotlinx.serialization. Every property has
 * a default, so decoding accepts missing keys and a bare construction yields zeros, empty strings,
 * false and an empty list. The custom toString lists every property in declaration order under a
 * different name than the Kotlin class.
 */
package exercise.results

import exercise.info.ExerciseAdditionalInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the class name, identifies this type in encoded data, so changing the
 * string changes the wire format.
 */
@Serializable
@SerialName("com.talratix.guarda.session.logic.domain.ExerciseResults")
data class ExerciseResults2(
    val name: String = "",
    val repsPrescribed: Int = 0,
    val repsCompleted: Int = 0,
    val scorePercentage: Int = 0,
    val imageUrl: String = "",
    val number: Int = 0,
    val exerciseCode: Int = 0,
    val hasWarnings: Boolean = false,
    val resultId: Int = 0,
    val isNew: Boolean = false,
    val labelPatient: String = "",
    val resistance: Boolean = false,
    val sessionExerciseId: Int = 0,
    val isStrengthExercise: Boolean = false,
    val result: Int = 0,
    val nameRes: String = "",
    val imageRes: String = "",
    val additionalInfoItems: List<ExerciseAdditionalInfoItem> = emptyList()
) {
    // Printed under the domain name "ExerciseResults".
    override fun toString(): String =
        "ExerciseResults(name=$name, repsPrescribed=$repsPrescribed, repsCompleted=$repsCompleted, " +
            "scorePercentage=$scorePercentage, imageUrl=$imageUrl, number=$number, exerciseCode=$exerciseCode, " +
            "hasWarnings=$hasWarnings, resultId=$resultId, isNew=$isNew, labelPatient=$labelPatient, " +
            "resistance=$resistance, sessionExerciseId=$sessionExerciseId, isStrengthExercise=$isStrengthExercise, " +
            "result=$result, nameRes=$nameRes, imageRes=$imageRes, additionalInfoItems=$additionalInfoItems)"
}
