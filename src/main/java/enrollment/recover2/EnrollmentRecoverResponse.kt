/*
 * Holds an enrollment recovery reply whose fields Gson maps from the serialized JSON names, with
 * an optional navigation part. It writes itself to an Android Parcel as four strings, then an int
 * flag, then the navigation's own fields when present.
 */
package enrollment.recover2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import enrollment.response.EnrollmentNavigationResponse

data class EnrollmentRecoverResponse(
    @SerializedName("enrollment_uuid")
    val enrollmentUuid: String,
    @SerializedName("enrollment_method")
    val enrollmentMethod: String,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("flow")
    val flow: String,
    @SerializedName("navigation")
    val navigation: EnrollmentNavigationResponse?
):Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enrollmentUuid)
        parcel.writeString(enrollmentMethod)
        parcel.writeString(redirectUrl)
        parcel.writeString(flow)
        // A 0 or 1 marker comes before navigation so the reader knows whether its fields follow;
        // for example, a null navigation leaves just the 0 after the four strings.
        if(navigation == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            navigation.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentRecoverResponse> = object : Parcelable.Creator<EnrollmentRecoverResponse> {
            override fun createFromParcel(parcel: Parcel): EnrollmentRecoverResponse {
                // Reads in write order: the flag is read only after the four strings, and a
                // nonzero flag hands the rest of the parcel to
                // EnrollmentNavigationResponse.CREATOR.
                return EnrollmentRecoverResponse(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else EnrollmentNavigationResponse.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<EnrollmentRecoverResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
