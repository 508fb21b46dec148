/*
 * Compose building blocks for onboarding screens: two text labels and a scaffold holding a single
 * back-arrow button in a lazy list. Colors and typography come from the app's composition locals,
 * so these must run inside the theme that provides them. The button only forwards clicks to the
 * caller's callback.
 */
package ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppHeadingTypography
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.navigation18.ActivityNavigationObserver
import app.ui.dimens11.Dimens

/**
 * Displays the onboarding progress label.
 */
@Composable
internal fun ProgressLabel() {
    // Only horizontal padding is applied, so vertical spacing is left to the surrounding layout.
    Text(
        modifier = Modifier.padding(horizontal = Dimens.contentSpacing),
        text = stringResource(R.string.onboarding_progress_label),
        color = LocalAppColors.current.default,
        style = LocalAppTypography.current.nudge2Bold,
    )
}

/**
 * Displays the primary title of the screen.
 *
 * @param modifier The modifier for the label.
 */
@Composable
internal fun TitleLabel(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and the padding is appended, so any caller sizing or
    // padding sits outside this inner horizontal padding.
    Text(
        modifier = modifier.padding(horizontal = Dimens.contentSpacing),
        text = stringResource(R.string.onboarding_progress_title),
        color = LocalAppColors.current.default,
        style = LocalAppHeadingTypography.current.h3Bold,
        textAlign = TextAlign.Start,
    )
}

/**
 * Scaffold whose scrollable content offers a back navigation action.
 *
 * @param onBackAction The callback to execute when the back button is clicked.
 */
@Composable
internal fun BackNavigationButton(
    activityNavigationObserver: ActivityNavigationObserver,
    onBackAction: () -> Unit,
) {
    // Remembered so the list's scroll position survives recomposition of this scaffold.
    val listState = rememberLazyListState()
    // System bar padding keeps the button clear of the status and navigation bars, and the
    // transparent background lets whatever lies behind show through.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = LocalAppColors.current.transparent,
    ) { _ ->
        LazyColumn(state = listState) {
            item {
                IconButton(onClick = onBackAction) {
                    // A null content description marks the icon as decorative, so accessibility
                    // services get no text for this button.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
    }
}
