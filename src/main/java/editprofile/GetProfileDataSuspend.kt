/*
 * Loads the profile and turns off loading in both the view state and shared preferences, then
 * fills the photo, personal info and address UI from the loaded profile.
 */
package editprofile

suspend fun EditProfileViewModel.getProfileDataSuspend() {
    profile = profileRepository.loadProfile()
    updateState { copy(isLoading = false) }
    appSharedPreferences.setShowLoading(false)

    // A null profile leaves loading off and does not touch the earlier photo or form state.
    profile?.let { loadedProfile ->
        updatePhotoItem(photoUrl = loadedProfile.user.picture)
        updateState {
            copy(
                photoUrl = loadedProfile.user.picture,
                personalInfoUi = loadedProfile.generateUiFromProfileData(
                    secondSurname = false,
                    address = this.address,
                    pronouns = pronouns
                ),
                addressUi = loadedProfile.generateUiFromAddressData()
            )
        }
    }
}
