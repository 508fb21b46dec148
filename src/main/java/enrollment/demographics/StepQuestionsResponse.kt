/*
 * Holds the option data for each demographics question, with each property's JSON key set by a
 * Gson @SerializedName annotation, and lets the whole object travel through an Android Parcel.
 * There are nineteen questions, and any of them may be absent. writeToParcel writes them in
 * declaration order. StepQuestionsResponseCreator.createFromParcel reads them back in that same
 * order and hands each present value to StepQuestionsOptionResponse's own parcel code. Only this
 * shared order links writer and reader, so adding, removing or moving a property means editing the
 * constructor, writeToParcel and createFromParcel together.
 */
package enrollment.demographics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable StepQuestionsOptionResponse that defaults to null, so a constructor
 * call that leaves out an argument just leaves that question null.
 */
data class StepQuestionsResponse(
    @SerializedName("complication_details")
    val complicationDetails: StepQuestionsOptionResponse? = null,

    @SerializedName("current_job")
    val currentJob: StepQuestionsOptionResponse? = null,

    @SerializedName("education")
    val education: StepQuestionsOptionResponse? = null,

    @SerializedName("employment_status")
    val employmentStatus: StepQuestionsOptionResponse? = null,

    @SerializedName("exercise_restriction")
    val exerciseRestriction: StepQuestionsOptionResponse? = null,

    @SerializedName("gender")
    val gender: StepQuestionsOptionResponse? = null,

    @SerializedName("vaginal_anatomy")
    val zalmeZa: StepQuestionsOptionResponse? = null,

    @SerializedName("height")
    val height: StepQuestionsOptionResponse? = null,

    @SerializedName("irb_consent")
    val irbConsent: StepQuestionsOptionResponse? = null,

    @SerializedName("potential_complication")
    val potentialComplication: StepQuestionsOptionResponse? = null,

    @SerializedName("pregnancy_status")
    val pregnancyStatus: StepQuestionsOptionResponse? = null,

    @SerializedName("pronoun")
    val pronoun: StepQuestionsOptionResponse? = null,

    @SerializedName("race")
    val race: StepQuestionsOptionResponse? = null,

    @SerializedName("restriction_details")
    val restrictionDetails: StepQuestionsOptionResponse? = null,

    @SerializedName("weight")
    val weight: StepQuestionsOptionResponse? = null,

    @SerializedName("weeks_pregnant")
    val weeksPregnant: StepQuestionsOptionResponse? = null,

    @SerializedName("wheel_consent")
    val wheelConsent: StepQuestionsOptionResponse? = null,

    @SerializedName("work_injury")
    val workInjury: StepQuestionsOptionResponse? = null,

    @SerializedName("workers_compensation")
    val workersCompensation: StepQuestionsOptionResponse? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StepQuestionsResponse> = StepQuestionsResponseCreator()
    }

    // Returns 0, meaning the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Each field is written as a presence flag (0 or 1) followed by its content.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The property is copied into a local, checked for null once, then smart-cast for the
        // nested write. Each of the nineteen blocks below follows this same pattern.
        var tmpComplicationDetails = this.complicationDetails
        if (tmpComplicationDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own data inline, straight after its flag, and gets the
            // same flags value. For example, if only gender is set, the parcel holds five 0 flags,
            // then a 1 followed by gender's data, then thirteen 0 flags.
            tmpComplicationDetails.writeToParcel(dest, flags)
        }

        var tmpCurrentJob = this.currentJob
        if (tmpCurrentJob == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpCurrentJob.writeToParcel(dest, flags)
        }

        var tmpEducation = this.education
        if (tmpEducation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpEducation.writeToParcel(dest, flags)
        }

        var tmpEmploymentStatus = this.employmentStatus
        if (tmpEmploymentStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpEmploymentStatus.writeToParcel(dest, flags)
        }

        var tmpExerciseRestriction = this.exerciseRestriction
        if (tmpExerciseRestriction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpExerciseRestriction.writeToParcel(dest, flags)
        }

        var tmpGender = this.gender
        if (tmpGender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpGender.writeToParcel(dest, flags)
        }

        // zalmeZa sits seventh, between gender and height. This matches its constructor position
        // and its place in createFromParcel, and all three must move together.
        var tmpZalmeZa = this.zalmeZa
        if (tmpZalmeZa == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpZalmeZa.writeToParcel(dest, flags)
        }

        var tmpHeight = this.height
        if (tmpHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpHeight.writeToParcel(dest, flags)
        }

        var tmpIrbConsent = this.irbConsent
        if (tmpIrbConsent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpIrbConsent.writeToParcel(dest, flags)
        }

        var tmpPotentialComplication = this.potentialComplication
        if (tmpPotentialComplication == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpPotentialComplication.writeToParcel(dest, flags)
        }

        var tmpPregnancyStatus = this.pregnancyStatus
        if (tmpPregnancyStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpPregnancyStatus.writeToParcel(dest, flags)
        }

        var tmpPronoun = this.pronoun
        if (tmpPronoun == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpPronoun.writeToParcel(dest, flags)
        }

        var tmpRace = this.race
        if (tmpRace == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpRace.writeToParcel(dest, flags)
        }

        var tmpRestrictionDetails = this.restrictionDetails
        if (tmpRestrictionDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpRestrictionDetails.writeToParcel(dest, flags)
        }

        var tmpWeight = this.weight
        if (tmpWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpWeight.writeToParcel(dest, flags)
        }

        var tmpWeeksPregnant = this.weeksPregnant
        if (tmpWeeksPregnant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpWeeksPregnant.writeToParcel(dest, flags)
        }

        var tmpWheelConsent = this.wheelConsent
        if (tmpWheelConsent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpWheelConsent.writeToParcel(dest, flags)
        }

        var tmpWorkInjury = this.workInjury
        if (tmpWorkInjury == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpWorkInjury.writeToParcel(dest, flags)
        }

        // This is the last entry, so the reader must take exactly nineteen flags. An extra or
        // missing block shifts every read that comes after it.
        var tmpWorkersCompensation = this.workersCompensation
        if (tmpWorkersCompensation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tmpWorkersCompensation.writeToParcel(dest, flags)
        }

    }

    // Rebuilds instances from a parcel. CREATOR holds one instance of this class.
    class StepQuestionsResponseCreator : Parcelable.Creator<StepQuestionsResponse> {

        /**
         * Returns an array of the requested size filled with nulls, for callers that fill it
         * themselves. A size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<StepQuestionsResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. Only a flag of 0 means
         * absent; any other int, not just 1, makes the code read a nested object.
         */
        override fun createFromParcel(parcel: Parcel): StepQuestionsResponse {
            val complicationDetails = if (parcel.readInt() == 0) {
                null
            } else {
                // StepQuestionsOptionResponse.CREATOR must read exactly as many bytes as that
                // class's writeToParcel wrote. Otherwise the next readInt lands inside the nested
                // data and every later field is misread.
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val currentJob = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val education = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val employmentStatus = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val exerciseRestriction = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val gender = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            // The seventh read, matching zalmeZa's place in the writer.
            val zalmeZa = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val height = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val irbConsent = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val potentialComplication = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val pregnancyStatus = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val pronoun = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val race = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val restrictionDetails = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val weight = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val weeksPregnant = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val wheelConsent = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            val workInjury = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            // The nineteenth and last read. After it the parcel position is just past everything
            // writeToParcel produced for this object.
            val workersCompensation = if (parcel.readInt() == 0) {
                null
            } else {
                StepQuestionsOptionResponse.CREATOR.createFromParcel(parcel)
            }

            // The arguments are positional, and all have the same type, so the compiler will not
            // catch two swapped arguments. The order must follow the parameter list by hand.
            return StepQuestionsResponse(
                complicationDetails,
                currentJob,
                education,
                employmentStatus,
                exerciseRestriction,
                gender,
                zalmeZa,
                height,
                irbConsent,
                potentialComplication,
                pregnancyStatus,
                pronoun,
                race,
                restrictionDetails,
                weight,
                weeksPregnant,
                wheelConsent,
                workInjury,
                workersCompensation,
            )
        }
    }
}
