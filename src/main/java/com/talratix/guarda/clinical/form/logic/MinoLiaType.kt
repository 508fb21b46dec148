/*
 * Two form modes for MinoLia: a default one and an assessment one.
 */
package com.talratix.guarda.clinical.form.logic

enum class MinoLiaType {
    DEFAULT,
    ASSESSMENT;
}
