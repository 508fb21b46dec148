/*
 * Zero-argument callback that makes the preview view model navigate with a pop direction.
 */
package exercise.preview

import app.navigation18.NavDirection

class ExercisePreviewReference(private val receiver: ExercisePreviewViewModel) : () -> Unit {

    override fun invoke() {
        receiver.navigateTo(NavDirection.PopToDirection())
    }
}
