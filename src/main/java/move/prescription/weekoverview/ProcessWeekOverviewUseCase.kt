/*
 * Builds a live stream of week overviews for one week from incoming week data by merging in
 * locally stored workout sessions, activities and steps, applying the remote stars and
 * target-week-day toggles, and marking which days count toward a streak. Every stage in invoke
 * acts only on success results, and each flatMapLatestSuccess stage restarts its local observation
 * whenever an upstream value changes. Two side effects are attached through catchErrors: raw
 * activities go to the unplanned-activity store, and the mapped overview's goals are written to
 * the prescription DAO. The result keeps only successes, drops consecutive duplicates, and runs
 * upstream work on the IO dispatcher.
 */
package move.prescription.weekoverview

import activity.dao.ActivityDao
import app.ext.OnEachSuccessNotNull
import app.ext.catchErrors
import app.ext.filterSuccess
import app.ext.flatMapLatestSuccess
import app.ext.mapSuccessState
import app.featureflags.MoveRemoteFeatureToggle
import app.move.streak.StreakConditions
import app.prescription.PrescriptionDao
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.storage.steps.StepsDao
import com.talratix.guarda.common.result.Result
import app.schedule.WeekOverview
import activity.WeekData
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionActivityGoalEntity
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionStepGoalEntity
import dates.isToday
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import meldavel.mapToIncludeLocalSessions
import meldavel.mapWeekDataToWeekOverview
import plans.isActiveDay
import util.isTrue
import weekdays.isEligibleForTarget

