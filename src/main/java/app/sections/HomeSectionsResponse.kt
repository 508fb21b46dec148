/*
 * Holds a response made of many optional sections that Gson decodes from one JSON object, one
 * nullable property per top-level key, and carries the whole object across Android Parcels. Gson
 * fills each property by its @SerializedName key, and a key the JSON lacks leaves that property
 * null. writeToParcel emits the properties in constructor order, and CREATOR rebuilds the object
 * by reading the same sequence through the private Parcel constructor. A Parcel carries no field
 * names, so the writer and the reader must agree on the order and encoding of every property.
 * equals, hashCode and toString are written out by hand over the same thirty-five properties, so a
 * new section has to be added in six places: the primary constructor, the Parcel constructor,
 * writeToParcel, equals, hashCode and toString.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import app.badges2.BadgesResponse
import app.drararo.MemberDraraRoResponse
import app.pickup2.SchedulePickupResponse
import com.google.gson.annotations.SerializedName
import engagement.WeekStatusResponse
import goals.PriroVelResponse
import kit.delivery.BelreVelResponse
import pending.actions.PendingActionsResponse
import sytenix.SyteNixAvailabilityResponse
import app.sections.LatestSessionsResponse as LastSession
import app.sections.WeeklyGoalsResponse as WeeklyGoals
import app.sections.WeeklySessionsResponse as WeeklySessions
import app.sections.TreatmentStatusResponse as TreatmentStatus
import app.sections.NextSessionResponse as NextSession
import app.sections.UpdatePaymentResponse as UpdatePayment
import app.sections.ProgramGoalResponse as BusinessGoals
import app.sections.PTInfoResponse as PtInfo
import app.sections.PainLevelResponse as PainLevel2
import app.sections.TotalStarsResponse as TotalStars
import app.sections.ProgramStatusResponse as ProgramStatus
import app.sections.OnboardingCallResponse as OnboardingCall
import app.sections.CbtSessionsResponse as Sessions
import app.sections.CbtProgramResponse as Program
import app.sections.GoSessionResponse as GoSession
import app.sections.HomeTabsResponse as HomeTabs
import app.sections.NextStepsResponse as NextSteps
import app.sections.ActivitiesDaysResponse as ActivitiesDays
import app.sections.ReviewJourneyResponse as ReviewJourney
import app.sections.WeeklyCalendarResponse as WeeklyCalendar
import app.sections.StreaksActivationResponse as StreaksActivation
import app.sections.StreaksResponse as Streaks
import app.sections.GetStartedResponse as GetStarted
import app.sections.CvSessionResponse as CvSession

/**
 * Because equals, hashCode and toString are declared explicitly, Kotlin uses them instead of
 * generating its own; copy and the componentN functions are still generated from this parameter
 * list. Several property names do not match their JSON keys: kit_delivery maps to belreVel,
 * personal_goals to priroVel, care_journey to draraRo and weekly_progress_report to syteNix. Many
 * types are import aliases: for example, LastSession is LatestSessionsResponse, PainLevel2 is
 * PainLevelResponse, BusinessGoals is ProgramGoalResponse, and Sessions and Program are
 * CbtSessionsResponse and CbtProgramResponse.
 */
