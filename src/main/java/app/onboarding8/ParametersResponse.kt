/*
 * Gson-mapped text and image parameter lists, both defaulting to null, with hand-written
 * parcelling that delegates each item to TextParamResponse or ImageParamResponse. The text list is
 * always written and read before the images list, so both sides must change together.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParametersResponse(
        @SerializedName("text")
        val text: List<TextParamResponse>? = null,
        @SerializedName("images")
        val images: List<ImageParamResponse>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as a presence int, its size and its items; three text items and null
     * images give 1, 3, the items, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (text == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(text.size)
            val _hasNext = text.iterator()
            while (_hasNext.hasNext()) {
                val next = _hasNext.next()
                next.writeToParcel(dest, flags)
            }
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            val _hasNext = images.iterator()
            while (_hasNext.hasNext()) {
                val next = _hasNext.next()
                next.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ParametersResponse> {
        override fun createFromParcel(parcel: Parcel): ParametersResponse {
            // A 0 flag restores null rather than an empty list; otherwise the size is read first
            // and sets how many items the nested CREATOR reads from the same parcel.
            val text = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TextParamResponse>(size)
                repeat(size) { list.add(TextParamResponse.CREATOR.createFromParcel(parcel)) }
                list
            }
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ImageParamResponse>(size)
                repeat(size) { list.add(ImageParamResponse.CREATOR.createFromParcel(parcel)) }
                list
            }
            return ParametersResponse(text, images)
        }

        override fun newArray(size: Int): Array<ParametersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
