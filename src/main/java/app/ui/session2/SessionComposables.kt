/*
 * Renders the session actions block. SessionActions picks a loading placeholder, a single-session
 * section or a scrollable titled list, and both layouts hand each session to SessionModelContent.
 * That function chooses a start button or a session card for each session from the release model,
 * the in-progress flag and the item's index, so only the first session ever reacts to the model.
 * Click callbacks are passed down unchanged from SessionActions.
 */
package app.ui.session2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.talratix.guarda.dashboard.home.logic.sections.CtbSessionReleaseModel
import app.sections.CbtSession
import app.sections.CbtSessions
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.pair.formatTag
import app.pair.testIdentifier
import app.dimens.Dimens as DimensValues
import app.ui.components4.TitledSection
import app.ui.loading.LoadingPlaceholder

/**
 * Themed action button with fixed typography, shape, border width and inner padding (medium
 * horizontally, small vertically). Its colors default to the theme's primary button colors, and
 * each caller can override them.
 */
@Composable
internal fun SessionButton(
    modifier: Modifier = Modifier,
    textRes: Int,
    iconRes: Int? = null,
    containerColor: Color = ThemeLocals.LocalColors.current.buttonPrimary,
    contentColor: Color = ThemeLocals.LocalColors.current.onButtonPrimary,
    borderColor: Color = ThemeLocals.LocalColors.current.textPrimary,
    horizontalPadding: Dp = Dimens.spacingMedium,
    isLoading: Boolean = false,
    onSessionButtonClick: () -> Unit
) {
    Box(modifier = modifier.padding(horizontal = horizontalPadding)) {
        ActionButton(
            textRes = textRes,
            iconRes = iconRes,
            textStyle = ThemeLocals.LocalTypography.current.button,
            fontWeight = Q1.G_2.B,
            borderWidth = Dimens.borderWidth,
            shape = ThemeLocals.LocalShapes.current.button,
            contentPadding = PaddingValues(
                start = Dimens.spacingMedium,
                top = Dimens.spacingSmall,
                end = Dimens.spacingMedium,
                bottom = Dimens.spacingSmall
            ),
            containerColor = containerColor,
            contentColor = contentColor,
            isLoading = isLoading,
            borderColor = borderColor,
            onClick = onSessionButtonClick
        )
    }
}

/**
 * Chooses the widget for one session. For example, index 0 with model DPT_SESSION_COMPLETED and no
 * session in progress gives a card that has the body-session callback. The same model at index 1,
 * or a null model at any index, gives a start button in secondary colors.
 */
@Composable
private fun SessionModelContent(
    modifier: Modifier,
    session: CbtSession,
    model: CtbSessionReleaseModel?,
    isInProgress: Boolean,
    buttonText: String?,
    index: Int,
    onStartSessionButtonClick: (CbtSession) -> Unit,
    onBodySessionButtonClick: () -> Unit
) {
    // Only the first session reacts to the release model.
    if (index == 0 && model != null) {
        // While a session is in progress, the first item always shows a start button whatever the
        // model is, with its own textRes and no color overrides.
        if (isInProgress) {
            StartSessionButton(
                modifier = modifier,
                session = session,
                buttonText = buttonText,
                textRes = 2131953410,
                onClick = onStartSessionButtonClick
            )
        } else {
            // For a non-null model with nothing in progress, two models give a session card and
            // every other model falls back to the secondary-styled start button.
            when (model) {
                // The card gets a null body-session callback here, unlike the
                // DPT_SESSION_COMPLETED case below.
                CtbSessionReleaseModel.HOURS_AFTER_LAST_CBT_SESSION_COMPLETED ->
                    sessionCard(modifier, session, buttonText, null)
                CtbSessionReleaseModel.DPT_SESSION_COMPLETED ->
                    sessionCard(modifier, session, buttonText, onBodySessionButtonClick)
                else ->
                    StartSessionButton(
                        modifier = modifier,
                        session = session,
                        buttonText = buttonText,
                        textRes = 2131953395,
                        containerColor = ThemeLocals.LocalColors.current.buttonSecondary,
                        contentColor = ThemeLocals.LocalColors.current.onButtonSecondary,
                        borderColor = ThemeLocals.LocalColors.current.borderSecondary,
                        onClick = onStartSessionButtonClick
                    )
            }
        }
    } else {
        // Items after the first, or any item when the model is null, ignore the in-progress flag
        // and always show the secondary-styled start button.
        StartSessionButton(
            modifier = modifier,
            session = session,
            buttonText = buttonText,
            textRes = 2131953395,
            containerColor = ThemeLocals.LocalColors.current.buttonSecondary,
            contentColor = ThemeLocals.LocalColors.current.onButtonSecondary,
            borderColor = ThemeLocals.LocalColors.current.borderSecondary,
            onClick = onStartSessionButtonClick
        )
    }
}

