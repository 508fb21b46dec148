/*
 * Lays out a vertically scrollable about screen as one centered column: an image, a footer, three
 * version sections, a header and an instructions entry. Text values come from the passed
 * AboutUiState, and instruction clicks go to the caller's callback, so the only state here is the
 * scroll position.
 */
package app.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.navigationBarsPadding
import com.talratix.guarda.R
import app.pair.actionBarPadding
import app.ui.dimens11.Dimens

@Composable
fun AboutContent(
    uiState: AboutUiState,
    onInstructionsClick: (String) -> Unit
) {
    // The padding modifiers come before verticalScroll, so the insets and side padding stay fixed
    // around the scrolling content instead of scrolling with it.
    Column(
        modifier = Modifier.actionBarPadding().navigationBarsPadding()
            .padding(horizontal = Dimens.sizeSixteen)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(R.drawable.ic_about), contentDescription = null)
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        FooterSection()
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        VersionSection(uiState.versionMajor)
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        Header()
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        // The callback is passed down unchanged, and InstructionsSection supplies the String it
        // receives.
        InstructionsSection(onInstructionsClick)
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        VersionReleaseSection(uiState.versionRelease)
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        VersionCompleteSection(uiState.versionComplete)
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
    }
}
