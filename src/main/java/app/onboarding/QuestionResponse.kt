/*
 * Describes one onboarding question, with its display texts, answer options, limits and exclusive
 * options, and carries it across an Android Parcel. writeToParcel and the creator walk the fields
 * in one fixed order, and nested OptionResponse and QuestionValidationResponse records use their
 * own parcel code inside that stream. Nullable nested values are prefixed by a marker int, zero
 * for null, so a reader that skips or adds a field misreads every field after it.
 */
package app.onboarding

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelListWriter
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType
import com.google.gson.annotations.SerializedName

data class QuestionResponse(
    @field:SerializedName("key")
    val key: String?,
    @field:SerializedName("type")
    val type: QuestionType,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("tip")
    val tip: String?,
    @field:SerializedName("placeholder")
    val placeholder: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("image_url")
    val imageUrl: String?,
    @field:SerializedName("cta_label")
    val ctaLabel: String?,
    @field:SerializedName("options")
    val options: List<OptionResponse>?,
    @field:SerializedName("validation")
    val validation: QuestionValidationResponse?,
    @field:SerializedName("selection_config")
    val selectionConfig: QuestionValidationResponse?,
    @field:SerializedName("exclusive_options")
    val exclusiveOptions: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class QuestionResponseCreator : android.os.Parcelable.Creator<QuestionResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionResponse {
            val key = parcel.readString()
            // The type is read right after the key, as it was written; QuestionType's creator
            // consumes its own part of the stream.
            val type = QuestionType.CREATOR.createFromParcel(parcel)
            // The title must be non-null in the parcel; a null string fails the !! with
            // NullPointerException.
            val title = parcel.readString()!!
            val tip = parcel.readString()
            val placeholder = parcel.readString()
            val description = parcel.readString()
            val imageUrl = parcel.readString()
            val ctaLabel = parcel.readString()
            // Options use the same marker, count, items layout as the other lists, e.g. marker 1,
            // count 3, then three option records; a count of 0 yields an empty list.
            val options = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val listBuilder = ArrayList<OptionResponse>(count)
                var index = 0
                while (index != count) {
                    listBuilder.add(OptionResponse.CREATOR.createFromParcel(parcel))
                    index++
                }
                listBuilder
            }
            // Kotlin evaluates these arguments left to right, so the inline reads consume
            // validation, then selection config, then the exclusive options, matching the write
            // order.
            return QuestionResponse(
                key,
                type,
                title,
                tip,
                placeholder,
                description,
                imageUrl,
                ctaLabel,
                options,
                if (parcel.readInt() == 0) null else QuestionValidationResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else QuestionValidationResponse.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<QuestionResponse?> {
            return arrayOfNulls<QuestionResponse>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        this.type.writeToParcel(dest, flags)
        dest.writeString(this.title)
        dest.writeString(this.tip)
        dest.writeString(this.placeholder)
        dest.writeString(this.description)
        dest.writeString(this.imageUrl)
        dest.writeString(this.ctaLabel)
        val options = this.options
        if (options == null) {
            dest.writeInt(0)
        } else {
            val it: Iterator<*> = ParcelListWriter.writeListAndIterator(dest, 1, options)

            while (it.hasNext()) {
                (it.next() as OptionResponse).writeToParcel(dest, flags)
            }
        }
        val validation = this.validation
        if (validation == null) {
            dest.writeInt(0)
        } else {
            // Unlike the lists, a present validation gets an explicit marker 1 before its body, so
            // the reader's zero check can tell it apart from null.
            dest.writeInt(1)
            validation.writeToParcel(dest, flags)
        }
        val selectionConfig = this.selectionConfig
        if (selectionConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectionConfig.writeToParcel(dest, flags)
        }
        // Android's writeStringList writes a negative length for null, which createStringArrayList
        // reads back as null, so no separate marker is needed.
        dest.writeStringList(this.exclusiveOptions)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<QuestionResponse> = QuestionResponseCreator()

    }
}
