package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.login.navigation.ResetPasswordItems
import app.navigation18.ActivityNavigationObserver
import app.ui.textfields.rememberEmailTextFieldState
import app.textfield.rememberPasswordTextFieldState
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.showLoginBottomSheet
import emailpassword2.EmailPasswordViewModel
import kotlinx.coroutines.launch
import navigation.ui.NavGraphComposable

/**
 * The Dawn login (LoginActivity's screen): the Dawn sheet's e-mail form, whose login runs through the e-mail login's
 * view model (the member's environment, her tokens, her data, then her root screen); its directions go to the
 * activity's observer, over the journey's nav controller, whose graph also holds the forgotten password (the recovery
 * screen's destination, NavGraphComposable).
 */
@Composable
fun LoginScreen(navController: NavHostController, observer: ActivityNavigationObserver) {
    NavHost(navController, startDestination = "login") {
        composable("login") { LoginSheet(navController, observer) }
        composable("recoverPassword") { NavGraphComposable(observer)(this, it) }
    }
}

@Composable
private fun LoginSheet(navController: NavHostController, observer: ActivityNavigationObserver) {
    val viewModel = hiltViewModel<EmailPasswordViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel, navController) {
        viewModel.direction.observe(lifecycleOwner) { direction ->
            // The Dawn login asks for no PIN (its own login's base ends on the member's data): the e-mail login's
            // PIN step goes on to her root screen instead.
            if (direction == ResetPasswordItems.tortaToCodeItem) {
                scope.launch { viewModel.postLoginNavigator.navigate(onNavigate = observer::onChanged) }
            } else {
                observer.onChanged(direction)
            }
        }
    }
    val state = viewModel.state.value
    val emailState = rememberEmailTextFieldState(state.email.orEmpty())
    val passwordState = rememberPasswordTextFieldState(state.password.orEmpty())

    showLoginBottomSheet(
        isDismissible = false,
        hasLoginError = state.isBadCredentials,
        hasServiceError = state.toastDataConfig?.isError == true,
        isGoogleLoading = false,
        isEmailLoading = state.isPasswordButtonLoading,
        loginType = LoginType.LOGIN_WITH_EMAIL,
        showGoogleButton = false,
        emailState = emailState,
        passwordState = passwordState,
        onEmailChange = { viewModel.dismissBadCredentials() },
        onPasswordChange = { viewModel.dismissBadCredentials() },
        onGoogleLoginClick = {},
        onForgetPasswordClick = { navController.navigate("recoverPassword") },
        onSubmitLoginClick = { email, password ->
            viewModel.hideToast()
            viewModel.updateState { copy(email = email.trim()) }
            viewModel.memberAccountLogin(email.trim(), password)
        },
        onBottomSheetClosed = {},
    )
}
