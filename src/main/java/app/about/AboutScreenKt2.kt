/*
 * Lays out the About screen as one centered, scrollable column of icon-and-text rows: the
 * wordmark, two intro texts, the major version, the release date, the full version and a link to
 * instructions for the member's environment. AboutContent takes every value it shows from
 * AboutUiState and hands the link click back to its caller. The section composables below each
 * draw one row from string and drawable resources, filling formatted strings with values from the
 * state. The environment type changes the column in two ways: Canada drops the empty-state block
 * and the copy icon, and each environment resolves its own instructions string.
 */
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.text.ClickableLinkText
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun AboutContent(
    uiState: AboutUiState,
    onInstructionsClick: (String) -> Unit
) {
    // This is read once, so both Canada checks and the instructions row work from the same value.
    val environment = uiState.environmentType

    // Padding is applied before verticalScroll, so the bar insets and side margins stay fixed
    // while only the inner content scrolls.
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
        // Canada skips the empty-state block and its spacer. The other environments show both, so
        // there is exactly one spacer before the instructions row either way.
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
        // The same Canada rule applies at the bottom: no copy icon and no trailing sixteen-unit
        // space.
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

@Composable
fun ActionCard(
    applicationId: String,
    onNavigate: (String) -> Unit
) {
    // The click handler passes applicationId to onNavigate. EnvironmentInstructions fills
    // applicationId with a resolved string, so the value handed on is that text, not a resource
    // id.
    ClickableLinkText(
        text = stringResource(2131952242),
        messageTranslation = stringResource(2131952247),
        linkTranslation = stringResource(2131952248),
        style = LocalAppTypography.current.link.copy(color = LocalAppColors.current.text),
        onClick = { onNavigate(applicationId) },
    )
}

@Composable
fun CompleteVersionSection(
    versionComplete: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231356),
            contentDescription = null,
        )

        Spacer(Modifier.width(Dimens.iconTextSpacing))

        Text(
            text = stringResource(2131952252, versionComplete),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )
    }
}

@Composable
fun DoubleTextSection() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(2131952251, stringResource(2131952204)),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )

        Spacer(Modifier.height(Dimens.itemSpacing))

        Text(
            text = stringResource(2131952250),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )
    }
}

@Composable
fun EmptyStateSection() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        Icon(
            painter = painterResource(2131231353),
            contentDescription = null,
        )

        Spacer(Modifier.height(Dimens.iconTextSpacing))

        Text(
            text = stringResource(2131952239),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )
    }
}

@Composable
fun ReleaseVersionSection(
    versionRelease: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231354),
            contentDescription = null,
        )

        // Three icons are spaced by itemSpacing, and iconTextSpacing is used only between the last
        // icon and the text.
        Spacer(Modifier.width(Dimens.itemSpacing))

        Icon(
            painter = painterResource(2131231349),
            contentDescription = null,
        )

        Spacer(Modifier.width(Dimens.itemSpacing))

        Icon(
            painter = painterResource(2131231351),
            contentDescription = null,
        )

        Spacer(Modifier.width(Dimens.iconTextSpacing))

        // The release date from the state is the format argument of this string.
        Text(
            text = stringResource(2131952240, versionRelease),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )
    }
}

@Composable
fun SuccessHeader() {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231579),
            contentDescription = null,
        )

        Spacer(Modifier.width(Dimens.iconTextSpacing))

        Text(
            text = stringResource(2131952241),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )
    }
}

@Composable
fun VersionSection(
    version: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231355),
            contentDescription = null,
        )

        Spacer(Modifier.width(Dimens.iconTextSpacing))

        // This label resource is also the format argument of the first text in DoubleTextSection.
        Text(
            text = stringResource(2131952204),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )

        Spacer(Modifier.width(Dimens.itemSpacing))

        Icon(
            painter = painterResource(2131231352),
            contentDescription = null,
        )

        Spacer(Modifier.width(Dimens.iconTextSpacing))

        // version is the major part that AboutContent passes, so a full version of 4.12.1 shows 4
        // here.
        Text(
            text = stringResource(2131952238, version),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )
    }
}

@Composable
fun EnvironmentInstructions(
    environmentType: EnvironmentType,
    onInstructionsClick: (String) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231350),
            contentDescription = null,
        )

        Spacer(Modifier.width(Dimens.iconTextSpacing))

        ActionCard(
            stringResource(
                when (environmentType) {
                    EnvironmentType.UK -> 2131952243
                    EnvironmentType.US -> 2131952245
                    EnvironmentType.CANADA -> 2131952244
                    EnvironmentType.US_GOV -> 2131952246
                }
            ),
            onInstructionsClick,
        )
    }
}
