package app.onboarding7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lower and upper bounds used to validate a question's answer.
 */
@Serializable
@SerialName("com.talratix.guarda.dawn.onboarding.logic.domain.QuestionValidation")
data class QuestionValidation(
    /**
     * Lower bound.
     */
    val min: Int?,

    /**
     * Upper bound.
     */
    val max: Int?
)
