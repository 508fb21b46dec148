/*
 * Describes one form question as received in JSON: its key, English and Portuguese descriptions,
 * type, numeric limits, display strings, required flag, options, conditions and outcome column. It
 * also copies the question through an Android Parcel. writeToParcel writes each field in
 * declaration order, and CREATOR.createFromParcel rebuilds the object by passing its reads by
 * position to the constructor. Any field that is added or moved must change in both places
 * together.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaQuestionResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("description_en")
    val descriptionEn: String?,
    @SerializedName("description_pt")
    val descriptionPt: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("min")
    val min: Int?,
    @SerializedName("max")
    val max: Int?,
    @SerializedName("start")
    val start: Int?,
    @SerializedName("max_checked")
    val maxChecked: Int?,
    @SerializedName("style")
    val style: String?,
    @SerializedName("instructions")
    val instructions: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("copy")
    val copy: String?,
    @SerializedName("labels")
    val labels: String?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("options")
    val options: List<MinoLiaOptionResponse>?,
    @SerializedName("conditions")
    val conditions: MinoLiaConditionResponse?,
    @SerializedName("outcome_column")
    val outcomeColumn: String? = null,
) : Parcelable {

    // Nullable numbers, lists and objects are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The key is non-null, so it is written without a flag, and the reader restores it with !!
        // on the matching readString.
        parcel.writeString(key)
        // Nullable strings need no flag because Parcel's writeString and readString carry null
        // themselves.
        parcel.writeString(descriptionEn)
        parcel.writeString(descriptionPt)
        parcel.writeString(type)
        // writeInt cannot hold null, so each optional number gets a flag first. For example, min 1
        // and max null write 1, 1, then 0.
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
        if (start == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(start)
        }
        if (maxChecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxChecked)
        }
        parcel.writeString(style)
        parcel.writeString(instructions)
        parcel.writeString(img)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(copy)
        parcel.writeString(labels)
        parcel.writeString(placeholder)
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count follows the flag so the reader knows how many options to rebuild. Two
            // options write 1, 2, then each option inline. An empty list writes 1 and 0 and reads
            // back as an empty list, not null.
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
        }
        if (conditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Conditions are written inline by their own writeToParcel, so
            // MinoLiaConditionResponse.CREATOR must consume exactly those bytes for the later
            // outcomeColumn read to line up.
            conditions.writeToParcel(parcel, flags)
        }
        parcel.writeString(outcomeColumn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaQuestionResponse> {
        override fun createFromParcel(parcel: Parcel): MinoLiaQuestionResponse {
            return MinoLiaQuestionResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size is read before the entries and also sets the list's starting
                    // capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<MinoLiaOptionResponse>(size)
                    for (i in 0 until size) {
                        list.add(MinoLiaOptionResponse.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else MinoLiaConditionResponse.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MinoLiaQuestionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
