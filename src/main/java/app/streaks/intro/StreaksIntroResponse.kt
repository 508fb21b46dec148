/*
 * Holds streak intro data that Gson maps from the JSON keys named in the companion, and lets it
 * pass between Android components as a Parcelable. writeToParcel and StreaksIntroResponseCreator
 * must handle the fields in the same order. That order is the texts type, startDate and endDate,
 * then timeConfig, then the four remaining texts.
 */
package app.streaks.intro

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class StreaksIntroResponse(
    @field:SerializedName(TYPE_KEY)
    val type: String? = null,

    @field:SerializedName(START_DATE_KEY)
    val startDate: String? = null,

    @field:SerializedName(END_DATE_KEY)
    val endDate: String? = null,

    @field:SerializedName(TIME_CONFIG_KEY)
    val timeConfig: Int? = null,

    @field:SerializedName(TITLE_KEY)
    val title: String? = null,

    @field:SerializedName(TITLE_SUFFIX_KEY)
    val titleSuffix: String? = null,

    @field:SerializedName(SUBTITLE_KEY)
    val subtitle: String? = null,

    @field:SerializedName(DESCRIPTION_KEY)
    val description: String? = null
) : ErrorResponse(0), Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type)
            writeString(startDate)
            writeString(endDate)
            // An Int can't be written as null, so a 1/0 presence flag comes first: 5 writes 1 then
            // 5, and null writes only 0.
            timeConfig?.let { config ->
                writeInt(1)
                writeInt(config)
            } ?: writeInt(0)
            writeString(title)
            writeString(titleSuffix)
            writeString(subtitle)
            writeString(description)
        }
    }

    companion object {

        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StreaksIntroResponse> = StreaksIntroResponseCreator()

        private const val TYPE_KEY = "type"

        private const val START_DATE_KEY = "start_date"

        private const val END_DATE_KEY = "end_date"

        private const val TIME_CONFIG_KEY = "time_config"

        private const val TITLE_KEY = "title"

        private const val TITLE_SUFFIX_KEY = "title_suffix"

        private const val SUBTITLE_KEY = "subtitle"

        private const val DESCRIPTION_KEY = "description"
    }

    class StreaksIntroResponseCreator : Parcelable.Creator<StreaksIntroResponse> {

        /**
         * Arguments are evaluated left to right, so the reads follow the write order, and the
         * timeConfig value is read only after a nonzero flag.
         */
        override fun createFromParcel(parcel: Parcel): StreaksIntroResponse = StreaksIntroResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<StreaksIntroResponse?> = arrayOfNulls(size)
    }
}
