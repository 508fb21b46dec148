/*
 * Holds the submit payload, a map of keys to inner maps of string lists, plus a version number,
 * serialized by Gson and written to a Parcel by hand. Nested maps are flattened into counts
 * followed by entries. createFromParcel reads them back in the same order into LinkedHashMaps, so
 * entry order survives. The version is written last and so is read last.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import com.google.gson.annotations.SerializedName

data class MinoLiaSubmitBody(
    @SerializedName("data") val data: Map<String, Map<String, List<String>>>,
    @SerializedName("version") val version: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each map is written as its size followed by its entries
        parcel.writeInt(data.size)
        for ((dataKey, dataValue) in data) {
            parcel.writeString(dataKey)
            parcel.writeInt(dataValue.size)
            for ((entryKey, entryValue) in dataValue) {
                parcel.writeString(entryKey)
                // writeStringList stores the list with its own length, and createStringArrayList
                // reads it back that way. For example, {"a": {"q": ["x","y"]}} is written as 1,
                // "a", 1, "q", then a 2-item list, then the version.
                parcel.writeStringList(entryValue)
            }
        }
        parcel.writeInt(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinoLiaSubmitBody> {
        override fun createFromParcel(parcel: Parcel): MinoLiaSubmitBody {
            val dataCount = parcel.readInt()
            val data = LinkedHashMap<String, Map<String, List<String>>>(dataCount)
            var index = 0
            while (index != dataCount) {
                val dataKey = parcel.readString()!!
                val entryCount = parcel.readInt()
                val entries = LinkedHashMap<String, List<String>>(entryCount)
                var entryIndex = 0
                while (entryIndex != entryCount) {
                    // The key is read before the list because the index expression is evaluated
                    // before the assigned value.
                    entries[parcel.readString()!!] = parcel.createStringArrayList()!!
                    entryIndex++
                }
                data[dataKey] = entries
                index++
            }
            return MinoLiaSubmitBody(
                data,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MinoLiaSubmitBody?> {
            return arrayOfNulls(size)
        }
    }
}
