/*
 * Bundles the four parts of a schedule-call configuration from JSON and parcels them by delegating
 * to each part's own writeToParcel and CREATOR, adding no markers of its own. The parcel is a
 * plain concatenation of preferences, previous professional, languages and slots. Reading works
 * only because each child consumes exactly what it wrote, so all four must be non-null.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentScheduleCallConfigsResponse(
    @SerializedName("call_preferences") val callPreferences: EnrollmentScheduleCallCallPreferences,
    @SerializedName("previous_professional") val previousProfessional: EnrollmentScheduleCallPreviousProfessional,
    @SerializedName("languages") val languages: EnrollmentScheduleCallLanguageOptions,
    @SerializedName("slots") val slots: EnrollmentScheduleCallSlots,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the order in which createFromParcel reads.
        callPreferences.writeToParcel(dest, flags)
        previousProfessional.writeToParcel(dest, flags)
        languages.writeToParcel(dest, flags)
        slots.writeToParcel(dest, flags)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentScheduleCallConfigsResponse> =
            object : Parcelable.Creator<EnrollmentScheduleCallConfigsResponse> {

                override fun createFromParcel(source: Parcel): EnrollmentScheduleCallConfigsResponse {
                    // Named arguments are evaluated in source order, so the reads run preferences,
                    // professional, languages, slots, matching the write order. Reordering these
                    // arguments would misalign every read after the change.
                    return EnrollmentScheduleCallConfigsResponse(
                        callPreferences = EnrollmentScheduleCallCallPreferences.CREATOR.createFromParcel(
                            source
                        ),
                        previousProfessional = EnrollmentScheduleCallPreviousProfessional.CREATOR.createFromParcel(
                            source
                        ),
                        languages = EnrollmentScheduleCallLanguageOptions.CREATOR.createFromParcel(
                            source
                        ),
                        slots = EnrollmentScheduleCallSlots.CREATOR.createFromParcel(source),
                    )
                }

                override fun newArray(size: Int): Array<EnrollmentScheduleCallConfigsResponse?> {
                    return arrayOfNulls<EnrollmentScheduleCallConfigsResponse?>(size)
                }
            }
    }
}
