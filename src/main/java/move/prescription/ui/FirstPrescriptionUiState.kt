package move.prescription.ui

import app.layout.RemappingEncoder

/**
 * userName defaults to null, so this state can exist before a name is known.
 */
internal data class FirstPrescriptionUiState(
    val userName: String? = null,
) : RemappingEncoder()
