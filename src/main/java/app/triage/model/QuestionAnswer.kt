/*
 * Describes one triage question: its answers, the chosen answer if any, and whether an answer is
 * required. The class also writes itself to a Parcel. The parcel layout is the test tag, the
 * answer count, each answer in Answer's own format, a 0/1 flag followed by the selected answer
 * when present, and a 0/1 mandatory flag. QuestionAnswerCreator must read these in exactly that
 * order.
 */
package app.triage.model

import android.os.Parcel
import android.os.Parcelable

data class QuestionAnswer @JvmOverloads constructor (
    val testTagId: String = "",
    val answers: List<Answer> = listOf(),
    val selectedAnswer: Answer? = null,
    val isMandatory: Boolean = true
) : Parcelable {

    /**
     * Returns a new instance with only the selection changed, leaving this one untouched. Passing
     * null clears the selection.
     */
    fun withSelectedAnswer(answer: Answer?): QuestionAnswer {
        return QuestionAnswer(
            testTagId = testTagId,
            answers = answers,
            selectedAnswer = answer,
            isMandatory = isMandatory
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionAnswer> = QuestionAnswerCreator()
    }

    class QuestionAnswerCreator : Parcelable.Creator<QuestionAnswer> {
        override fun createFromParcel(parcel: Parcel): QuestionAnswer {
            return with(parcel) {
                val testTagId = readString()!!
                // The answers are written as a count followed by each answer
                val count = readInt()
                QuestionAnswer(
                    testTagId = testTagId,
                    answers = ArrayList<Answer>(count).apply {
                        repeat(count) { add(Answer.CREATOR.createFromParcel(parcel)) }
                    },
                    selectedAnswer = if (readInt() != 0) {
                        Answer.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    isMandatory = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<QuestionAnswer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(testTagId)
            writeInt(answers.size)
            answers.forEach { it.writeToParcel(dest, flags) }
            // The selected answer is written out in full rather than as an index into answers. It
            // therefore comes back as a separate object that is equal by value.
            if (selectedAnswer != null) {
                writeInt(1)
                selectedAnswer.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            writeInt(if (isMandatory) 1 else 0)
        }
    }
}
