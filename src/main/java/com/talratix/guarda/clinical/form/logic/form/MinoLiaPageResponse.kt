/*
 * Holds one form page: its texts and its ordered questions, parsed from JSON. writeToParcel writes
 * six strings, then the question count, then each question through its own writeToParcel.
 * createFromParcel reads in the same order and rebuilds each question through
 * MinoLiaQuestionResponse.CREATOR.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaPageResponse(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("subtitle")
    val subtitle: String,
    @field:SerializedName("tip")
    val tip: String?,
    @field:SerializedName("context")
    val context: String,
    @field:SerializedName("questions")
    val questions: List<MinoLiaQuestionResponse>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(tip)
        parcel.writeString(context)
        // The count tells the reader how many question blocks follow. Example: three questions
        // write 3 and then three blocks, while an empty list writes 0 and reads back as an empty
        // list.
        parcel.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaPageResponse> {
        override fun createFromParcel(parcel: Parcel): MinoLiaPageResponse {
            return MinoLiaPageResponse(
                key = parcel.readString()!!,
                description = parcel.readString(),
                title = parcel.readString(),
                subtitle = parcel.readString()!!,
                tip = parcel.readString(),
                context = parcel.readString()!!,
                questions = List(parcel.readInt()) { MinoLiaQuestionResponse.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<MinoLiaPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
