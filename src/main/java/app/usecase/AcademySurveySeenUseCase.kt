package app.usecase

/**
 * Tells the session details screens whether the session history entry is shown
 * (SessionDetailsBaseViewModel reads it once, when the view model is created).
 */
interface AcademySurveySeenUseCase {
    fun shouldShowSessionHistory(): Boolean
}
