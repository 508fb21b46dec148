/*
 * Holds a nullable token and a list of JalnoVanQuestion items as a navigation argument that can
 * travel either as a Parcel or as a JSON string. The parcel format is the token, then a question
 * count, then each question's fields inline. CREATOR reads these back in the same order using the
 * JalnoVanQuestion creator. navTypes supplies a non-nullable NavType that stores base64Encode
 * output of the JSON and runs incoming strings through FeedbackIdFormatter.decode before decoding.
 */
package bloom.navigation.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import app.formatting.FeedbackIdFormatter
import app.pair.base64Encode
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.talratix.guarda.bloom.navigation.model.JalnoVanForm")
data class JalnoVanForm(
    val token: String? = null,
    val questions: List<JalnoVanQuestion> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts a null token, and readString returns it as null.
        parcel.writeString(token)
        // The size must come before the questions, because createFromParcel loops exactly this
        // many times; a mismatch would misread every later field.
        parcel.writeInt(questions.size)
        for (question in questions) {
            // Questions are written inline, with no class name, so the reader must call
            // JalnoVanQuestion.CREATOR directly instead of readParcelable.
            question.writeToParcel(parcel, flags)
        }
    }

    companion object {
        // Navigation argument type that carries this class as JSON.
        @JvmField
        val navTypes: Map<KType, NavType<JalnoVanForm>> = mapOf(
            typeOf<JalnoVanForm>() to object : NavType<JalnoVanForm>(false) {
                override fun get(bundle: Bundle, key: String): JalnoVanForm? {
                    // A missing key yields null; otherwise the string takes the same decode path
                    // as parseValue.
                    val value = bundle.getString(key) ?: return null
                    return Json.decodeFromString(JalnoVanForm.serializer(), FeedbackIdFormatter.decode(value, Json))
                }

                override fun parseValue(value: String): JalnoVanForm =
                    Json.decodeFromString(JalnoVanForm.serializer(), FeedbackIdFormatter.decode(value, Json))

                override fun put(bundle: Bundle, key: String, value: JalnoVanForm) {
                    // This produces the same string as serializeAsValue, so either form reads back
                    // through get or parseValue.
                    bundle.putString(key, Json.encodeToString(JalnoVanForm.serializer(), value).base64Encode())
                }

                override fun serializeAsValue(value: JalnoVanForm): String =
                    Json.encodeToString(JalnoVanForm.serializer(), value).base64Encode()
            }
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<JalnoVanForm> {
            override fun createFromParcel(parcel: Parcel): JalnoVanForm {
                val token = parcel.readString()
                val size = parcel.readInt()
                val questions = ArrayList<JalnoVanQuestion>(size)
                for (index in 0 until size) {
                    // parcelableCreator from kotlinx.parcelize looks up the question's CREATOR,
                    // which reads the fields that writeToParcel wrote inline.
                    questions.add(parcelableCreator<JalnoVanQuestion>().createFromParcel(parcel))
                }
                return JalnoVanForm(
                    token = token,
                    questions = questions
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<JalnoVanForm>(size)
        }
    }
}
