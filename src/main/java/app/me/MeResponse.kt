/*
 * Carries the current user's profile and settings as parsed from JSON, with each @SerializedName
 * key mapping a JSON field onto a property. It also implements Parcelable so the whole object can
 * be written into and rebuilt from an Android Parcel. writeToParcel and
 * MeResponseCreator.createFromParcel share one fixed field order. Each nullable nested object or
 * Boolean is preceded by an int presence flag, while strings rely on writeString and readString
 * carrying null themselves. Any added, removed or reordered property has to be changed in both
 * methods at the same position, or every later field is read from the wrong bytes.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MeResponse(
	@SerializedName("sendbird")
	val sendBird: SendBird?,
	@SerializedName("user")
	val user: User2,
	@SerializedName("user_id")
	val userId: Int,
	@SerializedName("acc_id")
	val accountId: String,
	@SerializedName("segment_identifier")
	val segmentIdentifier: String?,
	@SerializedName("step_count")
	val stepCount: StepCount?,
	@SerializedName("iterable")
	val iterable: ApiCredentials?,
	@SerializedName("show_wizard")
	val showWizard: Boolean?,
	@SerializedName("move_configuration")
	val moveConfiguration: MoveConfiguration?,
	@SerializedName("fitbit")
	val fitbit: Fitbit?,
	@SerializedName("program_uuid")
	val programUuid: String?,
	@SerializedName("injury_area")
	val injuryArea: String?,
	@SerializedName("native_reassessments_enabled")
	val isNativeReassessmentsEnabled: Boolean?,
	@SerializedName("kit_delivered")
	val isKitDelivered: Boolean?,
	@SerializedName("streaks")
	val streaks: Streaks?,
	@SerializedName("therapist_info")
	val therapistInfo: TherapistInfo?,
	@SerializedName("pto_info")
	val ptoInfo: PtoInfo?,
	@SerializedName("activation_journey")
	val activationJourney: ActivationJourney?,
	@SerializedName("mini_renravo_data")
	val zenraLor: ZenraLor?,
	@SerializedName("toggles")
	val toggles: Toggles?,
	@SerializedName("cv_in_app")
	val cvInApp: CvInAppConfig?,
	@SerializedName("show_walkthrough")
	val showWalkthrough: Boolean?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MeResponse> = MeResponseCreator()
	}

	/**
	 * This override replaces the data class's generated toString, so a newly added property
	 * appears here only if it is added by hand.
	 */
	override fun toString(): String {
		return "MeResponse(sendBird=$sendBird, user=$user, userId=$userId, accountId=$accountId, segmentIdentifier=$segmentIdentifier, stepCount=$stepCount, iterable=$iterable, showWizard=$showWizard, moveConfiguration=$moveConfiguration, fitbit=$fitbit, programUuid=$programUuid, injuryArea=$injuryArea, isNativeReassessmentsEnabled=$isNativeReassessmentsEnabled, isKitDelivered=$isKitDelivered, streaks=$streaks, therapistInfo=$therapistInfo, ptoInfo=$ptoInfo, activationJourney=$activationJourney, zenraLor=$zenraLor, toggles=$toggles, cvInApp=$cvInApp, showWalkthrough=$showWalkthrough)"
	}

	/**
	 * Writes the fields in the order the creator reads them. For a nullable object or Boolean, 0
	 * means null and nothing else is written; otherwise 1 is written and then the value. For
	 * example, showWizard = false writes 1 then 0, while showWizard = null writes a single 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (sendBird == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			sendBird.writeToParcel(parcel, flags)
		}
		// user, userId and accountId are non-null, so they are written with no presence flag; the
		// reader must not expect one here.
		user.writeToParcel(parcel, flags)
		parcel.writeInt(userId)
		parcel.writeString(accountId)
		// writeString accepts null, so nullable strings such as segmentIdentifier need no separate
		// flag.
		parcel.writeString(segmentIdentifier)
		if (stepCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			stepCount.writeToParcel(parcel, flags)
		}
		if (iterable == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			iterable.writeToParcel(parcel, flags)
		}
		if (showWizard == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt((if (showWizard) 1 else 0))
		}
		if (moveConfiguration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			moveConfiguration.writeToParcel(parcel, flags)
		}
		if (fitbit == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			fitbit.writeToParcel(parcel, flags)
		}
		parcel.writeString(programUuid)
		parcel.writeString(injuryArea)
		if (isNativeReassessmentsEnabled == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt((if (isNativeReassessmentsEnabled) 1 else 0))
		}
		if (isKitDelivered == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt((if (isKitDelivered) 1 else 0))
		}
		if (streaks == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			streaks.writeToParcel(parcel, flags)
		}
		if (therapistInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			therapistInfo.writeToParcel(parcel, flags)
		}
		if (ptoInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			ptoInfo.writeToParcel(parcel, flags)
		}
		if (activationJourney == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			activationJourney.writeToParcel(parcel, flags)
		}
		if (zenraLor == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			zenraLor.writeToParcel(parcel, flags)
		}
		if (toggles == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			toggles.writeToParcel(parcel, flags)
		}
		if (cvInApp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			cvInApp.writeToParcel(parcel, flags)
		}
		// The test is inverted compared with the other fields, but the bytes are the same: 1 then
		// 1 or 0 when present, and 0 alone when null.
		if (showWalkthrough != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (showWalkthrough) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
	}

	/**
	 * Returns 0 because no special contents, such as file descriptors, are reported.
	 */
	override fun describeContents(): Int = 0

	/**
	 * Rebuilds a MeResponse by consuming values in exactly the sequence writeToParcel produced
	 * them, one read per written int or string.
	 */
	class MeResponseCreator : Parcelable.Creator<MeResponse> {
		override fun createFromParcel(source: Parcel): MeResponse {
			val sendBird = if (source.readInt() == 0) null else SendBird.CREATOR.createFromParcel(source)
			val user = User2.CREATOR.createFromParcel(source)
			val userId = source.readInt()
			// The writer always stores a non-null accountId, so the assertion holds for parcels
			// produced by writeToParcel. A null read here throws.
			val accountId = source.readString()!!
			val segmentIdentifier = source.readString()
			val stepCount = if (source.readInt() == 0) null else StepCount.CREATOR.createFromParcel(source)
			val iterable = if (source.readInt() == 0) null else ApiCredentials.CREATOR.createFromParcel(source)
			// Consumes the flag first, then reads the value only when the flag is non-zero. The
			// pair 1, 0 becomes false; a lone 0 becomes null and leaves the next int for
			// moveConfiguration.
			val showWizard = if (source.readInt() == 0) null else source.readInt() != 0
			val moveConfiguration = if (source.readInt() == 0) null else MoveConfiguration.CREATOR.createFromParcel(source)
			val fitbit = if (source.readInt() == 0) null else Fitbit.CREATOR.createFromParcel(source)
			val programUuid = source.readString()
			val injuryArea = source.readString()
			val isNativeReassessmentsEnabled = if (source.readInt() == 0) null else source.readInt() != 0
			val isKitDelivered = if (source.readInt() == 0) null else source.readInt() != 0
			val streaks = if (source.readInt() == 0) null else Streaks.CREATOR.createFromParcel(source)
			val therapistInfo = if (source.readInt() == 0) null else TherapistInfo.CREATOR.createFromParcel(source)
			val ptoInfo = if (source.readInt() == 0) null else PtoInfo.CREATOR.createFromParcel(source)
			val activationJourney = if (source.readInt() == 0) null else ActivationJourney.CREATOR.createFromParcel(source)
			val zenraLor = if (source.readInt() == 0) null else ZenraLor.CREATOR.createFromParcel(source)
			val toggles = if (source.readInt() == 0) null else Toggles.CREATOR.createFromParcel(source)
			val cvInApp = if (source.readInt() == 0) null else CvInAppConfig.CREATOR.createFromParcel(source)
			// Applies the same flag-then-value decoding as showWizard, written as a nested if.
			val showWalkthrough = if (source.readInt() == 0) null else if (source.readInt() == 0) false else true

			return MeResponse(sendBird, user, userId, accountId, segmentIdentifier, stepCount, iterable, showWizard, moveConfiguration, fitbit, programUuid, injuryArea, isNativeReassessmentsEnabled, isKitDelivered, streaks, therapistInfo, ptoInfo, activationJourney, zenraLor, toggles, cvInApp, showWalkthrough)
		}

		/**
		 * Returns an array of the requested size with every slot null, as Parcel needs for reading
		 * typed arrays.
		 */
		override fun newArray(size: Int): Array<MeResponse?> = arrayOfNulls(size)
	}
}