data class HomeSectionsResponse(
        @SerializedName("last_session")
        val lastSession: LastSession? = null,

        @SerializedName("sessions_performance_history")
        val sessionsPerformanceHistory: SessionsPerformanceHistory? = null,

        @SerializedName("weekly_goals")
        val weeklyGoals: WeeklyGoals? = null,

        @SerializedName("weekly_sessions")
        val weeklySessions: WeeklySessions? = null,

        @SerializedName("treatment_status")
        val treatmentStatus: TreatmentStatus? = null,

        @SerializedName("week_status")
        val weekStatus: WeekStatusResponse? = null,

        @SerializedName("next_session")
        val nextSession: NextSession? = null,

        @SerializedName("update_payment")
        val updatePayment: UpdatePayment? = null,

        @SerializedName("kit_delivery")
        val belreVel: BelreVelResponse? = null,

        @SerializedName("badges")
        val badges: BadgesResponse? = null,

        @SerializedName("business_goals")
        val businessGoals: BusinessGoals? = null,

        @SerializedName("pt_info")
        val ptInfo: PtInfo? = null,

        @SerializedName("personal_goals")
        val priroVel: PriroVelResponse? = null,

        @SerializedName("sessions_history")
        val sessionsHistory: SessionsHistory? = null,

        @SerializedName("pain_level")
        val painLevel: PainLevel2? = null,

        @SerializedName("total_stars")
        val totalStars: TotalStars? = null,

        @SerializedName("program_status")
        val programStatus: ProgramStatus? = null,

        @SerializedName("pending_actions")
        val pendingActions: PendingActionsResponse? = null,

        @SerializedName("schedule_pickup")
        val schedulePickup: SchedulePickupResponse? = null,

        @SerializedName("onboarding_call")
        val onboardingCall: OnboardingCall? = null,

        @SerializedName("sessions")
        val sessions: Sessions? = null,

        @SerializedName("program")
        val program: Program? = null,

        @SerializedName("go_session")
        val goSession: GoSession? = null,

        @SerializedName("home_tabs")
        val homeTabs: HomeTabs? = null,

        @SerializedName("next_steps")
        val nextSteps: NextSteps? = null,

        @SerializedName("activities_days")
        val activitiesDays: ActivitiesDays? = null,

        @SerializedName("review_journey")
        val reviewJourney: ReviewJourney? = null,

        @SerializedName("care_journey")
        val draraRo: MemberDraraRoResponse? = null,

        @SerializedName("weekly_calendar")
        val weeklyCalendar: WeeklyCalendar? = null,

        @SerializedName("weekly_progress_report")
        val syteNix: SyteNixAvailabilityResponse? = null,

        @SerializedName("streaks_activation")
        val streaksActivation: StreaksActivation? = null,

        @SerializedName("streaks")
        val streaks: Streaks? = null,

        @SerializedName("kit_delivered")
        val kitDelivered: Boolean? = null,

        @SerializedName("get_started")
        val getStarted: GetStarted? = null,

        @SerializedName("cv_session")
        val cvSession: CvSession? = null

) : Parcelable {
    // Nullable members are prefixed with a 0/1 presence flag; the rest go through readParcelable.
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else LastSession.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SessionsPerformanceHistory.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else WeeklyGoals.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else WeeklySessions.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TreatmentStatus.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(HomeSectionsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else NextSession.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else UpdatePayment.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(HomeSectionsResponse::class.java.classLoader),
            parcel.readParcelable(HomeSectionsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else BusinessGoals.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PtInfo.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(HomeSectionsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else SessionsHistory.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PainLevel2.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TotalStars.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ProgramStatus.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(HomeSectionsResponse::class.java.classLoader),
            parcel.readParcelable(HomeSectionsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else OnboardingCall.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Sessions.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Program.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else GoSession.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else HomeTabs.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else NextSteps.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ActivitiesDays.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ReviewJourney.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(HomeSectionsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else WeeklyCalendar.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(HomeSectionsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else StreaksActivation.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Streaks.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else GetStarted.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<CvSession>().createFromParcel(parcel)
    ) {
    }

    // Two encodings are mixed here. The aliased app.sections types, SessionsPerformanceHistory,
    // SessionsHistory and kitDelivered get an explicit Int flag, followed by the value's own data
    // only when the flag is 1. The eight types imported from other packages go through
    // writeParcelable. If the reader picked the wrong encoding for one property, it would read
    // every later property from the wrong offset.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class name is written on this path, so the reader must already know the concrete
        // type; the constructor calls LastSession.CREATOR directly for this slot.
        if (lastSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastSession.writeToParcel(parcel, flags)
        }
        if (sessionsPerformanceHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessionsPerformanceHistory.writeToParcel(parcel, flags)
        }
        if (weeklyGoals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weeklyGoals.writeToParcel(parcel, flags)
        }
        if (weeklySessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weeklySessions.writeToParcel(parcel, flags)
        }
        if (treatmentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            treatmentStatus.writeToParcel(parcel, flags)
        }

        // writeParcelable writes the object's class name and then its data, or a null name when
        // weekStatus is null, so no separate flag is written. The reader resolves the class
        // through HomeSectionsResponse's class loader.
        parcel.writeParcelable(weekStatus, flags)

        if (nextSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextSession.writeToParcel(parcel, flags)
        }
        if (updatePayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updatePayment.writeToParcel(parcel, flags)
        }

        // belreVel and badges are written back to back, and they must stay in this order to match
        // the reader's ninth and tenth constructor arguments.
        parcel.writeParcelable(belreVel, flags)
        parcel.writeParcelable(badges, flags)

        if (businessGoals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            businessGoals.writeToParcel(parcel, flags)
        }
        if (ptInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ptInfo.writeToParcel(parcel, flags)
        }

        // priroVel sits between the ptInfo and sessionsHistory flag blocks. Moving this line
        // without moving its readParcelable counterpart shifts every later read.
        parcel.writeParcelable(priroVel, flags)

        if (sessionsHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessionsHistory.writeToParcel(parcel, flags)
        }
        if (painLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            painLevel.writeToParcel(parcel, flags)
        }
        if (totalStars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalStars.writeToParcel(parcel, flags)
        }
        if (programStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            programStatus.writeToParcel(parcel, flags)
        }

        // pendingActions and schedulePickup are the eighteenth and nineteenth properties, and both
        // use the self-describing writeParcelable form.
        parcel.writeParcelable(pendingActions, flags)
        parcel.writeParcelable(schedulePickup, flags)

        if (onboardingCall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onboardingCall.writeToParcel(parcel, flags)
        }
        if (sessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessions.writeToParcel(parcel, flags)
        }
        if (program == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            program.writeToParcel(parcel, flags)
        }
        if (goSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goSession.writeToParcel(parcel, flags)
        }
        if (homeTabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeTabs.writeToParcel(parcel, flags)
        }
        if (nextSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextSteps.writeToParcel(parcel, flags)
        }
        if (activitiesDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activitiesDays.writeToParcel(parcel, flags)
        }
        if (reviewJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviewJourney.writeToParcel(parcel, flags)
        }

        // draraRo uses writeParcelable, while its neighbours reviewJourney and weeklyCalendar use
        // flags, so this order has to match the reader slot for slot.
        parcel.writeParcelable(draraRo, flags)

        if (weeklyCalendar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weeklyCalendar.writeToParcel(parcel, flags)
        }

        // syteNix is the last property written with writeParcelable; everything after it uses
        // presence flags.
        parcel.writeParcelable(syteNix, flags)

        if (streaksActivation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            streaksActivation.writeToParcel(parcel, flags)
        }
        if (streaks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            streaks.writeToParcel(parcel, flags)
        }

        // The boxed Boolean takes up to two Ints: a presence flag, then the value. For example,
        // null writes 0, false writes 1 then 0, and true writes 1 then 1. The reader checks the
        // first Int and then turns the second into readInt() != 0.
        if (kitDelivered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because kitDelivered is a val, the null check above smart-casts it to Boolean here.
            parcel.writeInt(if (kitDelivered) 1 else 0)
        }

        // getStarted uses the same flag-then-contents form, and the constructor reads it back with
        // GetStarted.CREATOR.
        if (getStarted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            getStarted.writeToParcel(parcel, flags)
        }
        // The early return works only because cvSession is the last property written. Any property
        // appended later must be written before this check, or it would be skipped whenever
        // cvSession is null. The reader rebuilds cvSession through
        // kotlinx.parcelize.parcelableCreator rather than a CREATOR reference.
        if (cvSession == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        cvSession.writeToParcel(parcel, flags)
    }

    // Returning 0 reports no special contents such as file descriptors at this level. The same
    // flags value is passed down unchanged to every nested writeToParcel.
    override fun describeContents(): Int {
        return 0
    }

    // Each property is compared with ==, which treats two nulls as equal and otherwise calls the
    // section's own equals. A missing kit_delivered (null) and an explicit false therefore make
    // two otherwise identical instances unequal.
    override fun equals(other: Any?): Boolean {
        // Same reference: the comparison can end at once.
        if (this === other) return true
        // A data class is final, so this check accepts only HomeSectionsResponse instances.
        if (other !is HomeSectionsResponse) return false

        // The comparisons run in declaration order and return at the first difference, so later
        // sections are not examined once an earlier one differs.
        if (lastSession != other.lastSession) return false
        if (sessionsPerformanceHistory != other.sessionsPerformanceHistory) return false
        if (weeklyGoals != other.weeklyGoals) return false
        if (weeklySessions != other.weeklySessions) return false
        if (treatmentStatus != other.treatmentStatus) return false
        if (weekStatus != other.weekStatus) return false
        if (nextSession != other.nextSession) return false
        if (updatePayment != other.updatePayment) return false
        if (belreVel != other.belreVel) return false
        if (badges != other.badges) return false
        if (businessGoals != other.businessGoals) return false
        if (ptInfo != other.ptInfo) return false
        if (priroVel != other.priroVel) return false
        if (sessionsHistory != other.sessionsHistory) return false
        if (painLevel != other.painLevel) return false
        if (totalStars != other.totalStars) return false
        if (programStatus != other.programStatus) return false
        if (pendingActions != other.pendingActions) return false
        if (schedulePickup != other.schedulePickup) return false
        if (onboardingCall != other.onboardingCall) return false
        if (sessions != other.sessions) return false
        if (program != other.program) return false
        if (goSession != other.goSession) return false
        if (homeTabs != other.homeTabs) return false
        if (nextSteps != other.nextSteps) return false
        if (activitiesDays != other.activitiesDays) return false
        if (reviewJourney != other.reviewJourney) return false
        if (draraRo != other.draraRo) return false
        if (weeklyCalendar != other.weeklyCalendar) return false
        if (syteNix != other.syteNix) return false
        if (streaksActivation != other.streaksActivation) return false
        if (streaks != other.streaks) return false
        // kitDelivered is a boxed Boolean?, so this compares null, true and false as three
        // distinct values.
        if (kitDelivered != other.kitDelivered) return false
        if (getStarted != other.getStarted) return false
        if (cvSession != other.cvSession) return false

        return true
    }

    // Combines the properties with the usual 31-multiplier fold, in declaration order, using 0 for
    // null, so it stays consistent with equals. For example, if lastSession hashes to 1,
    // sessionsPerformanceHistory to 2 and everything else is null, the second step gives 31*1+2 =
    // 33. Each of the remaining 33 steps then multiplies by 31, and the Int product wraps on
    // overflow.
    override fun hashCode(): Int {
        // The first property seeds the result directly rather than being added to a starting
        // constant.
        var result = lastSession?.hashCode() ?: 0
        result = 31 * result + (sessionsPerformanceHistory?.hashCode() ?: 0)
        result = 31 * result + (weeklyGoals?.hashCode() ?: 0)
        result = 31 * result + (weeklySessions?.hashCode() ?: 0)
        result = 31 * result + (treatmentStatus?.hashCode() ?: 0)
        result = 31 * result + (weekStatus?.hashCode() ?: 0)
        result = 31 * result + (nextSession?.hashCode() ?: 0)
        result = 31 * result + (updatePayment?.hashCode() ?: 0)
        result = 31 * result + (belreVel?.hashCode() ?: 0)
        result = 31 * result + (badges?.hashCode() ?: 0)
        result = 31 * result + (businessGoals?.hashCode() ?: 0)
        result = 31 * result + (ptInfo?.hashCode() ?: 0)
        result = 31 * result + (priroVel?.hashCode() ?: 0)
        result = 31 * result + (sessionsHistory?.hashCode() ?: 0)
        result = 31 * result + (painLevel?.hashCode() ?: 0)
        result = 31 * result + (totalStars?.hashCode() ?: 0)
        result = 31 * result + (programStatus?.hashCode() ?: 0)
        result = 31 * result + (pendingActions?.hashCode() ?: 0)
        result = 31 * result + (schedulePickup?.hashCode() ?: 0)
        result = 31 * result + (onboardingCall?.hashCode() ?: 0)
        result = 31 * result + (sessions?.hashCode() ?: 0)
        result = 31 * result + (program?.hashCode() ?: 0)
        result = 31 * result + (goSession?.hashCode() ?: 0)
        result = 31 * result + (homeTabs?.hashCode() ?: 0)
        result = 31 * result + (nextSteps?.hashCode() ?: 0)
        result = 31 * result + (activitiesDays?.hashCode() ?: 0)
        result = 31 * result + (reviewJourney?.hashCode() ?: 0)
        result = 31 * result + (draraRo?.hashCode() ?: 0)
        result = 31 * result + (weeklyCalendar?.hashCode() ?: 0)
        result = 31 * result + (syteNix?.hashCode() ?: 0)
        result = 31 * result + (streaksActivation?.hashCode() ?: 0)
        result = 31 * result + (streaks?.hashCode() ?: 0)
        // On the JVM, a Boolean hashes to 1231 for true and 1237 for false, and null contributes 0
        // here, so all three states feed different values into the fold.
        result = 31 * result + (kitDelivered?.hashCode() ?: 0)
        result = 31 * result + (getStarted?.hashCode() ?: 0)
        result = 31 * result + (cvSession?.hashCode() ?: 0)
        return result
    }

    // Several labels differ from the property names: lastSession prints as latestSessions,
    // businessGoals as programGoal, ptInfo as physicalTherapist, sessions as cbtSessions and
    // program as cbtProgram. Likewise homeTabs prints as homeTab, syteNix as
    // syteNixAvailability and kitDelivered as isKitDelivered. Log output has to be
    // searched by these labels, not by property or JSON names.
    override fun toString(): String {
        // Each section is rendered through its own toString, and string interpolation prints a
        // null property as the text null.
        return "HomeSectionsResponse(" +
                "latestSessions=$lastSession, " +
                "sessionsPerformanceHistory=$sessionsPerformanceHistory, " +
                "weeklyGoals=$weeklyGoals, " +
                "weeklySessions=$weeklySessions, " +
                "treatmentStatus=$treatmentStatus, " +
                "weekStatus=$weekStatus, " +
                "nextSession=$nextSession, " +
                "updatePayment=$updatePayment, " +
                "belreVel=$belreVel, " +
                "badges=$badges, " +
                "programGoal=$businessGoals, " +
                "physicalTherapist=$ptInfo, " +
                "priroVel=$priroVel, " +
                "sessionsHistory=$sessionsHistory, " +
                "painLevel=$painLevel, " +
                "totalStars=$totalStars, " +
                "programStatus=$programStatus, " +
                "pendingActions=$pendingActions, " +
                "schedulePickup=$schedulePickup, " +
                "onboardingCall=$onboardingCall, " +
                "cbtSessions=$sessions, " +
                "cbtProgram=$program, " +
                "goSession=$goSession, " +
                "homeTab=$homeTabs, " +
                "nextSteps=$nextSteps, " +
                "activitiesDays=$activitiesDays, " +
                "reviewJourney=$reviewJourney, " +
                "draraRo=$draraRo, " +
                "weeklyCalendar=$weeklyCalendar, " +
                "syteNixAvailability=$syteNix, " +
                "streaksActivation=$streaksActivation, " +
                "streaks=$streaks, " +
                "isKitDelivered=$kitDelivered, " +
                "getStarted=$getStarted, " +
                "cvSession=$cvSession)"
    }

    // Android's Parcel looks up a static CREATOR field on the class named in a writeParcelable
    // record. Naming the companion CREATOR gives HomeSectionsResponse that static field, so it can
    // itself be nested with writeParcelable or placed in a Bundle.
    companion object CREATOR : Parcelable.Creator<HomeSectionsResponse> {
        /**
         * The parcel must be positioned at the first Int that writeToParcel wrote for this object.
         * The private constructor then consumes exactly the same sequence, leaving the parcel
         * positioned just after this object.
         */
        override fun createFromParcel(parcel: Parcel): HomeSectionsResponse {
            return HomeSectionsResponse(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls for the framework to populate;
         * a size of 0 yields an empty array.
         */
        override fun newArray(size: Int): Array<HomeSectionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
