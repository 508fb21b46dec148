/*
 * Bundles one form response and parcels it field by field: submit flag, version, answers, configs,
 * navigation and optional progress. The three nested required objects are written inline without
 * class markers, so createFromParcel must call their creators in this same order. Only progress
 * goes through writeParcelable, which records its class and can hold null.
 */
package app.clinical

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.clinical.form.logic.form.EnrollmentProgressResponse
import enrollment.response.EnrollmentNavigationResponse

data class MinoLiaResponse(
    @SerializedName("can_submit") private val canSubmit: Boolean,
    @SerializedName("version") val version: Int,
    @SerializedName("data") val data: MinoLiaDataResponse,
    @SerializedName("configs") val configs: MinoLiaConfigsResponse,
    @SerializedName("navigation") val navigation: EnrollmentNavigationResponse,
    @SerializedName("progress") val progress: EnrollmentProgressResponse?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (canSubmit) 1 else 0)
        parcel.writeInt(version)
        data.writeToParcel(parcel, flags)
        configs.writeToParcel(parcel, flags)
        navigation.writeToParcel(parcel, flags)
        parcel.writeParcelable(progress, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaResponse> {
        override fun createFromParcel(parcel: Parcel): MinoLiaResponse {
            return MinoLiaResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                MinoLiaDataResponse.createFromParcel(parcel),
                MinoLiaConfigsResponse.createFromParcel(parcel),
                EnrollmentNavigationResponse.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(MinoLiaResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MinoLiaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
