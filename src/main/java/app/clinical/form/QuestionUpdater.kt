/*
 * Returns a function that copies a question with the given visibility.
 */
package app.clinical.form

fun updateVisibility(visibility: Boolean): (Question) -> Question =
    { updatedQuestion ->
        updatedQuestion.copy(isVisible = visibility)
    }
