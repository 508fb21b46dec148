/*
 * Holds the login screen's UI state as an immutable value that handlers replace through copy, each
 * changing only the fields it sets. The defaults describe the first render: loading, content not
 * ready, no legal text or links, loginType NONE, and an invite code treated as valid until a check
 * fails.
 */
package login.ui

import app.codeinput.InputCodeText
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import uistate.UiState

internal data class LoginUiState(
    val isLoading: Boolean = true,

    val isContentReady: Boolean = false,
    val isGoogleButtonLoading: Boolean = false,
    val isEmailLoginButtonLoading: Boolean = false,

    val googleClientId: String = "",

    val email: String? = null,
    val password: String? = null,

    val isError: Boolean = false,
    val isBadCredentials: Boolean = false,

    val emptyEmailAndPassword: Boolean = false,

    val refreshToken: Boolean = false,
    val calvaLixText: String? = null,
    val hyperlinks: Map<String, String>? = null,

    val loginType: LoginType = LoginType.NONE,
    val shouldShowCodeScreen: Boolean = false,
    val showGoogleIntegration: Boolean = false,
    val inviteCode: InputCodeText = InputCodeText(),
    val isCodeValid: Boolean = true,
    val isCodeLoading: Boolean = false,

    ) : UiState()
