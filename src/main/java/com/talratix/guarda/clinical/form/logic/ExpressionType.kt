/*
 * The two expression kinds, sum and switch, used by form logic.
 */
package com.talratix.guarda.clinical.form.logic

enum class ExpressionType {
    SUM, SWITCH
}
