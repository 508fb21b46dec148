/*
 * Packs two unrelated callbacks into one Function1 class. Each constructor sets a fixed kind and
 * stores its captured values in the same four untyped fields. invoke then casts those fields back
 * according to kind. Kind 0 is the text handler that ItemContentLambda remembers and gives to the
 * feedback text field, and kind 1 takes a back-stack entry as its argument. The casts in each
 * branch must match the assignments in the matching constructor, or a ClassCastException follows.
 */
package academy.feedback

import android.os.Bundle
import android.os.Parcelable
import kotlin.jvm.internal.Ref
import navigation.BackStackEntry
import navigation.Destination
import navigator.NavigationController
import app.feedback.AcademyFeedbackData
import app.feedback.AcademyFeedbackValidation

/**
 * Callback shared by two uses: kind 0 stores the entered feedback text and marks it valid,
 * kind 1 flags a navigation and adds the given entry to the back stack.
 */
class CallbackLambda : Function1<Any?, Unit> {
    /**
     * Set to 0 by the feedback constructor and 1 by the navigation one; any value other than 0
     * takes the navigation branch.
     */
    private val kind: Int
    private val target: Any?
    private val value: Any?
    private val consumer: Any?
    private val parcel: Parcelable?

    constructor(
        onSelect: (AcademyFeedbackData) -> Unit,
        header: AcademyFeedbackData,
        onNavigate: (AcademyFeedbackValidation) -> Unit,
        settings: AcademyFeedbackValidation,
    ) {
        kind = 0
        target = onSelect
        value = header
        consumer = onNavigate
        parcel = settings
    }

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val onSelect = target as (AcademyFeedbackData) -> Unit
                val header = value as AcademyFeedbackData
                val onNavigate = consumer as (AcademyFeedbackValidation) -> Unit
                val settings = parcel as AcademyFeedbackValidation
                val text = argument as String
                // Any typed text, whatever its content, marks the free text valid; both updates
                // pass copies to the callbacks.
                onSelect(header.copy(freeText = text))
                onNavigate(settings.copy(isFreeTextValid = true))
            }
            else -> {
                val navigated = target as Ref.BooleanRef
                val controller = consumer as NavigationController
                val destination = value as Destination
                val args = parcel as Bundle?
                val entry = argument as BackStackEntry
                // The flag is set before the entry is added, so whoever holds the BooleanRef can
                // see this callback ran.
                navigated.element = true
                controller.addEntryToBackStack(destination, args, entry, emptyList())
            }
        }
    }

    constructor(
        navigated: Ref.BooleanRef,
        controller: NavigationController,
        destination: Destination,
        args: Bundle?,
    ) {
        kind = 1
        target = navigated
        consumer = controller
        value = destination
        parcel = args
    }
}
