/*
 * Question kinds for clinical forms, each tied to the lowercase string that identifies it in data.
 */
package com.talratix.guarda.clinical.form.logic

enum class QuestionType(val type: String) {
    BREAK("break"),
    CHECKBOX("checkbox"),
    DATE("date"),
    FLOAT("float"),
    NUMBER("number"),
    RADIO("radio"),
    RANGE("range"),
    RULER("ruler"),
    SELECT("select"),
    TEXT("text"),
    TEXT_AREA("textarea"),
    ZIP_CODE("zip_code"),
    AUTOCOMPLETE("autocomplete"),
    SELECTOR("selector"),
    BABY_BIRTH("baby_birth"),
    MULTIPLESELECTOR("multipleselector");

    companion object {
        /**
         * Linear search by exact, case-sensitive match, so null or an unmatched value such as
         * "Text" returns null.
         */
        fun fromType(value: String?): QuestionType? = entries.find { it.type == value }
    }
}
