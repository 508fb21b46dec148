package app.clinical

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaConfigsResponse(
    @SerializedName("spec") val spec: MinoLiaSpecResponse
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // spec is written inline with no class marker, so createFromParcel must read it back with
        // MinoLiaSpecResponse's creator at the same position.
        spec.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaConfigsResponse> {
        override fun createFromParcel(parcel: Parcel): MinoLiaConfigsResponse {
            return MinoLiaConfigsResponse(MinoLiaSpecResponse.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MinoLiaConfigsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
