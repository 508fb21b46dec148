/*
 * Holds a set of optional sections that Gson fills from a JSON object, keyed by the SerializedName
 * strings, and lets the whole set pass through an Android Parcel. writeToParcel emits all 33
 * properties in constructor order. SectionsResponseCreator reads them back in the same order and
 * passes them by position to the constructor, so the constructor, the writer and the reader share
 * one layout. The 25 properties whose types need no import use an int presence flag followed by
 * the nested object's own writeToParcel; the eight imported types go through
 * Parcel.writeParcelable. Adding, removing or reordering a property means changing all three
 * sequences together.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.badges2.BadgesResponse
import app.drararo.MemberDraraRoResponse
import engagement.WeekStatusResponse
import goals.PriroVelResponse
import kit.delivery.BelreVelResponse
import app.pickup2.SchedulePickupResponse
import pending.actions.PendingActionsResponse
import sytenix.SyteNixAvailabilityResponse

/**
 * Every property is nullable and defaults to null, so any section can be absent. The four private
 * properties are not readable from outside, but writeToParcel and the creator still carry them, so
 * they survive a parcel round trip.
 */
data class SectionsResponse(
    @SerializedName("last_session") val latestSessions: LastSession? = null,
    @SerializedName("sessions_performance_history") private val sessionsPerformanceHistory: SessionsPerformanceHistory? = null,
    @SerializedName("weekly_goals") private val weeklyGoals: WeeklyGoals? = null,
    @SerializedName("weekly_sessions") private val weeklySessions: WeeklySessions? = null,
    @SerializedName("treatment_status") val treatmentStatus: TreatmentStatus? = null,
    @SerializedName("week_status") private val weekStatus: WeekStatusResponse? = null,
    @SerializedName("next_session") val nextSession: NextSession? = null,
    @SerializedName("update_payment") val updatePayment: UpdatePayment? = null,
    @SerializedName("kit_delivery") val belreVel: BelreVelResponse? = null,
    @SerializedName("badges") val badges: BadgesResponse? = null,
    @SerializedName("business_goals") val programGoal: BusinessGoals? = null,
    @SerializedName("pt_info") val physicalTherapist: PtInfo? = null,
    @SerializedName("personal_goals") val priroVel: PriroVelResponse? = null,
    @SerializedName("sessions_history") val sessionsHistory: SessionsHistory? = null,
    @SerializedName("pain_level") val painLevel: PainLevel? = null,
    @SerializedName("total_stars") val totalStars: TotalStars? = null,
    @SerializedName("program_status") val programStatus: ProgramStatus? = null,
    @SerializedName("pending_actions") val pendingActions: PendingActionsResponse? = null,
    @SerializedName("schedule_pickup") val schedulePickup: SchedulePickupResponse? = null,
    @SerializedName("onboarding_call") val onboardingCall: OnboardingCall? = null,
    @SerializedName("sessions") val cbtSessions: Sessions? = null,
    @SerializedName("program") val cbtProgram: Program? = null,
    @SerializedName("go_session") val goSession: GoSession? = null,
    @SerializedName("next_steps") val nextSteps: NextSteps? = null,
    @SerializedName("activities_days") val activitiesDays: ActivitiesDays? = null,
    @SerializedName("review_journey") val reviewJourney: ReviewJourney? = null,
    @SerializedName("care_journey") val draraRo: MemberDraraRoResponse? = null,
    @SerializedName("weekly_calendar") val weeklyCalendar: WeeklyCalendar? = null,
    @SerializedName("weekly_progress_report") val syteNixAvailability: SyteNixAvailabilityResponse? = null,
    @SerializedName("streaks_activation") val streaksActivation: StreaksActivation? = null,
    @SerializedName("streaks") val streaks: Streaks? = null,
    @SerializedName("get_started") val getStarted: GetStarted? = null,
    @SerializedName("cv_session") val cvSession: CvSession? = null
) : Parcelable {
    // Returns 0, meaning this object marks no file descriptors in its contents; nested results are
    // not combined in.
    override fun describeContents(): Int {
        return 0
    }

    // Writes each property in declaration order; the byte layout has no keys, so position alone
    // tells the reader which value comes next, and flags is passed unchanged to every nested
    // write.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence-flag encoding: 0 means null and nothing follows, 1 means the object's own
        // fields follow. For example, with latestSessions null and sessionsPerformanceHistory set,
        // the parcel starts 0, 1, then the history fields, and the reader sees 0 → null, then 1 →
        // parse.
        if (latestSessions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            latestSessions.writeToParcel(dest, flags)
        }
        if (sessionsPerformanceHistory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sessionsPerformanceHistory.writeToParcel(dest, flags)
        }
        if (weeklyGoals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            weeklyGoals.writeToParcel(dest, flags)
        }
        if (weeklySessions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            weeklySessions.writeToParcel(dest, flags)
        }
        if (treatmentStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            treatmentStatus.writeToParcel(dest, flags)
        }
        // The imported types use writeParcelable instead of a manual flag; it records the class
        // name before the contents and also handles null, so no presence int is written here.
        dest.writeParcelable(weekStatus, flags)
        if (nextSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nextSession.writeToParcel(dest, flags)
        }
        if (updatePayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            updatePayment.writeToParcel(dest, flags)
        }
        // belreVel and badges are both imported types, so they take the writeParcelable form in
        // this position.
        dest.writeParcelable(belreVel, flags)
        dest.writeParcelable(badges, flags)
        if (programGoal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            programGoal.writeToParcel(dest, flags)
        }
        if (physicalTherapist == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            physicalTherapist.writeToParcel(dest, flags)
        }
        // priroVel sits between two flag-encoded properties; the reader must switch between
        // readInt-style and readParcelable in exactly this order.
        dest.writeParcelable(priroVel, flags)
        if (sessionsHistory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sessionsHistory.writeToParcel(dest, flags)
        }
        if (painLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            painLevel.writeToParcel(dest, flags)
        }
        if (totalStars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalStars.writeToParcel(dest, flags)
        }
        if (programStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            programStatus.writeToParcel(dest, flags)
        }
        // Two consecutive writeParcelable entries; createFromParcel reads them with two
        // consecutive readParcelable calls.
        dest.writeParcelable(pendingActions, flags)
        dest.writeParcelable(schedulePickup, flags)
        if (onboardingCall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            onboardingCall.writeToParcel(dest, flags)
        }
        if (cbtSessions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cbtSessions.writeToParcel(dest, flags)
        }
        if (cbtProgram == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cbtProgram.writeToParcel(dest, flags)
        }
        if (goSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            goSession.writeToParcel(dest, flags)
        }
        if (nextSteps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nextSteps.writeToParcel(dest, flags)
        }
        if (activitiesDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activitiesDays.writeToParcel(dest, flags)
        }
        if (reviewJourney == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reviewJourney.writeToParcel(dest, flags)
        }
        // draraRo is written with writeParcelable even though the properties around it use the
        // flag form, and the reader mirrors that at the same position.
        dest.writeParcelable(draraRo, flags)
        if (weeklyCalendar == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            weeklyCalendar.writeToParcel(dest, flags)
        }
        // syteNixAvailability holds the weekly_progress_report JSON section and is parceled under
        // that property name, not the JSON key.
        dest.writeParcelable(syteNixAvailability, flags)
        if (streaksActivation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            streaksActivation.writeToParcel(dest, flags)
        }
        if (streaks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            streaks.writeToParcel(dest, flags)
        }
        if (getStarted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            getStarted.writeToParcel(dest, flags)
        }
        // Last value in the layout; anything appended after this must also be read after cvSession
        // in createFromParcel.
        if (cvSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cvSession.writeToParcel(dest, flags)
        }

    }

    // Rebuilds a SectionsResponse by reading values in the exact order writeToParcel wrote them; a
    // mismatch shifts every later read and misparses the rest of the parcel.
    class SectionsResponseCreator : Parcelable.Creator<SectionsResponse> {
        /**
         * Each line consumes exactly what the matching write produced: either one int plus, when
         * it is nonzero, the nested object's fields, or one readParcelable record.
         */
        override fun createFromParcel(parcel: Parcel): SectionsResponse {
            // Any nonzero flag is treated as present; only 0 yields null, which matches the
            // writer's 0/1 values.
            val latestSessions = if(parcel.readInt() ==0) null else LastSession.CREATOR.createFromParcel(parcel)
            val sessionsPerformanceHistory = if(parcel.readInt() ==0) null else SessionsPerformanceHistory.CREATOR.createFromParcel(parcel)
            val weeklyGoals = if(parcel.readInt() ==0) null else WeeklyGoals.CREATOR.createFromParcel(parcel)
            val weeklySessions = if(parcel.readInt() ==0) null else WeeklySessions.CREATOR.createFromParcel(parcel)
            val treatmentStatus = if(parcel.readInt() ==0) null else TreatmentStatus.CREATOR.createFromParcel(parcel)
            // readParcelable needs a class loader to create the class named in the parcel; using
            // this class's loader lets it find the app's own types such as WeekStatusResponse.
            val weekStatus = parcel.readParcelable<WeekStatusResponse?>(
                SectionsResponse::class.java.classLoader
            )
            val nextSession = if(parcel.readInt() ==0) null else NextSession.CREATOR.createFromParcel(parcel)
            val updatePayment = if(parcel.readInt() ==0) null else UpdatePayment.CREATOR.createFromParcel(parcel)
            val belreVel = parcel.readParcelable<BelreVelResponse?>(
                SectionsResponse::class.java.classLoader
            )
            val badges = parcel.readParcelable<BadgesResponse?>(
                SectionsResponse::class.java.classLoader
            )
            val programGoal = if(parcel.readInt() ==0) null else BusinessGoals.CREATOR.createFromParcel(parcel)
            val physicalTherapist = if(parcel.readInt() ==0) null else PtInfo.CREATOR.createFromParcel(parcel)
            val priroVel = parcel.readParcelable<PriroVelResponse?>(
                SectionsResponse::class.java.classLoader
            )
            val sessionsHistory = if(parcel.readInt() ==0) null else SessionsHistory.CREATOR.createFromParcel(parcel)
            val painLevel = if(parcel.readInt() ==0) null else PainLevel.CREATOR.createFromParcel(parcel)
            val totalStars = if(parcel.readInt() ==0) null else TotalStars.CREATOR.createFromParcel(parcel)
            val programStatus = if(parcel.readInt() ==0) null else ProgramStatus.CREATOR.createFromParcel(parcel)
            val pendingActions = parcel.readParcelable<PendingActionsResponse?>(
                SectionsResponse::class.java.classLoader
            )
            val schedulePickup = parcel.readParcelable<SchedulePickupResponse?>(
                SectionsResponse::class.java.classLoader
            )
            val onboardingCall = if(parcel.readInt() ==0) null else OnboardingCall.CREATOR.createFromParcel(parcel)
            val cbtSessions = if(parcel.readInt() ==0) null else Sessions.CREATOR.createFromParcel(parcel)
            val cbtProgram = if(parcel.readInt() ==0) null else Program.CREATOR.createFromParcel(parcel)
            val goSession = if(parcel.readInt() ==0) null else GoSession.CREATOR.createFromParcel(parcel)
            val nextSteps = if(parcel.readInt() ==0) null else NextSteps.CREATOR.createFromParcel(parcel)
            val activitiesDays = if(parcel.readInt() ==0) null else ActivitiesDays.CREATOR.createFromParcel(parcel)
            val reviewJourney = if(parcel.readInt() ==0) null else ReviewJourney.CREATOR.createFromParcel(parcel)
            // Same class-loader read as the other imported types, kept on one line; its position
            // must match the draraRo write.
            val draraRo = parcel.readParcelable<MemberDraraRoResponse?>(SectionsResponse::class.java.classLoader)
            val weeklyCalendar = if(parcel.readInt() ==0) null else WeeklyCalendar.CREATOR.createFromParcel(parcel)
            val syteNixAvailability = parcel.readParcelable<SyteNixAvailabilityResponse?>(
                SectionsResponse::class.java.classLoader
            )
            val streaksActivation = if(parcel.readInt() ==0) null else StreaksActivation.CREATOR.createFromParcel(parcel)
            val streaks = if(parcel.readInt() ==0) null else Streaks.CREATOR.createFromParcel(parcel)
            val getStarted = if(parcel.readInt() ==0) null else GetStarted.CREATOR.createFromParcel(parcel)
            // Final read; after this the parcel's position is past this object, so a caller can
            // continue reading any data written after it.
            val cvSession = if(parcel.readInt() ==0) null else CvSession.CREATOR.createFromParcel(parcel)
            // Arguments are positional and must follow the primary constructor's parameter order;
            // two swapped same-typed arguments would compile and silently misassign sections.
            return SectionsResponse(
                latestSessions,
                sessionsPerformanceHistory,
                weeklyGoals,
                weeklySessions,
                treatmentStatus,
                weekStatus,
                nextSession,
                updatePayment,
                belreVel,
                badges,
                programGoal,
                physicalTherapist,
                priroVel,
                sessionsHistory,
                painLevel,
                totalStars,
                programStatus,
                pendingActions,
                schedulePickup,
                onboardingCall,
                cbtSessions,
                cbtProgram,
                goSession,
                nextSteps,
                activitiesDays,
                reviewJourney,
                draraRo,
                weeklyCalendar,
                syteNixAvailability,
                streaksActivation,
                streaks,
                getStarted,
                cvSession
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * reading arrays of this type.
         */
        override fun newArray(size: Int): Array<SectionsResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Exposes the creator where Android's Parcel code looks for it when rebuilding this class from
    // its recorded class name.
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SectionsResponse> = SectionsResponseCreator()
    }

}
