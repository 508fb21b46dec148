/*
 * Renders a vertically scrolling program page from a MiriTecProgramPage. ProgramPage reads the
 * title, description, image URL, items title and items, then lays them out using the small text
 * and bullet composables defined beside it. Title and description sit in a centred column, and the
 * image fills the width below them. The bullet section is drawn only when a heading and items both
 * exist. Colours and typography come from composition locals on each call, so they follow the
 * surrounding theme.
 */
package app.program.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.program.ui.dimens.ProgramPageDimens
import app.ui.dimens11.Dimens
import app.ui.image.RemoteImage
import app.ui.text.LabeledIcon
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTertiaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import wizard.MiriTecProgramPage

/**
 * The page description: centred, at most two lines.
 */
@Composable
fun ProgramHeaderText(text: String) {
    // The fixed height keeps an empty or one-line description the same size as a two-line one, so
    // the content below does not shift. Longer text is cut with an ellipsis.
    Text(
        text = text,
        modifier = Modifier.height(ProgramPageDimens.descriptionHeight),
        color = LocalColors.current.textPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTypography.current.body,
    )
}

/**
 * A list of bullet rows, separated by a spacer except after the last row.
 */
@Composable
fun BulletList(items: List<String>) {
    // The index is needed only to find the last row. For three items, spacers follow rows 0 and 1,
    // and an empty list draws nothing.
    items.forEachIndexed { index, item ->
        val annotated = buildAnnotatedString {
            // The item is wrapped without any added spans because LabeledIcon is given an
            // annotated string.
            append(item)
        }
        val style = LocalTypography.current.body
        LabeledIcon(
            modifier = Modifier.fillMaxWidth(),
            bulletSize = ProgramPageDimens.bulletSize,
            bulletSpacing = ProgramPageDimens.bulletSpacing,
            bulletColor = LocalColors.current.textSecondary,
            text = annotated,
            style = style,
            textSpacing = Dimens.bulletLineSpacing,
        )
        // Comparing with lastIndex leaves no trailing gap after the final bullet.
        if (index != items.lastIndex) {
            Spacer(Modifier.height(ProgramPageDimens.bulletGap))
        }
    }
}

@Composable
fun SubtitleText(text: String) {
    // Unlike the title and description, this has no fixed height or line limit, so a long heading
    // wraps freely.
    Text(
        text = text,
        color = LocalColors.current.textPrimary,
        style = LocalTertiaryTypography.current.body,
    )
}

/** The page title; its style depends on whether a description follows. */
@Composable
fun ProgramItemText(text: String, subtitle: String) {
    val color = LocalColors.current.textPrimary
    // An empty subtitle selects the secondary headline style; any non-empty subtitle selects the
    // smaller tertiary title style. For example, a page with description "" gets the headline
    // style.
    val style = if (subtitle.isEmpty()) {
        LocalSecondaryTypography.current.headline
    } else {
        LocalTertiaryTypography.current.title
    }
    // This uses the same fixed-height, two-line, ellipsis pattern as the description, so the title
    // block keeps a constant height.
    Text(
        text = text,
        modifier = Modifier.height(ProgramPageDimens.titleHeight),
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style,
    )
}

/** The program page itself: title, description, image and the optional item list. */
@Composable
fun ProgramPage(
    modifier: Modifier = Modifier,
    programPage: MiriTecProgramPage,
) {
    // itemsTitle is nullable, as the null check further down shows. Items are assumed non-null and
    // may be empty.
    val itemText = programPage.items
    val headerText = programPage.itemsTitle
    val pageDescription = programPage.description
    // The whole page scrolls, so tall images and long lists stay reachable on small screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.pagePadding)
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(Dimens.pagePadding))
            // The description is passed as the subtitle, so the title's style depends on whether
            // the description is empty.
            ProgramItemText(programPage.title, pageDescription)
            Spacer(Modifier.height(Dimens.pagePadding))
            // The description is drawn even when empty, which keeps its fixed height in the
            // layout.
            ProgramHeaderText(pageDescription)
        }
        Spacer(Modifier.height(Dimens.sectionSpacing))
        // The image scales to fill the width, and the loading slot shows the shared lambda from
        // PreviewComposables while it loads.
        RemoteImage(
            url = programPage.image,
            contentScale = ContentScale.FillWidth,
            loading = PreviewComposables.composableLambda,
        )
        // Item list, only when there is a title and at least one item.
        if (headerText != null && headerText.isNotEmpty() && itemText.isNotEmpty()) {
            Spacer(Modifier.height(Dimens.sectionSpacing))
            SubtitleText(headerText)
            Spacer(Modifier.height(Dimens.itemsTitleSpacing))
            // A heading with no items, or items with a null or empty heading, leaves the page
            // ending at the image.
            BulletList(itemText)
        }
    }
}
