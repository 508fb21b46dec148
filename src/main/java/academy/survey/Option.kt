/*
 * Describes how a question may be answered: a single choice among OptionValue entries, or free
 * text capped at maxCharacters (180 unless given) with an optional placeholder resource id;
 * defaults fill fields absent from decoded data.
 */
package academy.survey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.academy.common.logic.survey.Option")
sealed class Option {
    @Serializable
    @SerialName("com.talratix.guarda.academy.common.logic.survey.Option.SingleChoice")
    data class SingleChoice(val options: List<OptionValue>) : Option()

    @Serializable
    @SerialName("com.talratix.guarda.academy.common.logic.survey.Option.FreeText")
    data class FreeText(
        val maxCharacters: Int = 180,
        val placeHolderRes: Int? = null,
    ) : Option()

    companion object
}
