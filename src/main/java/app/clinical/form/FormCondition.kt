package app.clinical.form

import com.talratix.guarda.clinical.form.logic.ConditionType

data class FormCondition(
    val type: ConditionType,
    val question: String,
    val value: String,
    val disableAnswers: List<String>? = null,
    val hideAnswers: List<String>? = null
) {
    // page is always null and matched always false; both still take part in the hash and the text
    override fun hashCode(): Int {
        // 961 is 31 * 31: the null page adds 0 and then one more multiply by 31.
        var result = type.hashCode() * 961
        result = (result + question.hashCode()) * 31
        result = (result + value.hashCode()) * 31
        // On the JVM, false.hashCode() is 1237.
        result = (result + false.hashCode()) * 31
        result = (result + (disableAnswers?.hashCode() ?: 0)) * 31
        return result + (hideAnswers?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Condition(type=$type, page=null, question=$question, value=$value, matched=false, " +
            "disableAnswers=$disableAnswers, hideAnswers=$hideAnswers)"
    }
}
