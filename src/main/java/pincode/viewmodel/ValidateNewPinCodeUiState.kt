package pincode.viewmodel

import app.layout.RemappingEncoder

data class ValidateNewPinCodeUiState(
    val isLoading: Boolean = true,
) : RemappingEncoder()
