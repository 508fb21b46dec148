/*
 * Condition kinds, each carrying the string key that identifies it.
 */
package com.talratix.guarda.clinical.form.logic

enum class ConditionType(val key: String) {
    ANSWER("answer"),
    EXPRESSION("expression");
}
