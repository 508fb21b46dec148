/*
 * Enumerates exercise UI types with Gson names and parcels each as its Kotlin constant name, which
 * the creator turns back into a constant with valueOf.
 */
package com.talratix.guarda.domain.exercises.exerciseinfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ExerciseUiType : Parcelable {
    @SerializedName("hurdles") HURDLES,
    @SerializedName("targets") TARGETS,
    @SerializedName("strength") STRENGTH,
    @SerializedName("technique") TECHNIQUE;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<ExerciseUiType> {
        /**
         * A null string fails the non-null assertion, and an unmatched name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ExerciseUiType? =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ExerciseUiType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseUiType> = ParcelCreator()
    }
}
