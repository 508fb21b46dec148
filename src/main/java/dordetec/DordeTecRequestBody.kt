/*
 * Forms the body posted to the request API: two strings, the conversation data and a JSON context
 * object, each under its snake-case Gson key. Parceling writes the two strings, then the
 * conversation data's own fields, then the context as JSON text. The reader follows that order and
 * hands the parcel to the conversation reader partway through, so both must stay in step.
 */
package dordetec

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class DordeTecRequestBody(
    @SerializedName("session_moment")
    val sessionMoment: String,
    @SerializedName("sword_vertical")
    val swordVertical: String,
    @SerializedName("conversation_data")
    val conversationData: ConversationData,
    @SerializedName("context")
    val context: JsonObject
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DordeTecRequestBody> {
        override fun createFromParcel(parcel: Parcel): DordeTecRequestBody {
            // Each string is asserted non-null, so a parcel with a missing string throws instead
            // of yielding a partial body; a new Gson instance parses the context text.
            return DordeTecRequestBody(
                sessionMoment = parcel.readString()!!,
                swordVertical = parcel.readString()!!,
                conversationData = ConversationData.CREATOR.createFromParcel(parcel),
                context = Gson().fromJson(parcel.readString(), JsonObject::class.java)
            )
        }

        override fun newArray(size: Int): Array<DordeTecRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionMoment)
        dest.writeString(swordVertical)
        this.conversationData.writeToParcel(dest, flags)
        // The JSON object is not parcelable, so it is written as its JSON text and parsed back on
        // read.
        dest.writeString(context.toString())
    }
}
