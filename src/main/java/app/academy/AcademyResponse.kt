/*
 * Holds the academy screen payload parsed by Gson and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order. Each section and the optional survey are handed to their own Parcelable code.
 */
package app.academy

import android.os.Parcel
import android.os.Parcelable

import api.ErrorResponse

import com.google.gson.annotations.SerializedName

data class AcademyResponse(
        @SerializedName("tags")
        val tags: List<String>,
        @SerializedName("sections")
        val sections: List<SectionsResponse>,
        @SerializedName("show_interests")
        val showInterests: Boolean,
        @SerializedName("academy_survey")
        val academySurvey: AcademySurveyResponse?,
        @SerializedName("has_updates")
        val hasUpdates: Boolean = false,
) : ErrorResponse(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(tags)
        // The section count is written first so createFromParcel knows how many SectionsResponse
        // records to read; for example, 3 here means three nested records follow.
        dest.writeInt(sections.size)
        sections.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (showInterests) 1 else 0)
        // A 0/1 marker comes before the survey, so a null survey writes only the 0 and the reader
        // skips the nested record.
        if (academySurvey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            academySurvey.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasUpdates) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyResponse> = object : Parcelable.Creator<AcademyResponse> {
            override fun createFromParcel(source: Parcel): AcademyResponse {
                val tags = source.createStringArrayList()!!
                val sectionsCount = source.readInt()
                val sections = ArrayList<SectionsResponse>(sectionsCount)
                for (i in 0 until sectionsCount) {
                    sections.add(SectionsResponse.CREATOR.createFromParcel(source))
                }
                val showInterests = source.readInt() != 0
                val academySurvey: AcademySurveyResponse? = if (source.readInt() == 0) null else AcademySurveyResponse.CREATOR.createFromParcel(source)
                // hasUpdates is read last because it is the last field written.
                return AcademyResponse(tags, sections, showInterests, academySurvey, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AcademyResponse?> = arrayOfNulls(size)
        }
    }
}
