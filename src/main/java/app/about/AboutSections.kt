/*
 * Builds the sections of an about screen in Compose, each as a stateless function that lays out
 * icons, spacers and themed text. Colors and typography come from composition locals, and strings
 * are looked up by raw integer resource id, with version values passed in as format arguments.
 * InstructionsSection passes its resource text and the caller's callback down to
 * InstructionsDialog, which shows a clickable link and hands that text back to the callback when
 * tapped. The caller decides the order and the container the sections sit in.
 */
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
import com.talratix.guarda.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import app.ui.text.ClickableLinkText

/**
 * Shows a fixed label, then, after a wider sizeSixteen gap, the given version formatted into a
 * second resource string; both icons pass a null contentDescription, so accessibility services
 * skip them and only the text is read.
 */
@Composable
fun VersionSection(version: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(R.drawable.ic_version), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        Text(
            text = stringResource(2131969333),
            color = LocalAppColors.current.text,
            style = LocalTypography.current.titleLarge
        )
        Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
        Icon(painter = painterResource(R.drawable.ic_information), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        Text(
            text = stringResource(2131969326, version),
            color = LocalAppColors.current.text,
            style = LocalTypography.current.titleLarge
        )
    }
}

/**
 * Shows a single icon followed by the given value formatted into a resource string.
 */
@Composable
fun VersionCompleteSection(versionComplete: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(R.drawable.ic_version_complete), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        Text(
            text = stringResource(2131969336, versionComplete),
            color = LocalAppColors.current.text,
            style = LocalTypography.current.titleLarge
        )
    }
}

/**
 * Places three icons in a row separated by sizeSixteen, with only the narrower sizeEight gap
 * before the formatted text.
 */
@Composable
fun VersionReleaseSection(versionRelease: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(R.drawable.ic_version_release), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
        Icon(painter = painterResource(R.drawable.ic_release), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
        Icon(painter = painterResource(R.drawable.ic_git_version), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        Text(
            text = stringResource(2131969328, versionRelease),
            color = LocalAppColors.current.text,
            style = LocalTypography.current.titleLarge
        )
    }
}

/**
 * The Row sets no vertical alignment, so it uses the default top alignment and the icon lines up
 * with the first line of the link text, which can wrap onto more lines.
 */
@Composable
fun InstructionsSection(onInstructionsClick: (String) -> Unit) {
    Row {
        Icon(painter = painterResource(R.drawable.ic_app), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        InstructionsDialog(
            text = stringResource(2131969330),
            onInstructionsClick = onInstructionsClick
        )
    }
}

/**
 * Shows an icon above one line of text, both centered across the full available width.
 */
@Composable
fun Header() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painter = painterResource(R.drawable.ic_github), contentDescription = null)
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        Text(
            text = stringResource(2131969327),
            color = LocalAppColors.current.text,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.titleLarge
        )
    }
}

/**
 * Composes three resource strings into a single clickable link text; the text parameter is never
 * displayed, only handed to the callback.
 */
@Composable
fun InstructionsDialog(text: String, onInstructionsClick: (String) -> Unit) {
    val suffix = stringResource(2131969332)
    // The leading newline puts the suffix string on its own line below the link.
    val trailingText = "\n$suffix"
    // The onClick lambda captures text, so the callback receives the string passed in by
    // InstructionsSection, not the link label.
    ClickableLinkText(
        leadingText = stringResource(2131969329),
        textStyle = LocalTypography.current.titleLarge.copy(color = LocalAppColors.current.text),
        linkText = stringResource(2131969331),
        trailingText = trailingText,
        onClick = { onInstructionsClick(text) }
    )
}

/**
 * Stacks two centered texts across the full width, separated by a sizeSixteen vertical gap.
 */
@Composable
fun FooterSection() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(2131969335),
            color = LocalAppColors.current.text,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.titleLarge
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        Text(
            text = stringResource(2131969334),
            color = LocalAppColors.current.text,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.titleLarge
        )
    }
}
