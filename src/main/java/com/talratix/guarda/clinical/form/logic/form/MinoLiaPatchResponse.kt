/*
 * Carries a versioned patch result, built by Gson from the version, progress and metadata fields,
 * and copies it through an Android Parcel. writeToParcel writes the version and then each optional
 * child behind a flag, and CREATOR reads the same sequence back, so both sides must keep one
 * order.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaPatchResponse(
    @SerializedName("version")
    val version: Int,
    @SerializedName("progress")
    val progress: EnrollmentProgressResponse? = null,
    @SerializedName("metadata")
    val metadata: MinoLiaMetadataResponse? = null,
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaPatchResponse> {
        override fun createFromParcel(parcel: Parcel): MinoLiaPatchResponse {
            // Arguments are evaluated left to right, so the reads follow the write order. For
            // example, version 3 with no progress and with metadata reads the ints 3, 0 and 1,
            // then the metadata's own fields.
            return MinoLiaPatchResponse(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else EnrollmentProgressResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) MinoLiaMetadataResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MinoLiaPatchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
