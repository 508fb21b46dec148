/*
 * View model for session details that builds on the reschedule-call base and fills
 * SolbeLiaUiState. On creation it restores the chosen therapist from saved state. The submit and
 * toast setters each change one state flag through updateState copies.
 */
package app.sessiondetails

import androidx.lifecycle.SavedStateHandle
import app.bodymass.BodyMassRepository
import app.ext.fromJson2
import app.pair.base64Decode
import app.pair.urlDecode
import app.solbelia.SolbeLiaUiState
import miritec.LocalMiriTecInfoUseCase
import reschedule.call.RescheduleCallBaseViewModel
import results.createStateHolder
import therapist.PhysicalTherapistOption

class SessionDetailsViewModel(
    bodyMassRepository: BodyMassRepository,
    miriTecInfoUseCase: LocalMiriTecInfoUseCase,
    savedStateHandle: SavedStateHandle
    ) : RescheduleCallBaseViewModel<SolbeLiaUiState>(bodyMassRepository, miriTecInfoUseCase, savedStateHandle) {

        /**
         * Built on first access from savedStateHandle, not when the view model is constructed.
         */
        val sessionArgs by lazy { createStateHolder(savedStateHandle) }

        init {
            // The selected therapist arrives encoded as JSON in the saved state
            updateState {
                copy(pt = savedStateHandle.get<String>("currentPt")?.let {
                    // Decoding runs base64, then URL, then JSON, and a missing currentPt key
                    // leaves pt null.
                    it.base64Decode().urlDecode().fromJson2<PhysicalTherapistOption>()
                })
            }
        }

        override val uiState get() = SolbeLiaUiState()

        override fun setSubmitting(isSubmitting: Boolean) {
            updateState { copy(isSubmitting = isSubmitting) }
        }

        override fun setToastShown(toastShown: Boolean) {
            updateState { copy(shouldShowToast = toastShown) }
        }
}
