/*
 * Renders a physical therapist profile card and the scrolling screen that hosts it.
 * showPrimaryActionDialog builds a full-size LazyColumn and hands its scope to
 * NpsPtInfoListLambda, which calls showPtInfoSection when a therapist option is present.
 * showPtInfoSection draws an image, name, badges and description, then passes each non-empty list
 * field to showBulletSection. showBulletSection draws a heading and one bullet per entry that is
 * neither null nor empty.
 */
package app.nps.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.common.PtInfoBadges
import app.ui.common.annotatedStringOf
import app.ui.common.withScreenDefaults
import app.ui.dimens11.Dimens
import app.ui.image.ImageLoadMode
import app.ui.image.RemoteImage
import app.ui.text.BulletText
import app.ui.theme.AppTheme
import therapist.PhysicalTherapistOption

/**
 * FlowRow needs the experimental layout opt-in. The card background rounds only its top corners;
 * the bottom corners use spacingNone and stay square.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showPtInfoSection(
    modifier: Modifier,
    ptInfo: PhysicalTherapistOption,
) {
    val education = ptInfo.education
    val expertises = ptInfo.expertises
    val hobbies = ptInfo.hobbies
    val location = ptInfo.location

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.LocalColors.current.cardBackground,
                shape = RoundedCornerShape(
                    topStart = Dimens.sizeSixteen,
                    topEnd = Dimens.sizeSixteen,
                    bottomEnd = Dimens.spacingNone,
                    bottomStart = Dimens.spacingNone,
                ),
            ),
    ) {
        // The image fills the width at a fixed height, cropped and centred, with cached loading
        // and the theme placeholder passed in for the unloaded state.
        RemoteImage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = NpsDimens.imagePadding)
                .padding(top = NpsDimens.imagePadding)
                .height(NpsDimens.imageHeight),
            url = ptInfo.imageUrl,
            loadMode = ImageLoadMode.Cached,
            placeholder = AppTheme.LocalImages.current.placeholder,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
        )
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.sizeSixteen)
                .padding(top = Dimens.contentTopSpacing),
        ) {
            Text(
                text = ptInfo.ptName,
                modifier = Modifier.padding(top = Dimens.sizeSixteen, bottom = Dimens.sizeEight),
                color = AppTheme.LocalColors.current.textPrimary,
                style = AppTheme.LocalTypography.current.title,
            )
            // Badges wrap onto further lines when they exceed the row width, spaced eight units
            // apart.
            FlowRow(
                modifier = Modifier.padding(bottom = Dimens.sizeEight),
                horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
            ) {
                PtInfoBadges(ptInfo)
            }
            Text(
                text = ptInfo.description,
                modifier = Modifier.padding(top = Dimens.sizeEight, bottom = Dimens.sectionBottomSpacing),
                color = AppTheme.LocalColors.current.textPrimary,
                style = AppTheme.LocalSecondaryTypography.current.body,
            )

            // The sections always appear in this order: hobbies, location, expertise, education.
            // The check here only tests whether the list has elements, so a list holding only null
            // or empty strings still shows its heading with no bullets, because the filtering
            // happens in showBulletSection.
            if (hobbies.isNotEmpty()) {
                showBulletSection(
                    modifier = null,
                    title = stringResource(R.string.label_hobbies),
                    items = hobbies,
                )
            }

            // location is a single string, so it is wrapped in a one-element list; an empty string
            // skips the section.
            if (location.isNotEmpty()) {
                showBulletSection(
                    modifier = null,
                    title = stringResource(R.string.label_professional_information),
                    items = listOf(location),
                )
            }

            if (expertises.isNotEmpty()) {
                showBulletSection(
                    modifier = null,
                    title = stringResource(R.string.label_expertise),
                    items = expertises,
                )
            }

            if (education.isNotEmpty()) {
                showBulletSection(
                    modifier = null,
                    title = stringResource(R.string.label_education),
                    items = education,
                )
            }
        }
    }
}


@Composable
fun showBulletSection(
    modifier: Modifier?,
    title: String,
    items: List<String?>
) {
    Column(
        modifier = Modifier.padding(top = Dimens.sizeEight, bottom = Dimens.sectionBottomSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
    ) {
        Text(
            text = title,
            color = AppTheme.LocalColors.current.textPrimary,
            style = AppTheme.LocalTypography.current.body,
        )
        // Null and empty entries are dropped before rendering, and the let only narrows the type
        // for BulletText. Example: ["Golf", null, ""] yields one bullet, "Golf". Strings made only
        // of spaces are kept.
        items.filter { !it.isNullOrEmpty() }.forEach { item ->
            item?.let {
                BulletText(
                    bulletIndent = NpsDimens.bulletIndent,
                    text = annotatedStringOf(it),
                    style = AppTheme.LocalSecondaryTypography.current.body,
                )
            }
        }
    }
}

/**
 * index must be a string resource id for the heading. listState defaults to a state remembered in
 * this composition, so a caller that wants to read or drive the scroll position passes its own.
 * The back action is wired to the second button.
 */
@Composable
fun showPrimaryActionDialog(
        index: Int,
        scrollState: PaddingValues = PaddingValues(Dimens.spacingNone),
        enabled: Boolean,
        info: PhysicalTherapistOption?,
        primaryButtonString: String,
        title: String? = null,
        buttonLabel: String? = null,
        listState: LazyListState = rememberLazyListState(),
        onPrimaryButtonClick: () -> Unit,
        onBackClick: () -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().withScreenDefaults(),
        state = listState,
    ) {
        // The list builder is created and immediately invoked with this LazyColumn's scope, adding
        // its single item.
        NpsPtInfoListLambda(
            scrollState = scrollState,
            index = index,
            info = info,
            title = title,
            description = primaryButtonString,
            enabled = enabled,
            onClick = onPrimaryButtonClick,
            buttonLabel = buttonLabel,
            onButtonClick = onBackClick,
        )(this)
    }
}
