package app.signup.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.signup.eligibility.signupContent as SignupEligibilityContent
import app.signup.eligibility.SignupViewModel

/**
 * Scaffold content for the eligibility step, laid out inside the scaffold's padding.
 */
internal fun signupContent(
    scrollState: LazyListState,
    presenter: SignupViewModel,
    onRetry: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    SignupEligibilityContent(
        Modifier.fillMaxSize().padding(paddingValues),
        scrollState,
        presenter,
        onRetry,
    )
}
