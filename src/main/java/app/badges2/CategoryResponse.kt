/*
 * Models a badge category with an id, a name and a rank from JSON, and parcels the three fields in
 * a fixed order.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable

data class CategoryResponse(
    @com.google.gson.annotations.SerializedName("id")
    val id: Int,
    @com.google.gson.annotations.SerializedName("name")
    val name: String,
    @com.google.gson.annotations.SerializedName("rank")
    val rank: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryResponse {

            // Reads id, name and rank in the order writeToParcel writes them; a null name in the
            // parcel makes the !! check throw.
            return CategoryResponse(parcel.readInt(),parcel.readString()!!,parcel.readInt())
        }
        override fun newArray(id: Int): Array<CategoryResponse?> {
            return arrayOfNulls(id)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.name)
        dest.writeInt(this.rank)
    }


}
