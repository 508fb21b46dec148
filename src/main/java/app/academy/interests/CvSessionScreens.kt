/*
 * Builds the personal-interests screen. If there is no error and interests are present or still
 * loading, it shows a list of interest chips above a sticky save button; otherwise it shows a
 * feedback screen with a retry button. The view model supplies the state and receives every
 * callback: chip toggles go to updatePersonalInterest, save to onSavePersonalInterestsButtonClick,
 * retry to onRetry, and back to a FinishActivity navigation.
 */
package app.academy.interests

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chip.AcademyChipToggle
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.navigation18.NavDirection
import app.ui.footer.ColumnWithAnimatedStickyFooter
import screens.FeedbackScreen

@Composable
fun PersonalInterestsSaveButton(isLoading: Boolean, isSubmitting: Boolean, onClick: () -> Unit) {
    // While loading, neither the button nor its trailing spacer is emitted, so the footer is
    // empty; isSubmitting only drives the button's own progress state.
    if (!isLoading) {
        OutlinedTextButton(
            text = stringResource(2131958741),
            isLoading = isSubmitting,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = Dimens.defaultSpacing
            )
        )
        Spacer(modifier = Modifier.height(Dimens.defaultSpacing))
    }
}

@Composable
fun ContentSection(
    lazyListState: LazyListState,
    state: AcademyPersonalInterestsUiState,
    onToggle: (Int, AcademyChipToggle) -> Unit
) {
    // The list holds a single item, so the whole chip section scrolls as one block under the
    // caller's lazyListState.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
        content = {
            item {
                LoadingItemContent(
                    state = state,
                    onToggle = onToggle
                )
            }
        }
    )
}

@Composable
fun AcademyPersonalInterestsContent(
    viewModel: AcademyPersonalInterestsViewModel,
    lazyListState: LazyListState
) {
    val state = viewModel.state.value
    val personalInterests = state.personalInterests
    // For example, a finished load with an empty toggle list and no error fails both branches and
    // shows the feedback screen, while an error wins even during loading.
    if (!state.hasError &&
        (personalInterests != null && personalInterests.personalInterestsToggleList.isNotEmpty() || state.isLoading)
    ) {
        // The footer column itself is not scrollable; scrolling comes from the LazyColumn in the
        // content slot.
        Box(Modifier.navigationBarsPadding().padding(top = Dimens.defaultSpacing)) { ColumnWithAnimatedStickyFooter(
            scrollable = false,
            stickyFooter = {
                PersonalInterestsSaveButton(
                    isLoading = state.isLoading,
                    isSubmitting = state.isSubmitting,
                    onClick = viewModel::onSavePersonalInterestsButtonClick
                )
            },
            content = {
                ContentSection(
                    lazyListState = lazyListState,
                    state = state,
                    onToggle = viewModel::updatePersonalInterest
                )
            }
        ) }
    } else {
        FeedbackScreen(
            title = stringResource(2131958665),
            description = stringResource(2131958848),
            buttonText = stringResource(2131958978),
            isButtonVisible = true,
            onBackClick = { viewModel.navigateTo(NavDirection.FinishActivity) },
            onButtonClick = viewModel::onRetry
        )
    }
}
