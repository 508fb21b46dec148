/*
 * Dispatches the photo removal and shows a message for the result. On success it also clears the
 * photo item and the picture, URI and file in state. Loading ends on both success and error.
 */
package editprofile

import com.talratix.guarda.R
import app.result.Result2 as Result

suspend fun EditProfileViewModel.removePhotoClickSuspend() {
    when (val result = profileDataSource.dispatch() as Result<*>) {
        is Result.ErrorResult -> {
            showMessage(true, R.string.try_again_message, true)
            setLoading(false)
        }

        is Result.Success<*> -> {
            updatePhotoItem()
            showMessage(true, R.string.profile_picture_removed, false)
            state.value = state.value.copy(picture = null, photoUri = null, photoFile = null)
            setLoading(false)
        }

        else -> Unit
    }
}
