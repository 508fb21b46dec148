/*
 * Holds one selectable triage answer and lets it travel through an Android Parcel. writeToParcel
 * writes the five fields in declaration order, and AnswerCreator reads them back in that same
 * order, so the two must change together.
 */
package app.triage.model

import android.os.Parcel
import android.os.Parcelable

data class Answer @JvmOverloads constructor (
    val key: String,
    val resValue: Int = -1,
    val value: String? = null,
    val icon: String? = null,
    val description: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answer> = AnswerCreator()
    }

    class AnswerCreator : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return with(parcel) {
                // key is read with !!, so a parcel holding a null string at that position throws,
                // whereas writeToParcel always writes a non-null key.
                Answer(
                    key = readString()!!,
                    resValue = readInt(),
                    value = readString(),
                    icon = readString(),
                    description = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeInt(resValue)
            writeString(value)
            writeString(icon)
            writeString(description)
        }
    }
}
