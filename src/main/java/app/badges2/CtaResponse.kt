/*
 * Describes a call-to-action with a type, a translated text and a nested DataResponse. It parcels
 * these as two strings followed by the nested object's own fields.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable

data class CtaResponse(
    @com.google.gson.annotations.SerializedName("type")
    val type: String,
    @com.google.gson.annotations.SerializedName("text_translated")
    val textTranslated: String,
    @com.google.gson.annotations.SerializedName("data")
    val dataResponse: DataResponse
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CtaResponse> {
        override fun createFromParcel(parcel: Parcel): CtaResponse {

            // The nested DataResponse is read from the same parcel, so its fields must come right
            // after the two strings, matching writeToParcel.
            return CtaResponse(
                parcel.readString()!!, parcel.readString()!!,
                DataResponse.createFromParcel(parcel)
            )
        }
        override fun newArray(id: Int): Array<CtaResponse?> {
            return arrayOfNulls(id)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.textTranslated)
        this.dataResponse.writeToParcel(dest, flags)
    }



}
