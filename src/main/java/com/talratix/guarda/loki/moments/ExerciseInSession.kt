package com.talratix.guarda.loki.moments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data model for an exercise performed in a session.
 *
 * @property name The name of the exercise
 * @property order The position of the exercise within the session
 * @property skip Whether this exercise was skipped during the session (optional)
 */

data class ExerciseInSession(
    @SerializedName(value = "exercise_name")
    private val name: String,

    @SerializedName(value = "exercise_order")
    private val order: Int,

    @SerializedName(value = "skip")
    private val skip: Boolean?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(order)
        // Nullable skip takes a presence flag and then the value: null writes 0, false writes 1,0
        // and true writes 1,1.
        if (skip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (skip) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseInSession> {
        override fun createFromParcel(parcel: Parcel): ExerciseInSession {
            return ExerciseInSession(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseInSession?> {
            return arrayOfNulls(size)
        }
    }
}
