/*
 * Enumerates exercise codes that Gson reads and writes by the snake_case names in @SerializedName,
 * and lets each code travel inside an Android Parcel. Writing stores only the constant's Kotlin
 * name. The nested creator reads that string back and resolves it with valueOf, so both sides use
 * the Kotlin name, not the serialized one. The companion exposes the creator as the static CREATOR
 * field that the Parcelable contract looks up.
 */
package com.talratix.guarda.domain.exercises

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ExerciseCode : Parcelable {
    @SerializedName("strength") STRENGTH,
    @SerializedName("agility_contraction") AGILITY_CONTRACTION,
    @SerializedName("agility_lengthening") AGILITY_LENGTHENING,
    @SerializedName("control_contraction") CONTROL_CONTRACTION,
    @SerializedName("control_lengthening") CONTROL_LENGTHENING,
    @SerializedName("hold_contraction") HOLD_CONTRACTION,
    @SerializedName("hold_lengthening") HOLD_LENGTHENING,
    @SerializedName("diaphragmatic_breathing") DIAPHRAGMATIC_BREATHING,
    @SerializedName("childs_pose") CHILDS_POSE,
    @SerializedName("bridge") BRIDGE,
    @SerializedName("sidelying_clamshells_left") SIDELYING_CLAMSHELLS_LEFT,
    @SerializedName("sidelying_clamshells_right") SIDELYING_CLAMSHELLS_RIGHT,
    @SerializedName("front_plank") FRONT_PLANK,
    @SerializedName("pelvic_tilts") PELVIC_TILTS,
    @SerializedName("marches") MARCHES,
    @SerializedName("heel_slides") HEEL_SLIDES,
    @SerializedName("no_pod_hold_contraction") NO_POD_HOLD_CONTRACTION,
    @SerializedName("no_pod_hold_lengthening") NO_POD_HOLD_LENGTHENING,
    @SerializedName("no_pod_control_contraction") NO_POD_CONTROL_CONTRACTION,
    @SerializedName("no_pod_control_lengthening") NO_POD_CONTROL_LENGTHENING,
    @SerializedName("no_pod_agility_contraction") NO_POD_AGILITY_CONTRACTION,
    @SerializedName("no_pod_diaphragmatic_breathing") NO_POD_DIAPHRAGMATIC_BREATHING,
    @SerializedName("hurdles_agility_contraction") HURDLES_AGILITY_CONTRACTION,
    @SerializedName("hurdles_control_contraction") HURDLES_CONTROL_CONTRACTION,
    @SerializedName("hurdles_hold_contraction") HURDLES_HOLD_CONTRACTION,
    @SerializedName("knack") KNACK,
    @SerializedName("urge") URGE,
    @SerializedName("unknown") UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<ExerciseCode> {
        /**
         * readString is asserted non-null, and valueOf throws IllegalArgumentException for a name
         * no constant has, for example "strength" instead of "STRENGTH".
         */
        override fun createFromParcel(parcel: Parcel): ExerciseCode? =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ExerciseCode?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseCode> = ParcelCreator()
    }
}
