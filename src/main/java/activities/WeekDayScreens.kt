/*
 * Compose screens for a week-day activities section. WeekDayActivities wraps everything in a
 * section card and stacks, in order, an optional low-touch card, an optional header for the given
 * day, the planned activity cards, an optional block of unplanned activities, and a
 * start-another-activity row. ActivityHeader and LowTouchCard each build an ActivityCardConfig and
 * pick a CardStyle, and createCardStyle supplies the style used for low-touch cards. No state is
 * kept here: every click and the display tracking go to caller-supplied lambdas.
 */
package activities

import activity.card.ActivityCardConfig
import activitycard.ui.ActivityCard
import activitycard.ui.CardStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.domain.activity.WeekDayHelper
import app.mindfulness.ui.SummaryCard
import app.schedule.MoveActivity
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import com.talratix.guarda.domain.WeekDay
import formatting.formatCountLabel
import java.util.Calendar
import modifiers.appClickable
import theme.MoveTheme
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Renders a header as a non-completed ActivityCard whose drop icon is always hidden.
 */
@Composable
fun ActivityHeader(
    title: String,
    count: Int,
    extraCount: Int?,
    label: String?,
    description: String?,
    isLowTouchHeader: Boolean,
    showLabel: Boolean,
    onClick: () -> Unit,
) {
    // The low-touch flag wins over any label; for example, isLowTouchHeader true with label "X"
    // shows only the low-touch string, and false with a null label yields null, which
    // listOfNotNull turns into no labels.
    val labelText = if (isLowTouchHeader) {
        stringResource(R.string.move_activity_low_touch)
    } else if (label != null) {
        label
    } else {
        null
    }

    // The count goes through formatCountLabel as the progress text, while a null extraCount leaves
    // the counter text null.
    val config = ActivityCardConfig.ActivityCardConfigFactory.createNonCompleted(
        title = title,
        subtitle = description,
        progressText = count.formatCountLabel(),
        counterText = extraCount?.toString(),
        descriptionLabels = listOfNotNull(labelText),
    )

    // Low-touch headers share the secondary-variant style; all others take background and
    // onBackground colours from LocalAppColors.
    val style = if (isLowTouchHeader) {
        createCardStyle()
    } else {
        CardStyle(
            titleColor = LocalAppColors.current.background,
            descriptionColor = LocalAppColors.current.onBackground,
        )
    }

    ActivityCard(
        config = config,
        modifier = Modifier.fillMaxWidth(),
        showLabel = showLabel,
        showDropIcon = false,
        style = style,
        onClick = onClick,
    )
}

/**
 * Builds the whole section from caller data; the completed and total counts feed both the optional
 * header counter and the closing row.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun WeekDayActivities(
    day: WeekDay?,
    activities: List<MoveActivity>,
    unplannedActivities: List<MoveActivity>,
    completedCount: Int,
    totalCount: Int,
    showProgressCounter: Boolean,
    enablePassiveActivities: Boolean,
    showLowTouchCard: Boolean,
    onNavigateGoToCardWeekDay: (day: WeekDay) -> Unit,
    onActivityCardClick: (activity: MoveActivity) -> Unit,
    onUnplannedActivityClick: (activity: MoveActivity) -> Unit,
    onLowTouchActivitiesCardClick: () -> Unit,
    trackLowTouchActivitiesDisplay: () -> Unit,
    onStartAnotherActivityCardClick: () -> Unit,
) {
    val visibleActivitiesTitle = stringResource(id = R.string.move_progress_card_visible_activities_title)

    SectionCard(
        icon = R.drawable.ic_list,
        title = visibleActivitiesTitle,
        modifier = Modifier.fillMaxWidth(),
        endContent = {
            if (showProgressCounter) {
                // Shows the raw counts, for example 3 completed of 5 gives "3/5".
                Text(
                    text = "$completedCount/$totalCount",
                    color = MoveTheme.colors.onSecondary,
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.medium),
            ) {
                if (showLowTouchCard) {
                    // Keyed on Unit, the tracking runs once each time the low-touch card enters
                    // composition, not on every recomposition; if showLowTouchCard turns false and
                    // then true again, it runs again.
                    LaunchedEffect(Unit) { trackLowTouchActivitiesDisplay() }
                    LowTouchCard(onClick = onLowTouchActivitiesCardClick)
                }

                // The day header appears only when a day is given.
                day?.let {
                    WeekDayHeader(day = it, onDayClick = onNavigateGoToCardWeekDay)
                }

                ActivityCards(
                    activities = activities,
                    onActivityCardClick = onActivityCardClick,
                )

                // The unplanned block gets an uppercased title, a count equal to the list size
                // (two unplanned activities give 2), and a header whose click does nothing.
                if (enablePassiveActivities) {
                    val activitiesTitle = stringResource(id = R.string.move_activities_title)
                    val unplannedCount = unplannedActivities.size

                    ActivityHeader(
                        title = activitiesTitle.uppercase(),
                        count = unplannedCount,
                        extraCount = null,
                        label = null,
                        description = null,
                        isLowTouchHeader = false,
                        showLabel = false,
                        onClick = {},
                    )

                    ActivityCards(
                        activities = unplannedActivities,
                        onActivityCardClick = onUnplannedActivityClick,
                    )
                }

                // This row is always shown and always enabled, with completedCount as its progress
                // and totalCount as its description.
                ActivityRow(
                    title = stringResource(id = R.string.move_start_another_activity_label),
                    count = completedCount,
                    totalCount = totalCount,
                    label = null,
                    enabled = true,
                    onClick = onStartAnotherActivityCardClick,
                )
            }
        },
    )

}

/**
 * Shows a clickable tile for one day whose wording depends on whether that day comes before today.
 */
