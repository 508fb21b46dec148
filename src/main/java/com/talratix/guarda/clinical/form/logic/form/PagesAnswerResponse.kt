/*
 * Holds a form's submitted page ids and, for each page, its answers keyed by question. Gson fills
 * it through the SerializedName keys, and Parcelable lets it travel between Android components.
 * writeToParcel flattens the nested map into counts followed by key/value pairs and hands each
 * answer to QuestionAnswerResponse. createFromParcel must read in exactly that order.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PagesAnswerResponse (
    @SerializedName("submittedPages") val submittedPages: List<String>,
    @SerializedName("pages") val pages: Map<String, Map<String, QuestionAnswerResponse>>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(submittedPages)
        val size: Int = pages.size
        // The page count goes ahead of the entries so the reader knows how many page pairs follow.
        dest.writeInt(size)
        for (entry in pages) {
            dest.writeString(entry.key)
            dest.writeInt(entry.value.size)
            // This inner entry shadows the outer one, so the key written here is the question key
            // inside the current page.
            for (entry in entry.value) {
                dest.writeString(entry.key)
                entry.value.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PagesAnswerResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PagesAnswerResponse {
            return PagesAnswerResponse(
                parcel.createStringArrayList()!!,
                parcel.readInt().let {size ->
                    LinkedHashMap<String?, Map<String?, QuestionAnswerResponse>>(size).apply {
                        // Reads exactly size pages. For example, 2 pages with 3 questions each are
                        // read as page key, count 3, three question/answer pairs, and then the
                        // same again for the second page.
                        repeat(size) {
                            put(
                                parcel.readString(),
                                parcel.readInt().let {mapSize ->
                                    LinkedHashMap<String?, QuestionAnswerResponse>(mapSize).apply {
                                        repeat(mapSize) {
                                            put(
                                                parcel.readString(),
                                                QuestionAnswerResponse.createFromParcel(parcel)
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    } as Map<String, Map<String, QuestionAnswerResponse>>
                }

            )
        }

        override fun newArray(size: Int): Array<PagesAnswerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
