package com.talratix.guarda.domain.exercises

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

enum class ExerciseCode : Parcelable {
    @b_2("strength") STRENGTH,
    @b_2("agility_contraction") AGILITY_CONTRACTION,
    @b_2("agility_lengthening") AGILITY_LENGTHENING,
    @b_2("control_contraction") CONTROL_CONTRACTION,
    @b_2("control_lengthening") CONTROL_LENGTHENING,
    @b_2("hold_contraction") HOLD_CONTRACTION,
    @b_2("hold_lengthening") HOLD_LENGTHENING,
    @b_2("diaphragmatic_breathing") DIAPHRAGMATIC_BREATHING,
    @b_2("childs_pose") CHILDS_POSE,
    @b_2("bridge") BRIDGE,
    @b_2("sidelying_clamshells_left") SIDELYING_CLAMSHELLS_LEFT,
    @b_2("sidelying_clamshells_right") SIDELYING_CLAMSHELLS_RIGHT,
    @b_2("front_plank") FRONT_PLANK,
    @b_2("pelvic_tilts") PELVIC_TILTS,
    @b_2("marches") MARCHES,
    @b_2("heel_slides") HEEL_SLIDES,
    @b_2("no_pod_hold_contraction") NO_POD_HOLD_CONTRACTION,
    @b_2("no_pod_hold_lengthening") NO_POD_HOLD_LENGTHENING,
    @b_2("no_pod_control_contraction") NO_POD_CONTROL_CONTRACTION,
    @b_2("no_pod_control_lengthening") NO_POD_CONTROL_LENGTHENING,
    @b_2("no_pod_agility_contraction") NO_POD_AGILITY_CONTRACTION,
    @b_2("no_pod_diaphragmatic_breathing") NO_POD_DIAPHRAGMATIC_BREATHING,
    @b_2("hurdles_agility_contraction") HURDLES_AGILITY_CONTRACTION,
    @b_2("hurdles_control_contraction") HURDLES_CONTROL_CONTRACTION,
    @b_2("hurdles_hold_contraction") HURDLES_HOLD_CONTRACTION,
    @b_2("knack") KNACK,
    @b_2("urge") URGE,
    @b_2("unknown") UNKNOWN;

    override fun describeContents() = 0

    /**
     * The parcel carries the constant name, not the annotated string, so the writing and reading
     * sides must share the same constants.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * A null string or a name no constant has throws an exception; reading never falls back to
     * UNKNOWN.
     */
    class ParcelCreator : Parcelable.Creator<ExerciseCode> {
        override fun createFromParcel(parcel: Parcel): ExerciseCode? =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ExerciseCode?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseCode> = ParcelCreator()
    }
}
