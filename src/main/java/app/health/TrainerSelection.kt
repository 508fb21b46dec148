/*
 * Turns a generic enrollment response into the trainer-selection model. The trainer list comes
 * from the response's configs, the trainer already chosen comes from its data, and navigation and
 * progress are converted by the session-setup helpers. If configs, options or trainers is null,
 * the result has an empty trainer list and no error is raised.
 */
package app.health

import enrollment.response.EnrollmentResponse
import enrollment4.TrainerConfigV2Response
import enrollment4.TrainerResponse
import sessionsetup.toProgressUi
import sessionsetup.toNavigationOrNull
import trainer2.EnrollmentTrainers
import trainer2.PersonalTrainer

/**
 * Trainers map one to one and keep their order. If a trainer's onboarding information is missing,
 * its list fields become emptyList() and its biographies and image stay null. If its configuration
 * is missing, the three video URLs become an empty string and the two photos stay null.
 */
internal fun EnrollmentResponse<*, *>.toEnrollmentProgress(): EnrollmentTrainers {
    // A safe cast is not used, so a non-null value of another type throws ClassCastException.
    val dataResponse = data as TrainerResponse?
    val personalTrainers =
        (configs as TrainerConfigV2Response?)
            ?.options
            ?.trainers
            ?.map { trainer ->
                PersonalTrainer(
                    id = trainer.id,
                    firstName = trainer.firstName,
                    lastName = trainer.lastName,
                    shortBiography = trainer.onboardingInformation?.profileDescription,
                    biography = trainer.onboardingInformation?.about,
                    image = trainer.onboardingInformation?.photo,
                    interests = trainer.onboardingInformation?.specialInterests ?: emptyList(),
                    strengths = trainer.onboardingInformation?.specialities ?: emptyList(),
                    videoIntroduction = trainer.configuration?.videoUrlTrainerIntroduction ?: "",
                    videoHype = trainer.configuration?.videoUrlTrainerHype ?: "",
                    videoSelected = trainer.configuration?.videoUrlTrainerSelected ?: "",
                    selectionImage = trainer.configuration?.trainerSelectionPhoto,
                    thumbnailImage = trainer.configuration?.trainerThumbnailPhoto,
                    certifications = trainer.onboardingInformation?.educationAndCertifications ?: emptyList(),
                )
            } ?: emptyList()
    // trainerId is null when data is null. previousStep is null when there is no navigation or
    // when toNavigationOrNull gives none.
    return EnrollmentTrainers(
        version = version,
        trainerId = dataResponse?.trainerId,
        data = personalTrainers,
        previousStep = navigation?.previousStep?.toNavigationOrNull(),
        progress = progress?.toProgressUi(),
    )
}
