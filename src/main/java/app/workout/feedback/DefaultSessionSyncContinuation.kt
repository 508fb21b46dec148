/*
 * Hands the stored therapist profile picture to the image preloader as a one-item list.
 */
package app.workout.feedback

internal suspend fun DptFeedbackViewModel.handleDefaultSessionSync() {
    val links = listOf(this.appSharedPreferences.therapistProfilePicture)
    imagePreloader.preloadImages(links)
}
