/*
 * Describes one suggested action card: title, description, image, button text, an action type and
 * optional metadata. Gson builds it from JSON. In a Parcel, four strings come first, then the
 * type, then an int flag, and when the flag is 1 the nested metadata follows inline.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixActionType

data class SyteNixActionResponse(
    @SerializedName(TITLE_FIELD)
    private val title: String,
    @SerializedName(DESCRIPTION_FIELD)
    private val description: String,
    @SerializedName(IMAGE_FIELD)
    private val image: String,
    @SerializedName(BUTTON_TEXT_FIELD)
    private val buttonText: String,
    @SerializedName(TYPE_FIELD)
    private val type: SyteNixActionType,
    @SerializedName(METADATA_FIELD)
    private val metadata: MetadataResponse?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SyteNixActionResponse> {
        private const val TITLE_FIELD = "title"
        private const val DESCRIPTION_FIELD = "description"
        private const val IMAGE_FIELD = "image"
        private const val BUTTON_TEXT_FIELD = "button_text"
        private const val TYPE_FIELD = "type"
        private const val METADATA_FIELD = "metadata"

        /**
         * The metadata flag is read before anything else is decided: 0 yields null, and any other
         * value parses a MetadataResponse straight from the same parcel position.
         */
        override fun createFromParcel(source: Parcel) = source.run {
            SyteNixActionResponse(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                SyteNixActionType.valueOf(readString()!!),
                if (readInt() == 0) null else MetadataResponse.createFromParcel(source)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SyteNixActionResponse>(size)
    }

    fun getTitle() = title
    fun getDescription() = description
    fun getImage() = image
    fun getButtonText() = buttonText
    fun getType() = type
    fun getMetadata() = metadata

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(image)
        dest.writeString(buttonText)
        type.writeToParcel(dest, flags)
        // Writes 1 and then the metadata fields when metadata is present, or only 0 when it is
        // absent. The elvis branch runs only for null metadata, because the run block returns
        // writeToParcel's Unit, which is never null.
        metadata?.run {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
