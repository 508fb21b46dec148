/*
 * Progress of a form submission: idle, in flight, or succeeded.
 */
package app.renravo.form

sealed class RenravoState {
    data object Idle : RenravoState()
    data object Submitting : RenravoState()
    data object Success : RenravoState()
}
