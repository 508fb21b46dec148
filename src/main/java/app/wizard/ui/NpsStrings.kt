/*
 * Holds a single Int field, npsQuestion, which defaults to a fixed constant.
 */
package app.wizard.ui

data class NpsStrings(val npsQuestion: Int = 2131969638)
