/*
 * Wraps an optional list of home sections from a JSON "data" key and makes it Parcelable. A null
 * list and a present list are told apart by a leading int flag. That flag, followed by a count and
 * the elements, is written by writeToParcel and decoded by CREATOR.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse as ErrorResponse
import com.google.gson.annotations.SerializedName

class HomeTabsResponse @JvmOverloads constructor(
    @SerializedName("data")
    private val dataList: List<HomeSectionData>? = null
) : ErrorResponse(null), Parcelable {
    fun getData(): List<HomeSectionData>? {
        return dataList
    }

    /**
     * A null list is written as the single int 0. Otherwise the code writes 1, then the size, then
     * each element inline. For example, three sections give 1, 3, and then the three sections'
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = dataList
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // size first, then each element without a null marker
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeTabsResponse) return false

        if (dataList != other.dataList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, matching equals, where two null lists are equal.
        return dataList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HomeTabsResponse(dataList=$dataList)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTabsResponse> = object : Parcelable.Creator<HomeTabsResponse> {
            // A leading 0 yields a null list; any other flag value is followed by a size and that
            // many sections read through HomeSectionData.CREATOR.
            override fun createFromParcel(`in`: Parcel): HomeTabsResponse {
                return HomeTabsResponse(
                    if (`in`.readInt() == 0) null else `in`.readInt().let { size ->
                        val list = ArrayList<HomeSectionData>(size)
                        for (i in 0 until size) list.add(HomeSectionData.CREATOR.createFromParcel(`in`))
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<HomeTabsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
