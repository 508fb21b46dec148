/*
 * Parcelable holder for the questionnaire's chip labels, which default to QuestionnaireDefaults.
 * writeToParcel writes the label count and then each label. createFromParcel reads the count and
 * then exactly that many labels, in the same order. Both sides must keep this layout in step.
 */
package milelor

import android.os.Parcel
import android.os.Parcelable
import app.chip.ChipLabel

data class QuestionnaireConfig(
    val chipLabels: List<ChipLabel> = QuestionnaireDefaults.defaultChipLabels,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chipLabels.size)
        chipLabels.iterator().apply {
            while (hasNext()) {
                dest.writeParcelable(next(), flags)
            }
        }
    }

    class QuestionnaireConfigCreator : Parcelable.Creator<QuestionnaireConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): QuestionnaireConfig {
            val size = source.readInt()
            val list = ArrayList<ChipLabel?>(size)
            var i = 0
            while (i != size) {
                // readParcelable may return null, which is why the list is typed as nullable. The
                // cast below then treats it as non-null without checking.
                list.add(source.readParcelable(QuestionnaireConfig::class.java.classLoader))
                i++
            }
            return QuestionnaireConfig(list as List<ChipLabel>)
        }

        override fun newArray(size: Int): Array<QuestionnaireConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnaireConfig> = QuestionnaireConfigCreator()
    }

}
