/*
 * Composables for the session preview screen. WelsaRoFooter stacks a background, the session
 * layout with its button and body, and an optional close button inside one Box. WelsaRoContent
 * draws a header section, and once that header has been measured, it draws a lazy task list placed
 * partly under it. welsaRoTitleLambda is a title kept as a value for use as a lazy list item.
 */
package welsaro

import com.talratix.guarda.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import app.session7.WelsaRo
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens
import app.ui.background.ScreenBackground
import app.ui.button.AppIconButton
import app.ui.extensions.topBarPadding
import app.ui.extensions.verticalSpacer
import app.ui.header.FlowRowSection
import app.ui.images.AppBackgrounds
import app.ui.layout.SessionScreenLayout
import app.ui.task.SessionTaskItem
import com.talratix.guarda.domain.session.SessionTaskType

object WelsaRoComposables {
    /**
     * It is stored as a value so it can be passed wherever a LazyItemScope item lambda is
     * expected.
     */
    val welsaRoTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.today_session_warm_up),
            color = ThemeLocals.LocalAppColors.current.titleColor,
            style = ThemeLocals.LocalTypography.current.bodyLarge,
        )
    }
}

@Composable
fun WelsaRoFooter(
    modifier: Modifier = Modifier,
    uiState: WelsaRoUiState,
    enabled: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    onWelsaRoButtonClick: () -> Unit,
    onInfoClick: (() -> Unit)? = null,
) {
    // Passing onCloseClick switches three things together: topBarPadding on the background and the
    // layout, the layout's top padding (sizeSixteen instead of sizeMedium), and whether the icon
    // button is drawn.
    val hasCloseButton = onCloseClick != null

    Box(modifier = modifier) {
        ScreenBackground(
            background = AppBackgrounds.welsaRo,
            modifier = if (hasCloseButton) Modifier.fillMaxSize().topBarPadding() else Modifier.fillMaxSize(),
        )

        SessionScreenLayout(
            modifier = if (hasCloseButton) {
                Modifier.fillMaxSize().topBarPadding().padding(top = Dimens.sizeSixteen)
            } else {
                Modifier.fillMaxSize().padding(top = Dimens.sizeMedium)
            },
            lokiMessage = uiState.lokiOverlayUiState.textMessage,
            enabled = enabled,
            button = { WelsaRoButton(onClick = onWelsaRoButtonClick) },
            content = { WelsaRoBody(uiState, onInfoClick) },
        )

        if (hasCloseButton) {
            // It is drawn last in the Box, so it sits above the background and the layout.
            AppIconButton(
                modifier = Modifier.fillMaxSize(),
                icon = 2131231184,
                padding = Dimens.sizeSixteen,
                onClick = onCloseClick,
            )
        }
    }
}

@Composable
fun WelsaRoContent(
    welsaRo: WelsaRo,
    spacing: Dp,
    onClick: () -> Unit,
) {
    // Measured height of the header; the task list is only shown once it is known
    val headerHeight = remember { mutableIntStateOf(0) }

    FlowRowSection(
        modifier = Modifier
            .onSizeChanged { headerHeight.intValue = it.height }
            .zIndex(1f),
        sessionDurationInSeconds = welsaRo.sessionDurationInSeconds,
        sessionTotalExercises = welsaRo.sessionTasksPreview.count {
            // Only EXERCISE tasks are counted, so additional tasks are left out of this total.
            it.taskType == SessionTaskType.EXERCISE
        },
        sessionTotalStars = welsaRo.sessionTotalStars,
        header = { welsaro.WelsaRoHeaderContent(onClick) },
    )
    if (headerHeight.intValue > 0) {
        // The measured pixel height is converted with the current density; for example, 480 px at
        // density 3 gives 160 dp.
        val headerHeightDp = with(LocalDensity.current) { headerHeight.intValue.toDp() }
        LazyColumn(
            modifier = Modifier
                .padding(top = headerHeightDp - Dimens.sizeSixteen),
            contentPadding = PaddingValues(
                start = Dimens.sizeSixteen,
                top = Dimens.spacingLarge + Dimens.sizeSixteen,
                end = Dimens.sizeSixteen,
                bottom = Dimens.spacingLarge,
            ),
        ) {
            item { SessionTasksTitle() }
            verticalSpacer(Dimens.sizeSixteen)
            items(welsaRo.sessionTasksPreview) { task ->
                SessionTaskItem(
                    icon = task.icon,
                    iconTint = when (task.taskType) {
                        SessionTaskType.ADDITIONAL_TASK -> LocalAppColors.current.additionalTaskColor
                        SessionTaskType.EXERCISE -> LocalAppColors.current.exerciseColor
                    },
                    title = task.name,
                    isFirstTime = task.isFirstTime,
                    items = task.additionalInfoItems,
                )

                // Each task item ends with its own spacingTiny gap.
                Spacer(modifier = Modifier.height(Dimens.spacingTiny))
            }
            // The caller's spacing comes after the last task and ends the list.
            verticalSpacer(spacing)
        }
    }
}
