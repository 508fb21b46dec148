/*
 * Builds the health coverage route from one HealthCoverageViewModel obtained through Hilt, with a
 * navigation observer bound to it. The coverage form sits under a top bar in a scaffold padded for
 * the system bars. A bottom sheet lists the client's relationship options. The sheet's visibility
 * and its options both come from the view model's state. Dismissing the sheet asks the view model
 * to hide it instead of hiding it locally.
 */
package app.signup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.screen.ThemeLocals.LocalAppColors
import app.navigation18.ActivityNavigationObserver
import app.pair.actionBarPadding
import app.signup.healthcoverage.HealthCoverageContent
import app.signup.healthcoverage.HealthCoverageViewModel
import app.topnav.TopNavigationScreen
import app.ui.bottomsheet.DefaultBottomSheet
import com.talratix.guarda.R
import ui.topnav.TopNavigationConfigs

/**
 * The health coverage route's body (the Kotlin form of its restart lambda): HealthCoverageViewModel
 * with its navigation observed, the coverage form in a scaffold (ContentLambda) and the sheet of
 * relationship options (RelationshipContent).
 */
@Composable
fun HealthCoverageRouteContent(onBack: () -> Unit, navigator: ActivityNavigationObserver) {
    val lazyListState = rememberLazyListState()
    val viewModel = hiltViewModel<HealthCoverageViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        NavigationEffectObserver(viewModel, lifecycleOwner, navigator).observe()
    }
    // Read once here, so the sheet's visibility, its option list and the item builder all see the
    // same snapshot within a composition.
    val uiState = viewModel.state.value
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        backgroundColor = LocalAppColors.current.background,
    ) { paddingValues ->
        TopNavigationScreen(
            modifier = Modifier.padding(paddingValues),
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                title = stringResource(R.string.signup_healthcoverage_top_title),
                onBackButtonClick = onBack,
            ),
        ) {
            HealthCoverageContent(Modifier.actionBarPadding(), lazyListState, viewModel)
        }
    }
    // RelationshipContent is called outside the sheet and returns a function that draws one option
    // from its index and value. The same function is reused for every option.
    val relationshipItem = RelationshipContent(uiState, viewModel)
    // A dismissal only calls setRelationshipBottomSheetVisibility(false), so the sheet closes only
    // once the view model's state turns isStatesBottomSheetVisible off.
    DefaultBottomSheet(
        isVisible = uiState.isStatesBottomSheetVisible,
        onDismiss = { viewModel.setRelationshipBottomSheetVisibility(false) },
    ) {
        Column {
            // Options are drawn in list order; an empty list leaves the sheet with an empty
            // column.
            uiState.clientRelationshipOptionsList.forEachIndexed { index, option -> relationshipItem(index, option) }
        }
    }
}
