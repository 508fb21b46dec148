package app.onboarding7

import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single question in the onboarding flow.
 */
@Serializable
@SerialName("com.talratix.guarda.dawn.onboarding.logic.domain.Question")
data class Question(
    val key: String? = null,
    val type: QuestionType,
    val title: String,
    val tip: String? = null,
    val placeholder: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val ctaLabel: String? = null,
    val textValue: String? = null,
    val seen: Boolean = false,

    /**
     * Available selectable answers for the question.
     */
    val options: List<Option>?,

    /**
     * Validation rules for the answer.
     */
    val validation: QuestionValidation?,

    /**
     * Rules describing how many options can be selected.
     */
    val selectionConfig: QuestionValidation?,

    /**
     * Option keys that should be treated as mutually exclusive.
     */
    val exclusiveOptions: List<String>? = null
)
