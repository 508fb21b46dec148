/*
 * Keeps the testimonial form's two answers in TestimonialUiState and submits them. The origin is
 * read once from the navigation route, at construction. submitTestimonialForm marks the state as
 * submitting, pairs each answer with its question, and sends them to the repository with the
 * checkbox choice and the origin. Success tracks an analytics event and finishes the activity with
 * a result; an error clears the submitting flag and asks for a toast.
 */
package app.testimonial.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.holder.AnalyticsHolder
import localization.LocalizedStrings
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import usecases.ActivityRepository
import app.result.Result2
import app.testimonial.TestimonialFeedback
import app.ui.composables.CheckBoxItem
import app.ui.flags.TestimonialRoute
import base.BaseViewModel
import com.talratix.guarda.testimonial.ui.TestimonialFeedbackQuestion
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Passed as the screen name of the submit analytics event.
 */
const val testimonialFormScreenName = "Testimonial Form"

@HiltViewModel
internal class TestimonialViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val testimonialRepository: ActivityRepository,
    private val testimonialEvents: AnalyticsHolder,
    stringProvider: LocalizedStrings
) : BaseViewModel<TestimonialUiState>() {

    // Unknown origin values fall back to the profile origin.
    val origin: TestimonialOrigin =
        savedStateHandle.toRoute<TestimonialRoute>().origin.let { routeOrigin ->
            TestimonialOrigin.entries.firstOrNull { it.value == routeOrigin } ?: TestimonialOrigin.PROFILE
        }

    val title: String = stringProvider.getString(2131969276)

    val exitDirection = NavDirection.FinishActivity

    override fun initialState(): TestimonialUiState {
        return TestimonialUiState()
    }

    /**
     * Each edit replaces only the stored answer text; nothing is validated here.
     */
    fun onFirstAnswerTextChanged(text: String) = updateState { copy(firstAnswerText = text) }

    fun onSecondAnswerTextChanged(text: String) = updateState { copy(secondAnswerText = text) }

    fun onBackClick() = navigateTo(exitDirection)

    fun submitTestimonialForm(checkBoxItem: CheckBoxItem) {
        viewModelScope.launch {
            // Written before the repository call, so the state shows submitting while the call is
            // pending.
            state.value = state.value.copy(isSubmitting = true)
            // The answers are read from state when submit runs, not from the call's arguments.
            val testimonialSession =
                listOf(
                    TestimonialFeedback(
                        TestimonialFeedbackQuestion.FEEDBACK_FIRST_QUESTION.question,
                        state.value.firstAnswerText
                    ),
                    TestimonialFeedback(
                        TestimonialFeedbackQuestion.FEEDBACK_SECOND_QUESTION.question,
                        state.value.secondAnswerText
                    ),
                )

            // Sent as sessionFeeling; this form always sends the same value.
            val feelAndPain = 1

            val resultShareWithSupport =
                testimonialRepository.submitSession(
                    testimonialList = testimonialSession,
                    sessionFeeling = feelAndPain,
                    shareWithWsuport = checkBoxItem.isChecked,
                    origin = origin.value
                )

            // The event is tracked and the activity finished with its result only on success.
            if (resultShareWithSupport is Result2.Success) {
                testimonialEvents.analytics.trackEvent("MA_testimonial_submit", testimonialFormScreenName)
                navigateTo(NavDirection.FinishActivityWithResultDirection(1026))
            }

            // On error the form stays open: isSubmitting goes back to false and isToShowToast is
            // set.
            if (resultShareWithSupport is Result2.ErrorResult) {
                state.value =
                    state.value.copy(
                        isSubmitting = false,
                        isToShowToast = true
                    )
            }
        }
    }
}
