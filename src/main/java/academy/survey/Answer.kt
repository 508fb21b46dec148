/*
 * Serializable answers whose type parameter ties each one to the Option kind it answers; both
 * cases carry the answer as a string, and the SerialName strings are the discriminators stored in
 * serialized data.
 */
package academy.survey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.academy.common.logic.survey.Answer")
sealed class Answer<T : Option> {
    @Serializable
    @SerialName("com.talratix.guarda.academy.common.logic.survey.Answer.SingleChoice")
    data class SingleChoice(val answer: String) : Answer<Option.SingleChoice>()

    @Serializable
    @SerialName("com.talratix.guarda.academy.common.logic.survey.Answer.FreeText")
    data class FreeText(val answer: String) : Answer<Option.FreeText>()

    companion object
}
