/*
 * Outcomes of the minor-enrollment age check during signup, where NONE means no error.
 */
package com.talratix.guarda.sign.up.ui.validation

enum class SignupAgeValidationError {
    MINOR_ENROLLMENT_NOT_ALLOWED,
    MINOR_ENROLLMENT_NOT_BETWEEN_REQUIRED_AGES,
    NONE
}
