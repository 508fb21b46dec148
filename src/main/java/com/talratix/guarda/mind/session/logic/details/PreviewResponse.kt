/*
 * Holds a preview record that Gson decodes from JSON, with each @SerializedName giving its key,
 * and lets it travel in Android Parcels. writeToParcel flattens the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together. Nullable nested Parcelables get an int presence flag before their payload. Nullable
 * strings rely on writeString's own null handling.
 */
package com.talratix.guarda.mind.session.logic.details

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.AreaType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PreviewResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("area")
    val area: AreaType? = null,
    @SerializedName("type")
    val type: ActivityType? = null,
    @SerializedName("pt_photo")
    val ptPhoto: String? = null,
    @SerializedName("time")
    val time: Int,
    @SerializedName("is_complete")
    val isComplete: Boolean,
    @SerializedName("more_info")
    val moreInfo: MoreInfoResponse
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(icon)
        // Nullable values are preceded by a presence flag
        if (area == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            area.writeToParcel(dest, flags)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }
        dest.writeString(ptPhoto)
        dest.writeInt(time)
        dest.writeInt(if (isComplete) 1 else 0)
        moreInfo.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PreviewResponse> {
        override fun createFromParcel(parcel: Parcel): PreviewResponse {
            // Arguments are evaluated top to bottom, matching the write order. If area is null and
            // type is set, the parcel holds 0, then 1, then the type's data, so area stays null
            // and only type is rebuilt by its creator. The !! on icon throws NullPointerException
            // if a null string was written.
            return PreviewResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcelableCreator<AreaType>().createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcelableCreator<ActivityType>().createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcelableCreator<MoreInfoResponse>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreviewResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewResponse> = Creator()
    }
}
