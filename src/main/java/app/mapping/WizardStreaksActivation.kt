/*
 * Holds the streaks-activation data that Gson decodes from JSON, on top of ErrorResponse, and
 * moves it between Android components as a Parcelable. writeToParcel writes eight fields and
 * createFromParcel reads them back in the same order, so adding or moving a field means changing
 * both methods. The nullable Int timeConfig travels behind a presence flag.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WizardStreaksActivation(
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("end_date")
    val endDate: String? = null,

    @SerializedName("start_date")
    val startDate: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("time_config")
    val timeConfig: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("title_suffix")
    val titleSuffix: String? = null,

    @SerializedName("type")
    val type: String? = null
) : ErrorResponse(), Parcelable {
    companion object CREATOR : Parcelable.Creator<WizardStreaksActivation> {
        override fun createFromParcel(parcel: Parcel): WizardStreaksActivation {
            // For timeConfig, the flag is read first and the value is read only when the flag is
            // nonzero. So 5 arrives as 1 then 5, and null arrives as a single 0, which keeps the
            // later strings aligned.
            return WizardStreaksActivation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WizardStreaksActivation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeString(endDate)
        writeString(startDate)
        writeString(subtitle)
        // A leading 0 marks a null value, 1 a present one
        if (timeConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timeConfig)
        }
        writeString(title)
        writeString(titleSuffix)
        writeString(type)
    }
}
