/*
 * Builds the avatar header of the edit-profile screen: a circular photo or placeholder on the left
 * and a detail block filling the rest of the row. PhotoSection picks the with-photo or no-photo
 * prompt by whether photo is null. Both prompts stack layers in a centered Box and call
 * onPhotoClick when tapped. When enabled is true, either prompt adds PhotoPlaceholderIcon on top;
 * otherwise the with-photo prompt shows a small edit badge instead.
 */
package profile.ui.editprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.colors.overlayColor
import app.pair.noRippleClickable
import app.pair.testTagged
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.ui.image.ImageStyle
import app.ui.image.LoadingIndicator
import app.ui.image.PlaceholderIcon
import com.talratix.guarda.R

@Composable
fun PhotoSection(
    modifier: Modifier,
    title: String,
    subtitle: String,
    hint: String,
    enabled: Boolean,
    photo: Any?,
    onPhotoClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Profile photo
        if (photo != null) {
            // photo is untyped and goes straight to AsyncImage as its model; only null switches to
            // the camera placeholder.
            WithPhotoPrompt(enabled, photo, onPhotoClick)
        } else {
            NoPhotoPrompt(enabled, onPhotoClick)
        }

        // The details take all remaining width through weight(1f), so the avatar keeps its fixed
        // size.
        Spacer(modifier = Modifier.width(Dimens.medium))

        // Profile details
        ProfileDetailRow(
            modifier = Modifier.weight(1f),
            header = title,
            name = subtitle,
            id = hint
        )
    }
}

@Composable
fun NoPhotoPrompt(enabled: Boolean, onPhotoClick: () -> Unit) {
    // Box children draw in order: placeholder icon, dimmed overlay, camera image, then, topmost,
    // the loading overlay. clip comes before clickable so the ripple stays inside the circle, and
    // the click works whatever enabled is.
    Box(
        modifier = Modifier
            .testTagged("edit_profile_no_photo")
            .clip(CircleShape)
            .clickable { onPhotoClick() },
        contentAlignment = Alignment.Center
    ) {
        PlaceholderIcon(
            backgroundColor = LocalAppColors.current.avatarBackground,
            shape = CircleShape,
            size = EditProfileDimens.avatarSize,
            icon = 2131231584,
            iconSize = EditProfileDimens.avatarIconSize,
            tint = LocalAppColors.current.avatarIcon
        )

        Box(
            modifier = Modifier
                .background(LocalAppColors.current.overlayColor(), CircleShape)
                .size(EditProfileDimens.avatarSize)
        )

        Image(
            painter = painterResource(2131231460),
            contentDescription = stringResource(2131951763),
            modifier = Modifier.size(EditProfileDimens.cameraIconSize),
            colorFilter = ColorFilter.tint(LocalAppColors.current.iconOnOverlay)
        )

        if (enabled) {
            PhotoPlaceholderIcon()
        }
    }
}

@Composable
fun <T> WithPhotoPrompt(
    enabled: Boolean,
    photo: T,
    onPhotoClick: () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        // The order size, clip, noRippleClickable crops the image to an avatarSize circle, and
        // tapping it shows no ripple.
        AsyncImage(
            model = photo,
            contentDescription = stringResource(R.string.cd_profile_picture),
            modifier = Modifier
                .testTagged("edit_profile_with_photo")
                .size(EditProfileDimens.avatarSize)
                .clip(CircleShape)
                .noRippleClickable { onPhotoClick() },
            style = ImageStyle.Avatar,
            shape = CircleShape,
            contentScale = ContentScale.Crop
        )

        // While enabled, the loading overlay covers the photo. Otherwise a badge is pinned to the
        // top end corner, shifted by the badge offsets, and tapping it also calls onPhotoClick.
        if (enabled) {
            PhotoPlaceholderIcon()
        } else {
            // Edit badge in the top end corner of the photo
            Box(
                modifier = Modifier
                    .size(EditProfileDimens.editBadgeSize)
                    .align(Alignment.TopEnd)
                    .offset(EditProfileDimens.editBadgeOffsetX, EditProfileDimens.editBadgeOffsetY)
                    .background(LocalAppColors.current.editBadgeBorder, CircleShape)
                    .clip(CircleShape)
                    .noRippleClickable { onPhotoClick() }
                    .padding(EditProfileDimens.editBadgePadding),
                contentAlignment = Alignment.Center
            ) {
                // The outer background shows the border color, and its padding insets this smaller
                // circle, so they read as a ring around a disc. Padding comes after
                // noRippleClickable, so the padding area also takes taps.
                Box(
                    modifier = Modifier
                        .size(EditProfileDimens.editBadgeInnerSize)
                        .background(LocalAppColors.current.editBadgeBackground, CircleShape)
                )

                Image(
                    painter = painterResource(2131231460),
                    contentDescription = stringResource(2131951770),
                    modifier = Modifier.width(Dimens.medium),
                    colorFilter = ColorFilter.tint(LocalAppColors.current.iconOnOverlay)
                )
            }
        }
    }
}

// Loading overlay with a progress indicator, drawn over the photo
@Composable
fun PhotoPlaceholderIcon() {
    // Emits two sibling layers with no container of its own, so both land in the caller's Box,
    // centered there and drawn above earlier children.
    Box(
        modifier = Modifier
            .background(LocalAppColors.current.overlayColor(), CircleShape)
            .size(EditProfileDimens.avatarSize)
    )
    // Padding shrinks the indicator by Dimens.medium on each side so it sits inside the dimmed
    // circle.
    LoadingIndicator(
        modifier = Modifier
            .size(EditProfileDimens.avatarSize)
            .padding(Dimens.medium),
        color = LocalAppColors.current.iconOnOverlay
    )
}
