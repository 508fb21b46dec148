package login.disclaimer

import app.layout.RemappingEncoder

/**
 * Defaults to a hidden bottom sheet; as a data class it compares by value.
 */
data class LoginOnDTDisclaimerUiState(
    val showPermissionBottomSheet: Boolean = false,
) : RemappingEncoder(5)
