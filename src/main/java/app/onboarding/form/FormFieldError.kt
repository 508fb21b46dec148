/*
 * Gives form field error states one shared check for whether they signal a problem.
 */
package app.onboarding.form

interface FormFieldError {
    fun hasError(): Boolean
}
