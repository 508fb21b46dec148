/*
 * Closed set of validation outcomes for a form answer, each carrying a string resource id; None's
 * id may be null, Empty defaults to one fixed message and LimitOptions also carries a numeric
 * limit.
 */
package app.clinical.form

import com.talratix.guarda.R

sealed class ErrorType {

    data class None(
        val errorRes: Int? = null
    ) : ErrorType()

    data class Empty(
        val errorRes: Int = R.string.survey_empty_single_answer
    ) : ErrorType()

    data class LimitOptions(
        val errorRes: Int,
        val limit: Int
    ) : ErrorType()

    data class Invalid(
        val errorRes: Int
    ) : ErrorType()
}
