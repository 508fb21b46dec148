/*
 * Renders a swipeable week plan with one pager page per entry of the prescription's week
 * definition. Each page shows a header with an avatar and a day label, then the day's activity
 * list when there is something to show, then a progress info row. Click and tracking callbacks are
 * passed straight through to WeekDayActivities. When the plan has no prescription, swiping is
 * disabled and every page renders as an empty column. A page with no day plan shows
 * LowTouchInfoRow instead.
 */
package app.ui.composables2

import activities.WeekDayActivities
import activities.showInfoRow
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.domain.activity.WeekDayHelper
import progress.Progress
import app.schedule.WeekOverview
import app.ui.components.AppSpacer
import app.ui.composables3.WeekPlanDimens
import app.ui.headers.SectionTitle
import app.ui.image.ImagePlaceholder
import app.ui.image.RemoteImage
import app.ui.modifiers.clipShape
import app.ui.theme.AvatarShape
import app.compose.screen.ThemeLocals
import app.ui.theme.ThemeTypography
import app.ui.dimens11.Dimens
import app.util.floatOrZero
import app.util.intOrZero
import com.talratix.guarda.R
import com.talratix.guarda.domain.WeekDay

@Composable
fun ActivitiesPager(title: String?, enabled: Boolean,
					pagerState: PagerState,
					weekPlan: WeekOverview?,
					onNavigateToWeekDay: (WeekDay?) -> Unit,
					onActivityCardClick: (WeekDay?) -> Unit,
					onUnplannedActivityClick: (WeekDay?) -> Unit,
					onStartAnotherActivityCardClick: () -> Unit,
					onLowTouchActivitiesCardClick: () -> Unit,
					trackLowTouchActivitiesDisplay: () -> Unit,
					onInfoButtonClick: () -> Unit,) {
	// Page swiping is allowed only when a prescription exists; the same null check at the top of
	// each page leaves the page empty otherwise.
	val shouldUseExpandedPager = weekPlan?.prescription != null
	HorizontalPager(
		state = pagerState,
		modifier = Modifier.animateContentSize(),
		contentPadding = PaddingValues(vertical = Dimens.sizeSixtyFour),
		verticalAlignment = Alignment.Top,
		userScrollEnabled = shouldUseExpandedPager
	) { page ->
		Column(
			modifier = Modifier.padding(horizontal = Dimens.sizeSixtyFour),
			verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixtyFour)
		) {
			// getOrNull yields null for a page index past the end of the week definition, so such
			// a page falls into the LowTouchInfoRow branch.
			val weekDayPlan = weekPlan?.prescription?.weekDefinition?.getOrNull(page)
			if (weekPlan?.prescription != null) {
				if (weekDayPlan?.dayPlan == null) {
					LowTouchInfoRow()
				} else {
					// This day comes from the page index in enum order, while thisWeekDay comes
					// from the plan entry; isToday below uses the former, and the day label and
					// welreRelAvailable use the latter.
					val weekDay = WeekDay.values()[page]
					val thisWeekDay = weekDayPlan.weekDay
					val thisWeekDayPlan = weekDayPlan.dayPlan
					// The "for today" label takes priority over the day's own resource whenever
					// the plan's day is today.
					val weekDayResId =
						if (WeekDayHelper.isToday(thisWeekDay)) R.string.global_generic_forToday
						else thisWeekDay.getDayPlanResId()
					// Goal and achieved counts come from activityCounts and feed the activity
					// list; the info row below uses overallProgress instead, so the two displays
					// can differ.
					val progress = thisWeekDayPlan?.let {
						Progress(
							activitiesAchieved = it.activityCounts().achieved,
							activitiesGoal = it.activityCounts().goal
						)
					}
					val activities = thisWeekDayPlan?.activities ?: emptyList()
					val unplannedActivities = thisWeekDayPlan?.unplannedActivities ?: emptyList()
					val isToday = WeekDayHelper.isToday(weekDay)
					val statusProgress = thisWeekDayPlan?.overallProgress()

					// The title argument is handed to the avatar image as its URL.
					ActivityEmptyText(
						weekDayResourceId = weekDayResId,
						imageUrl = title
					)

					// Activities are only shown when there is something to show or the page is today
					if (!(weekDayPlan.targetWeekDay == null &&
							activities.isEmpty() &&
							unplannedActivities.isEmpty() &&
							!isToday)
					) {
						WeekDayActivities(
							targetWeekDay = weekDayPlan.targetWeekDay,
							weekDayActivities = activities,
							unplannedActivities = unplannedActivities,
							activitiesAchieved = progress?.activitiesAchieved.intOrZero(),
							activitiesGoal = progress?.activitiesGoal.intOrZero(),
							targetLabelEnabled = weekDayPlan.targetWeekDay?.let {
								// A null target day short-circuits to null, and the == true
								// comparison turns that into false, so the label is enabled only
								// when a target day exists and is today.
								WeekDayHelper.isToday(
									it
								)
							} == true,
							welreRelAvailable = WeekDayHelper.isToday(thisWeekDay),
							thisWeekDayIsToday = isToday,
							navigateToWeekDay = onNavigateToWeekDay,
							onActivityCardClick = onActivityCardClick,
							onUnplannedActivityClick = onUnplannedActivityClick,
							onStartAnotherActivityCardClick = onStartAnotherActivityCardClick,
							onLowTouchActivitiesCardClick = onLowTouchActivitiesCardClick,
							trackLowTouchActivitiesDisplay = trackLowTouchActivitiesDisplay
						)
					}

					// The enabled parameter is used only here, to switch the info row's colour
					// scheme.
					showInfoRow(
						activitiesAchieved = statusProgress?.activitiesAchieved.intOrZero(),
						activitiesGoal = statusProgress?.activitiesGoal.intOrZero(),
						progress = statusProgress?.percentage().floatOrZero(),
						onInfoButtonClick = onInfoButtonClick,
						usePainAwareColors = enabled
					)
				}
			}
		}
	}
}

/**
 * Lays out a row with the avatar image on the left and a section title built from the given string
 * resource.
 */
@Composable
fun ActivityEmptyText(@StringRes weekDayResourceId: Int, imageUrl: String?) {
	Row(
		verticalAlignment = Alignment.CenterVertically
	) {
		RemoteImage(
			modifier = Modifier.size(Dimens.avatarSize).clipShape(AvatarShape),
			url = imageUrl,
			placeholder = ImagePlaceholder.Avatar
		)
		AppSpacer(modifier = Modifier.width(Dimens.spacingSmall))
		SectionTitle(
			text = stringResource(weekDayResourceId)
		)
	}
}

/**
 * Shown for a page that has no day plan: a grey title centred above a fixed-size icon.
 */
@Composable
fun LowTouchInfoRow() {
	Column(
		modifier = Modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixtyFour),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = stringResource(id = R.string.homePage_closed_channel_alternative_title),
			color = ThemeLocals.current.textViewDarkGrey,
			style = ThemeTypography.current.body
		)
		Image(
			painter = painterResource(id = R.drawable.ic_medium_complaint),
			contentDescription = "",
			modifier = Modifier.size(WeekPlanDimens.sizeTwelve)
		)
	}
}
