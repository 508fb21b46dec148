/*
 * Holds the display settings for an activity card and offers two factory methods that fill in the
 * fields for each card state. A completed card carries a title, an optional duration and a fixed
 * completed-circle icon. A non-completed card carries thumbnail sources, text, stars, tags and a
 * text colour, but no icon or button text. hasThumbnail lets a caller tell whether any thumbnail
 * source is set.
 */
package activity.card

import com.talratix.guarda.R
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.talratix.guarda.common.ui.components.card.activitycard.helpers.ActivityCardState

data class ActivityCardConfig(
    val activityCardState: ActivityCardState,
    val title: String,
    val thumbImageUrl: String?,
    @DrawableRes val thumbImageRes: Int?,
    @DrawableRes val thumbPlaceholderImageRes: Int?,
    @DrawableRes val thumbIconRes: Int?,
    @DrawableRes val thumbIconAnimRes: Int?,
    val description: String? = null,
    val duration: String? = null,
    val stars: String?,
    val tags: List<String> = emptyList(),
    val descriptionTextColor: Color? = null,
    val buttonTextRes: Int? = null
) {
    // Factory methods for completed and non-completed cards
    object ActivityCardConfigFactory {

        /**
         * Every thumbnail source, stars and tags are cleared, so hasThumbnail returns false for a
         * completed card; description, text colour and button text keep their null defaults.
         */
        fun createCompleted(
            title: String,
            duration: String? = null,
        ): ActivityCardConfig {

            return ActivityCardConfig(
                activityCardState = ActivityCardState.COMPLETED,
                title = title,
                thumbImageUrl = null,
                thumbImageRes = null,
                thumbPlaceholderImageRes = null,
                thumbIconRes = R.drawable.activity_card_completed_circle,
                thumbIconAnimRes = null,
                duration = duration,
                stars = null,
                tags = emptyList()
            )
        }

        /**
         * thumbIconRes, thumbIconAnimRes and buttonTextRes are always null here, so the icon
         * fields are set only by createCompleted.
         */
        fun createNonCompleted(
            title: String,
            thumbImageUrl: String? = null,
            @DrawableRes thumbImageRes: Int? = null,
            @DrawableRes thumbPlaceholderImageRes: Int? = null,
            description: String? = null,
            duration: String? = null,
            stars: String? = null,
            tags: List<String> = emptyList(),
            descriptionTextColor: Color? = null,
        ): ActivityCardConfig = ActivityCardConfig(
            activityCardState = ActivityCardState.NON_COMPLETED,
            title = title,
            thumbImageUrl = thumbImageUrl,
            thumbImageRes = thumbImageRes,
            thumbPlaceholderImageRes = thumbPlaceholderImageRes,
            description = description,
            duration = duration,
            stars = stars,
            tags = tags,
            descriptionTextColor = descriptionTextColor,
            thumbIconRes = null,
            thumbIconAnimRes = null,
            buttonTextRes = null
        )
    }

    fun hasThumbnail(): Boolean {
        // An empty URL counts as no thumbnail, but any non-null drawable resource counts, and
        // thumbIconRes is ignored; e.g. thumbImageUrl = "" with both resources null gives false.
        return !thumbImageUrl.isNullOrEmpty() || thumbPlaceholderImageRes != null || thumbImageRes != null
    }
}
