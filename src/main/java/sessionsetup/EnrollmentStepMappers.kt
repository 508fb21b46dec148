package sessionsetup

import app.enrollment6.EnrollmentConfig
import app.enrollment6.EnrollmentNavigation
import app.enrollment6.EnrollmentOptionItem
import app.enrollment6.Navigation
import com.talratix.guarda.clinical.form.logic.form.EnrollmentProgressResponse
import enrollment.model2.EnrollmentProgress
import enrollment.response.EnrollmentConfigResponse
import enrollment.response.EnrollmentPostResponse
import enrollment.response.EnrollmentResponse
import app.wearable.model.EnrollmentWearable
import app.wearable.model.WearableBrand
import app.wearable.model.WearableModel
import app.wearable.model.WelreRel
import app.wearables.CustomWearablesConfigsResponse
import app.wearables.WearableConfigResponse
import enrollment.response.NavigationResponse

/** The step a response names; null when its type or key is missing. */
fun NavigationResponse.toNavigationOrNull(): Navigation? {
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
fun EnrollmentPostResponse.toNavigationUi(): EnrollmentNavigation = EnrollmentNavigation(
    previousStep = navigation.previousStep?.toNavigationOrNull(),
    nextStep = navigation.nextStep?.toNavigationOrNull(),
    readyToOnboard = metadata?.readyToOnboard ?: false
)

/**
 * The wearable step's brands as the brand screen lists them: a device of type "common" goes on the
 * first list, the rest on the other; this list names no compatibility, so its models are compatible.
 */
fun EnrollmentResponse<Any, WearableConfigResponse>.toFormUi(): EnrollmentWearable {
    val brands = configs?.options?.devices.orEmpty().map { device ->
        device.type to WearableBrand(device.brand, device.icon, device.brand, true,
            device.models.mapTo(mutableListOf()) { WearableModel(it, true) })
    }
    return EnrollmentWearable(
        version = version,
        data = WelreRel(
            brands.filter { it.first == "common" }.mapTo(mutableListOf()) { it.second },
            brands.filter { it.first != "common" }.mapTo(mutableListOf()) { it.second }
        ),
        previousStep = navigation?.previousStep?.toNavigationOrNull(),
        progress = progress?.toProgressUi()
    )
}

/** The custom-wearables step's brands: the Android options' brands, each with its own compatibility. */
fun EnrollmentResponse<Any, CustomWearablesConfigsResponse>.toAndroidFormUi(): EnrollmentWearable {
    val brands = configs?.wearables?.options.orEmpty().filter { it.os == "android" }.flatMap { it.brands }.mapTo(mutableListOf()) { brand ->
        WearableBrand(brand.key, brand.icon, brand.key, brand.compatible,
            brand.models.orEmpty().mapTo(mutableListOf()) { WearableModel(it.key, it.compatible) })
    }
    return EnrollmentWearable(
        version = version,
        data = WelreRel(brands, mutableListOf()),
        previousStep = navigation?.previousStep?.toNavigationOrNull(),
        progress = progress?.toProgressUi()
    )
}
