/*
 * Wraps the list of answers sent as one survey. A parcel holds the answer count, then each
 * answer's fields written inline with no per-item type header, and CREATOR reads the count and
 * rebuilds that many answers through SurveyAnswer.CREATOR. The no-arg constructor yields an empty
 * list.
 */
package academy.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SurveyBody(
    @SerializedName("answers") private val answers: List<SurveyAnswer>,
) : Parcelable {
    // Secondary No-arg constructor
    constructor() : this(
        answers = emptyList(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For two answers this writes 2 and then both records, while an empty list writes only 0.
        dest.writeInt(answers.size)
        for (answer in answers) {
            answer.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String =
        "AcademySurveyBody(answers=$answers)"

    override fun hashCode(): Int =
        answers.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyBody) return false
        if (answers != other.answers) return false
        return true
    }

    companion object CREATOR : Parcelable.Creator<SurveyBody> {
        override fun createFromParcel(parcel: Parcel): SurveyBody {
            // A negative count makes the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val list = ArrayList<SurveyAnswer>(size)
            repeat(size) {
                list.add(SurveyAnswer.CREATOR.createFromParcel(parcel))
            }
            return SurveyBody(list)
        }

        override fun newArray(size: Int): Array<SurveyBody?> {
            return arrayOfNulls(size)
        }
    }
}
