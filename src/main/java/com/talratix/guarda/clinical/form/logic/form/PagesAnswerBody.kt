/*
 * Bundles the list of submitted page strings with each page's answers, a map from page key to
 * answer key to value list, for Gson and Parcel transport. The parcel holds the submitted list
 * first, then the page count, then for each page its key, its answer count and each answer's key
 * and value list. createFromParcel rebuilds this into LinkedHashMaps in the order written.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import com.google.gson.annotations.SerializedName

data class PagesAnswerBody(
    @SerializedName("submittedPages") val submittedPages: List<String>,
    @SerializedName("pages") val pages: Map<String, Map<String, List<String>>>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list comes first so the reader can take it with createStringArrayList before it
        // reaches any counts.
        parcel.writeStringList(submittedPages)
        // Each map is written as its size followed by its entries
        parcel.writeInt(pages.size)
        for ((pageKey, pageAnswers) in pages) {
            parcel.writeString(pageKey)
            parcel.writeInt(pageAnswers.size)
            for ((answerKey, answerValues) in pageAnswers) {
                parcel.writeString(answerKey)
                parcel.writeStringList(answerValues)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagesAnswerBody> {
        override fun createFromParcel(parcel: Parcel): PagesAnswerBody {
            // submittedPages is a non-null list when written, so a null here makes the !! throw.
            val submittedPages = parcel.createStringArrayList()!!
            val pageCount = parcel.readInt()
            val pages = LinkedHashMap<String, Map<String, List<String>>>(pageCount)
            var index = 0
            // For example, {"p1": {"q1": ["a"]}, "p2": {}} is written as 2, "p1", 1, "q1", a
            // 1-item list, "p2", 0, and p2 comes back as an empty map.
            while (index != pageCount) {
                val pageKey = parcel.readString()!!
                val answerCount = parcel.readInt()
                val answers = LinkedHashMap<String, List<String>>(answerCount)
                var answerIndex = 0
                while (answerIndex != answerCount) {
                    // The answer key is read before its value list, which matches the write order
                    // because the index is evaluated first.
                    answers[parcel.readString()!!] = parcel.createStringArrayList()!!
                    answerIndex++
                }
                pages[pageKey] = answers
                index++
            }
            return PagesAnswerBody(
                submittedPages,
                pages
            )
        }

        override fun newArray(size: Int): Array<PagesAnswerBody?> {
            return arrayOfNulls(size)
        }
    }


}
