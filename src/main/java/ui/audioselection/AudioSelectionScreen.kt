/*
 * Renders the audio selection screen and wires it to AudioSelectionViewModel. The route reads the
 * view model's state as an AudioSelectionUiState and sets up a top bar whose back action goes to
 * the navigation observer, plus a bottom toast host. It then passes the title, options and
 * selection to AudioSelectionContent. Clicks travel back up through onOptionClicked to the view
 * model, and the list is disabled while the model reports loading.
 */
package ui.audioselection

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.activity3.AudioOption
import app.compose.screen.ThemeLocals
import app.enrollment.ui.AudioOptionsList
import app.enrollment.ui.CountLabel
import app.enrollment.ui.LoadingScreen
import app.navigation18.ActivityNavigationObserver
import app.ui.components4.FadeIndicator
import app.ui.components4.ToastHost
import app.ui.dimens11.Dimens
import app.ui.support.SystemBarsEffect
import org.koin.androidx.compose.koinViewModel

/**
 * The default view model expression runs only when the caller omits viewModel, so navigation
 * forwarding is set up only in that case; a view model passed in explicitly gets no
 * observeNavigation call here.
 */
@Composable
fun AudioSelectionRoute(
    activityNavigationObserver: ActivityNavigationObserver,
    viewModel: AudioSelectionViewModel =
        koinViewModel<AudioSelectionViewModel>().also { model ->
            val lifecycleOwner = LocalLifecycleOwner.current
            // Forwards the view model's navigation events to the observer
            LaunchedEffect(model) {
                // Keyed on the model instance, so recomposition does not register again; a new
                // instance cancels the old effect and registers afresh.
                model.observeNavigation(lifecycleOwner, activityNavigationObserver)
            }
        },
) {
    // The cast throws ClassCastException if state holds any other UiState subtype.
    val uiState = viewModel.state.value as AudioSelectionUiState
    SystemBarsEffect(true)
    LoadingScreen()
    Scaffold(
        containerColor = ThemeLocals.kNColors.pageBackground,
        topBar =
            {
                BorderlessTopAppBar(
                    onBack = { activityNavigationObserver?.navigateBack() },
                    containerColor = ThemeLocals.kNColors.pageBackground,
                )
            },
        bottomBar =
            {
                ToastHost(
                    toastDataConfig = uiState.toastDataConfig,
                    onToastDismiss = { viewModel.clearToast() },
                )
            },
    ) { paddingValues ->
        AudioSelectionContent(
            modifier = Modifier.padding(paddingValues),
            title = uiState.title,
            audioOptions = uiState.audioOptions,
            selectedOption = uiState.selectedOption,
            onOptionClicked = { option -> viewModel.onOptionClicked(option) },
            count = uiState.audioOptions.size,
            enabled = !uiState.isLoading,
        )
    }
}

/**
 * Stateless body of the screen: all data arrives as parameters and clicks are forwarded unchanged
 * to onOptionClicked. Inside the Box the list is drawn first, so the two fade strips drawn after
 * it sit on top of its top and bottom edges.
 */
@Composable
fun AudioSelectionContent(
    modifier: Modifier,
    title: String,
    count: Int,
    enabled: Boolean,
    audioOptions: List<AudioOption.WithAudio>,
    selectedOption: AudioOption?,
    onOptionClicked: (AudioOption.WithAudio) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // True only once the first item has scrolled fully out of view: index 0 with a partial offset
    // still gives false, while index 1 gives true.
    val isScrolled = lazyListState.firstVisibleItemIndex > 0
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.spacingXS),
    ) {
        // Title
        CountLabel(
            text = title,
            count = count,
            modifier = Modifier,
        )

        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        // List with scroll indicator
        Box(
            modifier = Modifier,
        ) {
            // Shares lazyListState with the fade logic above, so isScrolled follows this list's
            // scroll position.
            AudioOptionsList(
                lazyListState = lazyListState,
                isEnabled = enabled,
                audioOptions = audioOptions,
                selectedOption = selectedOption,
                onOptionClicked = onOptionClicked,
            )

            // Top fade indicator - only visible when scrolled
            FadeIndicator(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(Dimens.spacingRegular),
                isTop = true,
                isVisible = isScrolled,
            )

            // Bottom fade indicator
            FadeIndicator(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(Dimens.spacingRegular),
                color = colorResource(R.color.kn_page_background),
            )
        }
    }
}
