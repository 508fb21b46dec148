/*
 * Pod versions with Gson serialized names for JSON, made Parcelable by writing the constant's name
 * as a string and restoring it with valueOf.
 */
package com.talratix.guarda.domain.sensor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class PodVersion : Parcelable {

    @SerializedName("bloom_pod")
    BLOOM_POD,

    @SerializedName("bloom_pod_by_elvie")
    BLOOM_POD_BY_ELVIE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PodVersion> {
            override fun createFromParcel(source: Parcel): PodVersion {
                // Throws if the parcel holds null or a name no constant matches, so writer and
                // reader must agree on names.
                return PodVersion.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<PodVersion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
