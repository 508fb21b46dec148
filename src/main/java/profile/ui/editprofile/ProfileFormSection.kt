/*
 * Draws the loading skeleton for the profile form: two shimmer rectangles of different heights,
 * then a five-row skeleton list with dividers between rows. Everything stacks in a column that
 * takes the caller's modifier.
 */
package profile.ui.editprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables.ShimmerRect
import app.ui.composables.SkeletonList
import app.ui.dimens11.Dimens

@Composable
fun ContactDividers(
    modifier: Modifier,
) {
    Column(
        modifier = modifier
    ) {
        ShimmerRect(
            modifier = Modifier.padding(Dimens.medium),
            height = EditProfileDimens.shimmerHeightFirst
        )

        ShimmerRect(
            modifier = Modifier.padding(Dimens.medium),
            height = EditProfileDimens.shimmerHeightSecond
        )

        // The list has no bottom padding and only a small top gap, so it sits closer to the second
        // shimmer than the two shimmers sit to each other.
        SkeletonList(
            modifier = Modifier.padding(start = Dimens.medium, top = Dimens.small, end = Dimens.medium),
            itemCount = 5,
            itemHeight = EditProfileDimens.shimmerItemHeight,
            divider = { HorizontalDivider() }
        )
    }
}
