/*
 * Maps five difficulty levels to string resources and to valueRange values built from number pairs
 * 1–2, 3–4, 5–6, 7–8 and 9–10, each with 1 as a third argument; the companion builds the matching
 * form field.
 */
package com.talratix.guarda.move.physicalassessment.logic.memberform.localform

import com.talratix.guarda.R
import ew.i_2
import formfields.FormField
import formfields.FormFieldRule
import formfields.FormFieldType

internal enum class Difficulty(val valueRange: i_2, val labelRes: Int) {

    VERY_EASY(
        valueRange = i_2(1, 2, 1),
        labelRes = R.string.difficulty_very_easy
    ),
    EASY(
        valueRange = i_2(3, 4, 1),
        labelRes = R.string.difficulty_easy
    ),
    MEDIUM(
        valueRange = i_2(5, 6, 1),
        labelRes = R.string.difficulty_medium
    ),
    HARD(
        valueRange = i_2(7, 8, 1),
        labelRes = R.string.difficulty_hard
    ),
    VERY_HARD(
        valueRange = i_2(9, 10, 1),
        labelRes = R.string.difficulty_very_hard
    );

    companion object {
        /**
         * Returns a FormField with the given id, a null second argument and a range-type rule with
         * a fixed key and 10, the top number used by VERY_HARD.
         */
        fun create(fieldId: String) = FormField(
            fieldId,
            null,
            FormFieldRule("q1248", null, FormFieldType.Defaults.range, 10)
        )
    }
}
