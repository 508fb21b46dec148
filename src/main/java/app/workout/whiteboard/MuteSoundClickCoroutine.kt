/*
 * Toggles background sound mute by negating the flag in the class workout state and writing the
 * result through the preferences delegate.
 */
package app.workout.whiteboard

import app.preferences2.MemberPreferences

suspend fun onMuteSoundClick(viewModel: ClassWorkoutViewModel) {
    val isBackgroundSoundMute = !(viewModel.state.value as ClassWorkoutUiState).isBackgroundSoundMute
    viewModel.appPreferences.backgroundSoundMuteDelegate.setValue(
        property = MemberPreferences.propertyDelegates[91],
        value = isBackgroundSoundMute
    )
}
