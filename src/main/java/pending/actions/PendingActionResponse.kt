/*
 * Describes one pending action as Gson reads it from the server, with every field nullable, and
 * serialises it into a Parcel and back. The nullable numbers, the boolean and the nested data
 * object are each preceded by an int flag, 0 for null and 1 otherwise, while strings rely on
 * Parcel's own null handling. The creator reads fields in exactly the write order, so adding or
 * reordering a field means changing both methods together.
 */
package pending.actions

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import app.chat.modules.writeIntegerParcel
import app.chat.modules.writeBooleanParcel
import com.google.gson.annotations.SerializedName

class PendingActionResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("is_dismissable") val isDismissable: Boolean? = false,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("data") val data: PendingActionDataResponse? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActionResponse) return false
        if (id != other.id) return false
        if (isDismissable != other.isDismissable) return false
        if (icon != other.icon) return false
        if (priority != other.priority) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (link != other.link) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 before each multiply by 31, which keeps the hash consistent with
        // equals, where two nulls count as equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (isDismissable?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingActionResponse(id=" + this.id + ", isDismissible=" + this.isDismissable + ", icon=" + this.icon + ", priority=" + this.priority + ", title=" + this.title + ", text=" + this.text + ", type=" + this.type + ", link=" + this.link + ", data=" + this.data + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For id = 7 the reader expects the flag 1 and then 7, so writeIntegerParcel has to emit
        // that flag-then-value layout; a null id writes only the single 0.
        if (id == null) dest.writeInt(0)
        else writeIntegerParcel(dest, 1, id)

        // The boolean travels as an int after its flag, matching the readInt() != 0 conversion in
        // createFromParcel.
        if (isDismissable == null) dest.writeInt(0)
        else writeBooleanParcel(dest, 1, isDismissable)

        dest.writeString(icon)

        if (priority == null) dest.writeInt(0)
        else writeIntegerParcel(dest, 1, priority)

        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(type)
        dest.writeString(link)

        if (data == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The nested object writes itself inline right after the flag, and
            // PendingActionDataResponse.CREATOR reads it back from the same position.
            data.writeToParcel(dest, flags)
        }
    }

    class PendingActionResponseCreator : Parcelable.Creator<PendingActionResponse> {
        override fun createFromParcel(source: Parcel): PendingActionResponse {
            val readInt0 = source.readInt()
            val id = if (readInt0 == 0) null else source.readInt()

            val readInt1 = source.readInt()
            // Any non-zero int after the flag becomes true; a 0 flag yields null rather than the
            // constructor default of false.
            val isDismissable = if (readInt1 == 0) null else source.readInt() != 0

            val icon = source.readString()

            val readInt2 = source.readInt()
            val priority = if (readInt2 == 0) null else source.readInt()

            val title = source.readString()
            val text = source.readString()
            val type = source.readString()
            val link = source.readString()

            val data = if (source.readInt() != 0) PendingActionDataResponse.CREATOR.createFromParcel(source) else null

            return PendingActionResponse(id, isDismissable, icon, priority, title, text, type, link, data)
        }

        override fun newArray(size: Int): Array<PendingActionResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingActionResponse> = PendingActionResponseCreator()
    }
}
