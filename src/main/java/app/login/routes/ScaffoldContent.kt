/*
 * Builds the disclaimer screen body: a top bar with the disclaimer title over DisclaimerContent,
 * padded by the Scaffold's insets.
 */
package app.login.routes

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import login.disclaimer.LoginOnDTDisclaimerViewModel
import app.topnav.TopNavigationScreen
import app.topnav.topNavigationElevation
import ui.topnav.TopNavigationConfigs
import com.talratix.guarda.R

@Composable
fun ScaffoldContent(
    paddingValues: PaddingValues, scrollState: ScrollState,
    onRetry: () -> Unit,
    uiActions: () -> Unit, viewModel: LoginOnDTDisclaimerViewModel
) {
    val title = stringResource(R.string.login_disclaimer_title)
    // onRetry becomes the back click, and AuthRoute passes its onBackAction here. The bar's
    // elevation follows scrollState, which is used only for that, and the loading indicator is
    // fixed off.
    TopNavigationScreen(
        modifier = Modifier.padding(paddingValues),
        topNavigationConfig = TopNavigationConfigs.createDefault(
            isLoading = false, title = title, elevation = topNavigationElevation(scrollState), onBackClick = onRetry
        )
    ) {
        DisclaimerContent(uiActions, viewModel)
    }
}
