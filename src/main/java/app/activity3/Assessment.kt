/*
 * Carries one assessment's form token as an immutable value.
 */
package app.activity3

data class Assessment(val formToken: String)
