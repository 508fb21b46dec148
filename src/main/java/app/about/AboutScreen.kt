package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.talratix.guarda.domain.member.EnvironmentType
import app.ui.text.ClickableLinkText
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun ActionCard(
    applicationId: String,
    onNavigate: (String) -> Unit
) {
    // Every click passes applicationId to onNavigate unchanged.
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
        // A null contentDescription lets accessibility services skip the icon, because the text
        // beside it carries the meaning.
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
    // fillMaxWidth makes CenterHorizontally and TextAlign.Center centre across the full width
    // rather than only the widest child.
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

        // The icons are separated by itemSpacing, and only the gap before the text uses
        // iconTextSpacing.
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

        Text(
            text = stringResource(2131952204),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.text,
        )

        // itemSpacing separates the two icon-and-text pairs in this row.
        Spacer(Modifier.width(Dimens.itemSpacing))

        Icon(
            painter = painterResource(2131231352),
            contentDescription = null,
        )

        Spacer(Modifier.width(Dimens.iconTextSpacing))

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

        // The per-environment string is resolved and passed as applicationId, so
        // onInstructionsClick receives that resolved text.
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
