/*
 * Defines three kinds of tutorial page (an instructional step with text resources and phases, a
 * preview of exercise configs, and an empty placeholder) and how each is written to and read from
 * a Parcel. Each kind writes only its own fields, and its CREATOR must read them back in exactly
 * the same order. No kind tag is written here. LorraLiaTutorialUiState stores items with
 * writeParcelable, whose recorded class name selects the right CREATOR on reading.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable
import app.session7.ExerciseConfigs
import app.lorralia.session2.DalteTec

sealed class TutorialItem : Parcelable {
    /**
     * Only Step overrides this, through its constructor parameter, so Preview and Invalid always
     * report false.
     */
    open val isGiveItATry: Boolean get() = false

    data class Step(
        val titleRes: Int? = null,
        val descriptionRes: Int,
        val extraDescriptionRes: Int? = null,
        val phases: List<DalteTec>,
        override val isGiveItATry: Boolean = false,
        val isToShowStartSessionButton: Boolean = false,
    ) : TutorialItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable ints are written as a presence flag followed by the value
            if (titleRes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(titleRes)
            }
            parcel.writeInt(descriptionRes)
            if (extraDescriptionRes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(extraDescriptionRes)
            }
            // Phases are written inline without a class name. The reader must read this count
            // first, then call DalteTec.CREATOR directly for each phase.
            parcel.writeInt(phases.size)
            for (phase in phases) {
                phase.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (isGiveItATry) 1 else 0)
            parcel.writeInt(if (isToShowStartSessionButton) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Step> {
            /**
             * Kotlin evaluates named arguments in the order they are written, so this list must
             * stay in the same order as writeToParcel. For example, titleRes reads its flag first
             * and reads the value only when the flag is non-zero.
             */
            override fun createFromParcel(parcel: Parcel): Step =
                Step(
                    titleRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    descriptionRes = parcel.readInt(),
                    extraDescriptionRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                    phases = List(parcel.readInt()) { DalteTec.CREATOR.createFromParcel(parcel) },
                    isGiveItATry = parcel.readInt() != 0,
                    isToShowStartSessionButton = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
        }
    }

    data class Preview(
        val exerciseConfigs: ExerciseConfigs,
    ) : TutorialItem() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable stores the config's class name before its fields, and readParcelable
            // uses that name with the class loader to rebuild it.
            parcel.writeParcelable(exerciseConfigs, flags)
        }

        companion object CREATOR : Parcelable.Creator<Preview> {
            override fun createFromParcel(parcel: Parcel): Preview =
                Preview(exerciseConfigs = parcel.readParcelable<ExerciseConfigs>(Preview::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Preview?> = arrayOfNulls(size)
        }
    }

    data object Invalid : TutorialItem() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one marker int, which invalidCreator reads and discards, so every read stays
            // aligned with what was written.
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Invalid> = invalidCreator()
    }
}

/**
 * Every read returns the same Invalid singleton, so a round-tripped placeholder still compares
 * equal to Invalid.
 */
private fun invalidCreator() = object : Parcelable.Creator<TutorialItem.Invalid> {
    override fun createFromParcel(parcel: Parcel): TutorialItem.Invalid {
        parcel.readInt()
        return TutorialItem.Invalid
    }

    override fun newArray(size: Int): Array<TutorialItem.Invalid?> = arrayOfNulls(size)
}
