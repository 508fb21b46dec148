/*
 * Comparison operators, each keyed by its symbol; inequality uses the "<>" token.
 */
package com.talratix.guarda.clinical.form.logic

enum class OperationType(val key: String) {
    SMALLER("<"),
    BIGGER(">"),
    SMALLER_AND_EQUAL("<="),
    BIGGER_AND_EQUAL(">="),
    EQUAL("=="),
    NOT_EQUAL("<>");
}