class ProcessWeekOverviewUseCase(
    val prescriptionDao: PrescriptionDao,
    val workoutSessionDao: WorkoutSessionDao,
    val activityDao: ActivityDao,
    val stepDao: StepsDao,
    val remoteFeatureState: StreakConditions,
    val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    val unplannedActivityStore: UpdateLocalUnplannedActivitiesUseCase,
    val appSharedPreferences: AppSharedPreferences,
) {

    /**
     * Flattens each day's non-optional planned activities into goal entities keyed by the
     * prescription uuid and its start week and year, then replaces the stored goals together with
     * the step goal. Days whose dayPlan is null add nothing. The replace is keyed by the
     * prescription's own start week and year, while the clear branch uses the weekNumber and year
     * arguments.
     */
    private suspend fun saveUnplannedActivitiesLocally2(overview: WeekOverview, weekNumber: Int, year: Int) {
        val prescription = overview.prescription
        if (prescription != null) {
            val pId = prescription.uuid
            val activitiesToStore = prescription.weekDefinition.map { wdp ->
                wdp.dayPlan?.let { dp ->
                    dp.activities.filter { !it.isOptional }.map {
                        PrescriptionActivityGoalEntity(
                            prescriptionId = pId,
                            startWeek = prescription.startWeek,
                            startYear = prescription.startYear,
                            day = it.schedulerDay,
                            weekDay = wdp.weekDay,
                            activity = it.internalName,
                            isCompleted = it.isComplete,
                            sessionId = it.sessionId
                        )
                    }
                } ?: emptyList()
            }.flatten()

            val prescriptionStepGoalEntity =
                PrescriptionStepGoalEntity(pId, prescription.startWeek, prescription.startYear, prescription.stepCountGoal)
            prescriptionDao.clearAndInsertPrescriptionGoals(prescription.startWeek, prescription.startYear, prescriptionStepGoalEntity, activitiesToStore)
        } else {
            // With no prescription, the goals stored for the requested week are removed so none
            // remain for it.
            prescriptionDao.clearPrescriptionGoals(weekNumber, year)
        }
    }

    /**
     * Goals are saved after the stars and target-day mapping but before steps and streak data are
     * merged, so the stored goals never depend on step counts. flowOn(Dispatchers.IO) applies to
     * every stage above it, including the DAO writes.
     */
    operator fun invoke(weekNumber: Int, year: Int, weekData: Flow<Result<WeekData>>): Flow<Result<WeekOverview>> {

        return weekData.flatMapLatestSuccess {
            workoutSessionDao.mapToIncludeLocalSessions(it)
        }.catchErrors {
            saveUnplannedActivitiesLocally(it)
        }.flatMapLatestSuccess {
            mapToIncludeLocalActivities(it)
        }.mapSuccessState {
            mapWeekDataToWeekOverview(it)
        }.mapSuccessState {
            mapToTargetWeekDayAndRemoteFeatureStars(it)
        }.catchErrors(OnEachSuccessNotNull {
            saveUnplannedActivitiesLocally2(it, weekNumber, year)
        }).flatMapLatestSuccess {
            mapToIncludeLocalSteps(it)
        }.flatMapLatestSuccess {
            addStreaksUnlockedInformation(it)
        }.mapSuccessState {
            mapWithStreaksInformation(it)
        }.filterSuccess().distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Nothing is stored when weekData or its activities list is null.
     */
    private suspend fun saveUnplannedActivitiesLocally(weekData: WeekData?) {
        weekData?.activities?.let { unplannedActivityStore.updateUnplannedActivities(it) }
    }

    /**
     * Watches local activities for the current account between the prescription's start and end
     * dates, using empty strings for both bounds when there is no prescription. mapLatest cancels
     * a mapping still in progress when a newer activity list arrives, and filterSuccess drops
     * mapping failures, so a failure emits nothing rather than an error.
     */
    private fun mapToIncludeLocalActivities(weekData: WeekData): Flow<Result<WeekData>> {
        val prescription = weekData.prescription
        val startDate = prescription?.startDate.orEmpty()
        val endDate = prescription?.endDate.orEmpty()
        return activityDao.observeActivities(startDate, endDate, appSharedPreferences.accountId)
            .distinctUntilChanged()
            .mapLatest { activities -> LocalActivitiesMapper(weekdata = weekData).map(activities) }
            .filterSuccess()
    }

    private fun mapToIncludeLocalSteps(overview: WeekOverview): Flow<Result<WeekOverview>> {
        val prescription = overview.prescription
        if (prescription == null) {
            // Without a prescription there are no dates to query, so a single value is emitted and
            // the later stages still run.
            return flowOf(Result.Success(overview))
        }
        val stepsFlow = stepDao.observeStepsBetween(prescription.startDate, prescription.endDate).distinctUntilChanged()

        return stepsFlow.map { steps -> LocalStepsMapper(overview).map(steps) }.filterSuccess()
    }

    /**
     * Stars on planned and unplanned activities are kept only while the stars toggle is on, and
     * are set to null otherwise. A null prescription yields Success(WeekOverview(null)).
     */
    private fun mapToTargetWeekDayAndRemoteFeatureStars(overview: WeekOverview): Result<WeekOverview> {
        return overview.prescription?.let {
            val weekDefinition = it.weekDefinition.map { wDayPlan ->
                val dayPlan = wDayPlan.dayPlan?.copy(
                    activities = wDayPlan.dayPlan.activities.map { workout -> workout.copy(stars = workout.stars.takeIf { moveRemoteFeatureToggle.isStarsEnabled() }) },
                    unplannedActivities = wDayPlan.dayPlan.unplannedActivities.map { workout -> workout.copy(stars = workout.stars.takeIf { moveRemoteFeatureToggle.isStarsEnabled() }) }
                )
                val weekDay = wDayPlan.weekDay
                val isTargetWeekDayEnabled = moveRemoteFeatureToggle.isTargetWeekDayEnabled()

                // An eligible day without activities targets the first earlier day with activities,
                // otherwise itself (when enabled), otherwise the first later day with activities.
                val targetWeekDay = overview.prescription?.weekDefinition?.let { weekDays ->
                    val plannedDay = weekDays[weekDays.indexOfFirst { day -> day.weekDay == weekDay }].dayPlan
                    // Both planned and unplanned activities count, so a day that has only
                    // unplanned work is never given a target.
                    val hasActivities = plannedDay?.activities?.isNotEmpty().isTrue() ||
                        plannedDay?.unplannedActivities?.isNotEmpty().isTrue()
                    // Example: Mon is an active day, Tue is eligible and empty, Wed is active, so
                    // Tue targets Mon. If Mon is not active, Tue targets itself when the toggle is
                    // on and Wed when it is off. Days that are ineligible, or that have
                    // activities, get a null target.
                    if (weekDay.isEligibleForTarget() && !hasActivities) {
                        val index = weekDays.indexOfFirst { day -> day.weekDay == weekDay }
                        val neighbours = if (index != -1) {
                            // Neighbours are judged by isActiveDay on their dayPlan, not by the
                            // hasActivities test used for the current day.
                            val previous = weekDays.subList(0, index).firstOrNull { day -> isActiveDay(day.dayPlan) }
                            val next = weekDays.subList(index + 1, weekDays.size).firstOrNull { day -> isActiveDay(day.dayPlan) }
                            previous to next
                        } else {
                            null
                        }
                        neighbours?.let { (previous, next) ->
                            previous?.weekDay ?: weekDay.takeIf { isTargetWeekDayEnabled } ?: next?.weekDay
                        }
                    } else {
                        null
                    }
                }

                wDayPlan.copy(
                    dayPlan = dayPlan,
                    targetWeekDay = targetWeekDay
                )
            }
            it.copy(weekDefinition = weekDefinition)
        }.let { Result.Success(WeekOverview(it)) }
    }

    /**
     * If the unlocked flow's first value is already true, one value is emitted and the flow is no
     * longer followed. Otherwise every later value is passed through, so unlocking after a false
     * start updates the overview.
     */
    private suspend fun addStreaksUnlockedInformation(overview: WeekOverview): Flow<Result<Pair<WeekOverview, Boolean>>> {
        if (remoteFeatureState.unlockedFlowDelegate.value.first()) {
            return flowOf(Result.Success(overview to true))
        } else {
            return remoteFeatureState.unlockedFlowDelegate.value.map {
                Result.Success(overview to it)
            }
        }
    }

    /**
     * While streaks are locked, every day's streakAchieved becomes null rather than false. While
     * unlocked, a day is marked achieved if it already was, or if it is today and today's goal was
     * reached.
     */
    private fun mapWithStreaksInformation(pair: Pair<WeekOverview, Boolean>): Result<WeekOverview> {
        val (overview, isUnlocked) = pair

        val prescription = overview.prescription
        val newPrescription = prescription?.let {
            val modifiedWeekDefinitions = it.weekDefinition.map { dayPlan ->

                val isToday = dayPlan.date.isToday()
                // Only today is checked: any unplanned activity counts, then any completed planned
                // activity, then active time. For example, 20 minutes achieved against a 30-minute
                // goal gives false. A null dayPlan gives null, which isTrue turns into false.
                val hasReachedDailyGoal = if (isToday) {
                    val dayPlan = dayPlan.dayPlan
                    val minsAchieved = if (dayPlan == null) {
                        null
                    } else if (dayPlan.unplannedActivities.isNotEmpty()) {
                        true
                    } else {
                        val plannedActivities = dayPlan.activities
                        val hasCompletedActivities = if (plannedActivities.isNotEmpty()) {
                            plannedActivities.any { it.isComplete }
                        } else {
                            false
                        }
                        if (hasCompletedActivities) {
                            true
                        } else {
                            val (achieved, goal) = dayPlan.toActiveTime()
                            achieved >= goal
                        }
                    }
                    minsAchieved.isTrue()
                } else {
                    false
                }

                // An achieved flag that is already true is never cleared here; this step can only
                // add today.
                val achieved = dayPlan.streakAchieved.isTrue() || hasReachedDailyGoal
                dayPlan.copy(streakAchieved = achieved.takeIf { isUnlocked })
            }
            it.copy(weekDefinition = modifiedWeekDefinitions)
        }
        return Result.Success(WeekOverview(newPrescription))
    }
}
