/*
 * Preloads the images of BREAK questions, skipping any that have no imageUrl.
 */
package app.assessment.ui

import app.onboarding7.Question
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType

internal suspend fun AssessmentViewModel.setQuestionsContinuation(questions: List<Question>) {
    imagePreloader.preloadImages(
        questions.filter { it.type == QuestionType.BREAK }.mapNotNull { it.imageUrl }
    )
}
