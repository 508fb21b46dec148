/*
 * Copies a received photo URI into the profile using copyPhotoToProfile's defaults, so the
 * original is kept.
 */
package app.profile.edit

import android.content.Context
import android.net.Uri
import editprofile.EditProfileViewModel

class ProfilePhotoUriCallback(
    private val context: Context,
    private val viewModel: EditProfileViewModel,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        context.copyPhotoToProfile(viewModel, uri)
    }
}