/**
 * Layout for exactly one session: a plain title, a spacer, then the session content pinned to
 * index 0 so the release model applies to it.
 */
@Composable
private fun SessionsSection(
    modifier: Modifier,
    session: CbtSession,
    model: CtbSessionReleaseModel?,
    isInProgress: Boolean,
    buttonText: String?,
    onStartSessionButtonClick: (CbtSession) -> Unit,
    onBodySessionButtonClick: () -> Unit
) {
    Column {
        SessionsTitle()
        Spacer(Modifier.height(Dimens.spacingMedium))
        // The tag is built with index 0, the same tag the list layout gives its first item.
        SessionModelContent(
            modifier = modifier.testIdentifier(formatTag("cbt_sessions_%1d", 0)),
            session = session,
            model = model,
            isInProgress = isInProgress,
            buttonText = buttonText,
            index = 0,
            onStartSessionButtonClick = onStartSessionButtonClick,
            onBodySessionButtonClick = onBodySessionButtonClick
        )
    }
}

// Placeholder shown while the sessions are loading.
@Composable
private fun SessionsLoading(modifier: Modifier = Modifier) {
    // The same medium spacing serves as the side padding and as the gap between the two
    // placeholder bars.
    val spacing = Dimens.spacingMedium
    Column(modifier = Modifier.padding(horizontal = spacing)) {
        LoadingPlaceholder(height = Dimens.sessionsTitlePlaceholderHeight)
        Spacer(Modifier.height(spacing))
        // The card placeholder height comes from the separately imported app.dimens.Dimens, not
        // from the ui Dimens used for the title bar.
        LoadingPlaceholder(height = DimensValues.sessionCardPlaceholderHeight)
    }
}

/**
 * Only the single-session layout uses this title; the list layout passes a different string as its
 * section title.
 */
@Composable
private fun SessionsTitle() {
    Text(
        text = stringResource(2131969175),
        modifier = Modifier.padding(horizontal = Dimens.spacingMedium),
        color = ThemeLocals.LocalColors.current.textPrimary,
        style = ThemeLocals.LocalTitleTypography.current.title
    )
}

/**
 * Layout for any session count other than one. It is a scrollable titled section that renders each
 * item through SessionModelContent with its real position, so only the item at index 0 can react
 * to the release model.
 */
@Composable
private fun SessionList(
    modifier: Modifier,
    sessions: ArrayList<CbtSession>,
    model: CtbSessionReleaseModel?,
    isInProgress: Boolean,
    buttonText: String?,
    onStartSessionButtonClick: (CbtSession) -> Unit,
    onBodySessionButtonClick: () -> Unit
) {
    val title = stringResource(2131953525)
    val spacing = Dimens.spacingMedium
    TitledSection(
        title = title,
        modifier = Modifier.padding(horizontal = spacing),
        titleStyle = ThemeLocals.LocalTitleTypography.current.title,
        contentPadding = PaddingValues(horizontal = spacing),
        isScrollable = true,
        items = sessions
    ) { index, session ->
        SessionModelContent(
            modifier = modifier.testIdentifier(formatTag("cbt_sessions_%1d", index)),
            session = session,
            model = model,
            isInProgress = isInProgress,
            buttonText = buttonText,
            index = index,
            onStartSessionButtonClick = onStartSessionButtonClick,
            onBodySessionButtonClick = onBodySessionButtonClick
        )
    }
}

/**
 * A null sessions value renders nothing, even when isLoading is true; otherwise isLoading shows
 * placeholders in place of the content.
 */
@Composable
fun SessionActions(
    isLoading: Boolean,
    sessions: CbtSessions?,
    buttonText: String?,
    onStartSessionButtonClick: (CbtSession) -> Unit,
    onBodySessionButtonClick: () -> Unit
) {
    if (sessions != null) {
        Column {
            if (isLoading) {
                SessionsLoading()
            } else {
                BoxWithConstraints {
                    // Every item shares the release model and in-progress flag read from this same
                    // sessions object.
                    val items = sessions.items
                    // Exactly one item uses the non-scrolling section; zero or several items go to
                    // SessionList, so an empty list is also handed to the list layout.
                    if (items.size == 1) {
                        SessionsSection(
                            modifier = Modifier,
                            session = items.first(),
                            model = sessions.releaseModel,
                            isInProgress = sessions.isInProgress,
                            buttonText = buttonText,
                            onStartSessionButtonClick = onStartSessionButtonClick,
                            onBodySessionButtonClick = onBodySessionButtonClick
                        )
                    } else {
                        SessionList(
                            modifier = Modifier,
                            sessions = items,
                            model = sessions.releaseModel,
                            isInProgress = sessions.isInProgress,
                            buttonText = buttonText,
                            onStartSessionButtonClick = onStartSessionButtonClick,
                            onBodySessionButtonClick = onBodySessionButtonClick
                        )
                    }
                }
            }
        }
    }
}
