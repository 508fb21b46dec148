package app.onboarding8

import app.wearable.firmware.FirmwareUpdateServiceCodes

internal suspend fun precisionCareOnboardingCoroutine(
    request: FirmwareUpdateServiceCodes
): Any? {
    // Throws ClassCastException when endpoints is not a CalibrationRepository.
    val endpoint: CalibrationRepository = request.endpoints as CalibrationRepository

    val response = endpoint.load()

    return response
}
