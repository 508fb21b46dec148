/*
 * Lists the kinds of onboarding question, with snake-case names for Gson. Each value is parcelled
 * as its constant name and restored with valueOf, which throws on an unknown or null string.
 */
package com.talratix.guarda.dawn.onboarding.logic.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization does not read Gson's SerializedName, so through that serializer these
 * values use their constant names, such as SINGLE_CHOICE, while Gson uses single_choice.
 */
@Serializable
enum class QuestionType : Parcelable {

    @SerializedName("single_choice")  SINGLE_CHOICE,
    @SerializedName("multiple_choice")  MULTIPLE_CHOICE,
    @SerializedName("multiple_chips")  MULTIPLE_CHIPS,
    @SerializedName("text")  TEXT,
    @SerializedName("break") BREAK ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on the enum class, which is where Android's Parcel
         * looks for it; the other enums here get the same field by naming their companion CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionType> = object : Parcelable.Creator<QuestionType> {
            override fun createFromParcel(parcel: Parcel): QuestionType {
                return QuestionType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<QuestionType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
