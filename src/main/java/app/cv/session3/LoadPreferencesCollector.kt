/*
 * Copies the first name and profile picture from the view model's preferences into the two shared
 * refs, which LoadPreferencesContinuation reads after this returns.
 */
package app.cv.session3

import kotlin.jvm.internal.Ref

class LoadPreferencesCollector(
    private val ptNameRef: Ref.ObjectRef<String>,
    private val viewModel: SessionCompletedViewModel,
    private val ptImageRef: Ref.ObjectRef<String>,
) {
    fun run() {
        val preferences = viewModel.appSharedPreferences
        val ptName = preferences.therapistFirstName
        ptNameRef.element = ptName
        val ptImage = preferences.therapistProfilePicture
        ptImageRef.element = ptImage
    }
}
