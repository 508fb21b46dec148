package app.about

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.support.actionBarPadding
import app.ui.dimens11.Dimens
import com.talratix.guarda.domain.member.EnvironmentType

@Composable
fun AboutContent(
    uiState: AboutUiState,
    onInstructionsClick: (String) -> Unit
) {
    // Read once because two separate branches below depend on it.
    val environment = uiState.environmentType

    // Padding comes before verticalScroll, so the insets and side margins stay fixed and only the
    // inner content scrolls.
    Column(
        modifier = Modifier
            .actionBarPadding()
            .navigationBarsPadding()
            .padding(horizontal = Dimens.sizeSixteen)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(Dimens.sizeThirtyTwo))
        Image(
            painter = painterResource(R.drawable.ic_guarda_wordmark),
            contentDescription = null
        )
        Spacer(Modifier.height(Dimens.sizeThirtyTwo))
        AboutSections.DoubleTextSection()
        Spacer(Modifier.height(Dimens.sizeThirtyTwo))
        AboutSections.VersionSection(uiState.versionMajor)
        Spacer(Modifier.height(Dimens.spacingTinyAlias))
        AboutSections.SuccessHeader()
        Spacer(Modifier.height(Dimens.spacingTinyAlias))
        // Canada skips the empty-state section and its spacer. Every other environment shows it,
        // including the default US.
        when (environment) {
            EnvironmentType.CANADA -> Unit
            else -> {
                AboutSections.EmptyStateSection()
                Spacer(Modifier.height(Dimens.spacingTinyAlias))
            }
        }
        AboutSections.EnvironmentInstructions(environment, onInstructionsClick)
        Spacer(Modifier.height(Dimens.spacingTinyAlias))
        AboutSections.ReleaseVersionSection(uiState.versionRelease)
        Spacer(Modifier.height(Dimens.spacingTinyAlias))
        AboutSections.CompleteVersionSection(uiState.versionComplete)
        Spacer(Modifier.height(Dimens.spacingTinyAlias))
        // The copy icon and the bottom spacer also appear only outside Canada. A Canada screen
        // ends right after the complete-version spacer.
        when (environment) {
            EnvironmentType.CANADA -> Unit
            else -> {
                Icon(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = null
                )
                Spacer(Modifier.height(Dimens.sizeSixteen))
            }
        }
    }
}
