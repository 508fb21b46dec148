/*
 * Builds the disclaimer overview in Compose and a separate therapist header row. sectionList draws
 * a panel whose top corners are rounded and calls fieldList once per DisclaimerOverviewItem.
 * fieldList prints the section title, then one icon-and-text row per sub-item through
 * spaceAfterEdit. ProfilesActivity is unrelated to the sections: it shows a circular avatar loaded
 * from a URL next to the therapist's name. Colors, typography and shapes all come from the theme
 * composition locals rather than parameters.
 */
package app.ui.screens2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.pair.testTagged as withTestTag
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import disclaimer.DisclaimerOverviewItem
import disclaimer.DisclaimerSubItem

/**
 * The title is capped at two lines with an ellipsis. A tiny spacer goes above every sub-item, so
 * the first row is also set apart from the title, and an empty list shows the title alone.
 */
@Composable
fun fieldList(@StringRes titleRes: Int, subItems: List<DisclaimerSubItem>) {
    Column {
        Text(
            text = stringResource(titleRes),
            color = LocalColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.heading
        )
        subItems.forEach { subItem ->
            Spacer(modifier = Modifier.height(Dimens.spacingTiny))
            spaceAfterEdit(subItem.iconRes, subItem.textRes, testTag = subItem.testTagId)
        }
    }
}

@Composable
fun sectionList(items: List<DisclaimerOverviewItem>) {
    Column(modifier = Modifier
        .background(
            LocalColors.current.backgroundSecondary,
            RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius)
        )
        .padding(start = Dimens.size16, top = Dimens.size12, end = Dimens.size16)) {
        // There is no bottom padding, so the 12 spacer after each section, the last one included,
        // provides the panel's bottom gap.
        items.forEach { section ->
            fieldList(section.titleRes, section.subItems)
            Spacer(modifier = Modifier.height(Dimens.size12))
        }
    }
}

@Composable
fun spaceAfterEdit(@DrawableRes iconRes: Int, @StringRes textRes: Int, testTag: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(iconRes), contentDescription = "")
        Spacer(modifier = Modifier.width(Dimens.size16))
        Text(
            text = stringResource(textRes),
            modifier = Modifier.withTestTag(testTag),
            color = LocalColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalSecondaryTypography.current.body
        )
    }
}

@Composable
fun ProfilesActivity(
    modifier: Modifier,
    physicalTherapistName: String,
    physicalTherapistPictureUrl: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier applies to the row, not the image. The placeholder is empty, so
        // the avatar slot stays blank until the image loads.
        AsyncImage(
            modifier = Modifier.size(Dimens.avatarSize),
            model = physicalTherapistPictureUrl,
            shape = LocalShapes.current.circle,
            contentScale = ContentScale.Crop,
            placeholderContent = { }
        )
        Spacer(modifier = Modifier.width(Dimens.rowSpacing))
        // Unlike the section texts, the name has no maxLines or overflow limit.
        Text(
            text = physicalTherapistName,
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.body
        )
    }
}