@Composable
fun WeekDayHeader(day: WeekDay, onDayClick: (WeekDay) -> Unit) {
    val shape = MoveTheme.shapes
    // Today comes from the device calendar's DAY_OF_WEEK; both days are compared by
    // WeekDayHelper.dayIndex rather than by raw calendar values.
    val todayWeekDay = WeekDayHelper.fromCalendarDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
    // Days with a lower index than today take the "done" caption and result strings; today and
    // later days take the regular pair.
    val (textResource, resultResource) = if (WeekDayHelper.dayIndex(day) < WeekDayHelper.dayIndex(todayWeekDay)) R.string.move_current_week_column_header_done to R.string.move_current_week_column_header_done_results
    else R.string.move_current_week_column_header to R.string.move_current_week_column_header_results
    val text = stringResource(id = textResource)
    // The result string takes the day's full name as its format argument.
    val result = stringResource(id = resultResource, stringResource(id = day.dayFullNameResId))
    // The whole column is clickable and passes back the same day it was given, with the click
    // effect turned off.
    Column(
        modifier =
        Modifier
            .clip(shape.medium)
            .background(MoveTheme.colors.primary, shape.medium)
            .appClickable(
                onClick = { onDayClick(day) },
                useClickEffect = false,
            )
            .padding(Dimens.medium),
    ) {
        Text(
            text = text,
            color = MoveTheme.colors.onSecondary,
            style = MoveTheme.captions.regular,
        )

        Spacer(
            modifier = Modifier.height(Dimens.medium),
        )

        // Inside the tile, the result text takes the remaining width through weight(1f) and pushes
        // the forward icon to the end.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .clip(MoveTheme.shapes.small)
                .background(MoveTheme.colors.background, MoveTheme.shapes.small)
                .padding(Dimens.medium),
        ) {
            Text(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                text = result,
                color = MoveTheme.colors.onSecondary,
                style = MoveTheme.titles.regular,
            )

            Icon(
                painter = painterResource(R.drawable.ic_forward),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = MoveTheme.colors.secondary,
            )
        }
    }

}

/**
 * Shows a fixed low-touch card whose title, description, icon and label all come from resources;
 * only the click is passed in.
 */
@Composable
fun LowTouchCard(onClick: () -> Unit) {
    val titleText = stringResource(id = R.string.move_low_touch_title)
    val descriptionText = stringResource(id = R.string.move_low_touch_description)
    val labelText = listOf(stringResource(id = R.string.move_activity_low_touch))

    val config = ActivityCardConfig.ActivityCardConfigFactory.createNonCompleted(
        title = titleText,
        descriptionIcon = R.drawable.ic_low_touch,
        description = descriptionText,
        descriptionLabels = labelText,
    )

    val style = createCardStyle()

    ActivityCard(
        config = config,
        modifier = Modifier.fillMaxWidth(),
        showLabel = false,
        showDropIcon = false,
        style = style,
        onClick = onClick,
    )
}

/**
 * Wraps SummaryCard, showing the formatted total as its description and the raw count as its
 * progress counter.
 */
@Composable
@Suppress("LongParameterList")
fun ActivityRow(
    title: String,
    count: Int,
    totalCount: Int,
    label: String?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val totalCountLabel = totalCount.formatCountLabel()

    SummaryCard(
        title = title,
        description = totalCountLabel,
        progressCounter = count,
        labelText = label,
        enabled = enabled,
        progressIconTint = LocalAppColors.current.onSecondary,
        onClick = onClick,
    )

}

/**
 * Marked composable because it reads LocalAppColors, so it can only be called during composition,
 * as ActivityHeader and LowTouchCard do.
 */
@Composable
fun createCardStyle(): CardStyle =
    CardStyle(
        titleColor = LocalAppColors.current.secondaryVariant,
        descriptionColor = LocalAppColors.current.onSecondaryVariant,
    )
