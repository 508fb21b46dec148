/*
 * Answer error kinds; isNotEmpty is true for every value except NONE.
 */
package com.talratix.guarda.common.ui.answer

enum class CustomQuestionAnswerStateErrorType {
    EMPTY,
    NONE;

    val isNotEmpty: Boolean get() = this != NONE
}
