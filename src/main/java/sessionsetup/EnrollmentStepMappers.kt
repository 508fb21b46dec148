package sessionsetup

import app.enrollment6.EnrollmentConfig
import app.enrollment6.EnrollmentNavigation
import app.enrollment6.EnrollmentOptionItem
import app.enrollment6.Navigation
import com.talratix.guarda.clinical.form.logic.form.EnrollmentProgressResponse
import enrollment.model2.EnrollmentProgress
import enrollment.response.EnrollmentConfigResponse
import enrollment.response.EnrollmentPostResponse
import enrollment.response.NavigationResponse

/** The step a response names; null when its type or key is missing. */
fun NavigationResponse.toRangeOrNull(): Navigation? {
    val stepType = type ?: return null
    val stepKey = key ?: return null
    return Navigation(stepType, stepKey)
}

internal fun EnrollmentProgressResponse.toProgressUi(): EnrollmentProgress {
    val current = current
    val total = total
    // The constructor takes total before current.
    return EnrollmentProgress(total, current)
}

/** A question's config as the screens show it: an option's text is its label, else its title. */
fun EnrollmentConfigResponse.toQuestionUi(): EnrollmentConfig = EnrollmentConfig(
    isRequired = required ?: false,
    title = title,
    options = options.orEmpty().map { EnrollmentOptionItem(it.value, it.label ?: it.title.orEmpty(), it.icon, it.description) },
    unit = unit
)

/** What a submitted step answers: the steps around it and whether the member is ready to onboard. */
fun EnrollmentPostResponse.toRulesUi(): EnrollmentNavigation = EnrollmentNavigation(
    previousStep = navigation.previousStep?.toRangeOrNull(),
    nextStep = navigation.nextStep?.toRangeOrNull(),
    readyToOnboard = metadata?.readyToOnboard ?: false
)
