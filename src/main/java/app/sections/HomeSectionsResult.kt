/*
 * Bundles everything the home screen sections produced into one immutable value. Each section's
 * outcome is kept in its own Result2 wrapper whose payload may be null. It sits alongside
 * homeData, the list of HomeDataInfo entries that the section mappers append with a section key, a
 * position and an order, and homeTabDataList, which carries the tab data. As a data class, its
 * equality, hashCode and copy cover every constructor field.
 */
package app.sections

import app.badges3.Badges
import app.care.model.DraraRo
import app.home.data.HomeDataInfo
import app.pickup2.SchedulePickup
import app.result.Result2
import app.streaks.Streaks as StreaksData
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection
import com.talratix.guarda.dashboard.home.logic.sections.NextSession
import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import goal.ProgramGoal
import goals.PriroVel
import kit.delivery.BelreVel
import pending.actions.PendingActions
import app.report.weekly.SyteNixAvailability
import app.referral.ReferralInformation

data class HomeSectionsResult(
    @JvmField val homeData: List<HomeDataInfo>,
    @JvmField val homeTabDataList: List<HomeTabData>,
    @JvmField val lastSessionsResult: Result2<LastSessions?>,
    @JvmField val treatmentStatusResult: Result2<TreatmentStatus?>,
    @JvmField val nextSessionResult: Result2<NextSession?>,
    @JvmField val updatePaymentResult: Result2<UpdatePayment?>,
    @JvmField val belreVelResult: Result2<BelreVel?>,
    @JvmField val badgesResult: Result2<Badges?>,
    @JvmField val programGoalResult: Result2<ProgramGoal?>,
    @JvmField val physicalTherapistResult: Result2<PTInfo?>,
    @JvmField val priroVelResult: Result2<PriroVel?>,
    @JvmField val sessionsHistoryResult: Result2<ReminderList?>,
    @JvmField val painLevelResult: Result2<PainLevel?>,
    @JvmField val totalStarsResult: Result2<TotalStars?>,
    @JvmField val programStatusResult: Result2<ProgramStatus?>,

    @JvmField val pendingActionsResult: Result2<PendingActions?>,
    @JvmField val schedulePickupResult: Result2<SchedulePickup?>,

    @JvmField val onboardingCallResult: Result2<OnboardingCall?>,
    @JvmField val cbtSessionsResult: Result2<CbtSessions?>,
    @JvmField val cbtProgramResult: Result2<CbtProgram?>,
    @JvmField val goSessionResult: Result2<GoSession?>,
    @JvmField val nextSteps: Result2<NextSteps?>,
    @JvmField val referralResult: Result2<ReferralInformation?>?,
    @JvmField val activitiesDays: Result2<MindWeeklyCalendar?>,
    @JvmField val reviewJourney: Result2<ReviewJourney?>,
    @JvmField val weeklyCalendarResult: Result2<WeeklyCalendar?>,
    @JvmField val syteNixAvailabilityResult: Result2<SyteNixAvailability?>,

    @JvmField val draraRoResult: Result2<DraraRo?>,
    @JvmField val streaksActivation: Result2<StreaksActivation?>,
    @JvmField val streaks: Result2<StreaksData?>,
    @JvmField val getStarted: Result2<GetStartedSection?>,
    @JvmField val cvSession: Result2<CvSession?>,

    @JvmField val isKitDelivered: Boolean?,
)
