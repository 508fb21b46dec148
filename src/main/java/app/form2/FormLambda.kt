/*
 * One function object whose kind picks one of nine unrelated actions on its single argument:
 * filling a LazyListScope, copying a UI state with a field reset, turning a value into a string,
 * reading rows from a DbStatement, or mapping a video response. Every branch casts p1 to its
 * expected type, so a mismatched argument throws ClassCastException.
 */
package app.form2

import androidx.compose.foundation.lazy.LazyListScope
import com.talratix.guarda.domain.WeekDay
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import app.exercisehistory.VideoInfoResponse
import app.exercisehistory.VideoInfo
import academy2.AcademyComposables
import app.game.model.GameUiState
import app.ui.dimens11.Dimens
import app.pincode.insertpin.InsertPinCodeUiState
import app.testimonial.form.TestimonialUiState
import app.compose.itemSpacer
import app.support.DbStatement

/**
 * kind is fixed at construction and chooses the branch on every call.
 */
class FormLambda(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyColumn = p1 as LazyListScope
                lazyColumn.item(content = ItemComposableSingletons.firstItemComposable)
                lazyColumn.item(content = ItemComposableSingletons.secondItemComposable)
                // Adds four items that all use the same item composable.
                lazyColumn.items(count = 4, itemContent = ItemComposableSingletons.thirdItemComposable)
                lazyColumn.item(content = ItemComposableSingletons.fourthItemComposable)
                return Unit
            }

            1 -> {
                // Returns a copy with isLoading cleared and leaves the argument unchanged.
                return (p1 as TestimonialUiState).copy(isLoading = false)
            }

            2 -> {
                return (p1 as WeekDay).name
            }

            3 -> {
                return (p1 as StateMachine.Event).toString()
            }

            4 -> {
                val statement = p1 as DbStatement
                // step() is called until it returns false, adding column 0 of each row; toInt()
                // keeps only the low 32 bits of larger longs.
                return buildList {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            5 -> {
                // Only the cast runs; the value is unused and Unit is returned.
                p1 as Long
                return Unit
            }

            6 -> {
                val item = p1 as VideoInfoResponse
                return VideoInfo(item.getDescription(), item.getThumbnail(), item.getUrl())
            }

            7 -> {
                val it = p1 as LazyListScope
                it.item(content = AcademyComposables.emptyContent)
                it.itemSpacer(Dimens.sizeSixteen)
                it.item(content = AcademyComposables.tabContent)
                // Adds three items built from the same composable, framed by 16 and 60 spacers.
                it.items(count = 3, itemContent = AcademyComposables.itemsContent)
                it.itemSpacer(Dimens.sizeSixty)
                return Unit
            }

            8 -> {
                return (p1 as GameUiState).copy(errorMessage = null)
            }

            else -> {
                // Any kind other than 0 to 8, including negatives, lands here and clears the PIN.
                return (p1 as InsertPinCodeUiState).copy(pinCode = "")
            }
        }
    }
}
