/*
 * Turns the profile answer into the domain Profile. Measurements with a zero value become null,
 * and unit strings become selector units. Nested sections (insurance data and configs, program
 * summary, referral program, review journey) stay null when the answer lacks them; toPlanModel and
 * toSectionModel map the referral part. Values are copied field by field with no unit conversion.
 */
package app.game.ui2

import app.loki.ui2.BooleanUtils
import app.profile.Height
import app.profile.Insurance
import app.profile.InsuranceConfigs
import app.profile.InsuranceData
import app.profile.Payer
import app.profile.Profile
import app.profile.ProgramSummary
import app.profile.ReviewJourney
import app.profile.User
import app.profile.Weight
import app.profile2.ProfileResponse
import com.talratix.guarda.domain.form.SelectorWheelValues

// The profile answer (GET v2/profile) as the domain Profile; moved out of the DraraRoNavigation hub.
    fun ProfileResponse.toJourneyModel(): Profile {
        val user = this.user
        // The number is kept as sent and only its unit is mapped. For example, value 70 with unit
        // "imperial" becomes Height(70, FT), and a null height stays null.
        val height = user.height?.let {
            // A value of 0 counts as no height, and an unknown unit falls back to metric.
            if (it.value != 0) {
                Height(
                    it.value,
                    when (it.unit) {
                        "metric" -> SelectorWheelValues.CM
                        "imperial" -> SelectorWheelValues.FT
                        else -> SelectorWheelValues.CM
                    },
                )
            } else {
                null
            }
        }
        val weight = user.weight?.let {
            // A value of 0 counts as no weight, and an unknown unit falls back to metric.
            if (it.value != 0) {
                // Likewise, value 150 with unit "imperial" becomes Weight(150, LBS), and any other
                // unit string becomes KG.
                Weight(
                    it.value,
                    when (it.unit) {
                        "metric" -> SelectorWheelValues.KG
                        "imperial" -> SelectorWheelValues.LBS
                        else -> SelectorWheelValues.KG
                    },
                )
            } else {
                null
            }
        }
        // Profile and User take their arguments by position, so this order must follow their
        // constructors; swapping two String fields would still compile.
        return Profile(
            User(
                user.preferredName,
                user.firstName,
                user.lastName,
                user.signupDate,
                user.picture,
                user.email,
                user.countryCode,
                user.phoneNumber,
                user.address,
                user.address2,
                user.city,
                user.state,
                user.zipCode,
                user.pronoun,
                user.race,
                user.educationLevel,
                user.employmentStatus,
                user.currentJob,
                height,
                weight,
                user.countries,
                user.pronounOptions,
                user.raceOptions,
                user.educationLevelOptions,
                user.employmentStatusOptions,
            ),
            Insurance(
                data = insurance.data?.let {
                    // Missing insurance data gives null data, and a missing payer inside it gives
                    // a null payer. The configured payers are copied into a new ArrayList.
                    InsuranceData(
                        payer = it.payer?.let { payer -> Payer(payer.key, payer.name) },
                        insuranceNumber = it.insuranceNumber,
                    )
                },
                configs = insurance.configs?.let { configs ->
                    InsuranceConfigs(
                        payers = ArrayList(configs.payers.map { Payer(it.key, it.name) }),
                    )
                },
            ),
            user.programSummary?.let { programSummary ->
                ProgramSummary(
                    isBlocked = BooleanUtils.isTrue(programSummary.isBlocked),
                    isVisible = BooleanUtils.orFalse(programSummary.isVisible),
                )
            },
            user.referralProgram?.let { toPlanModel(it) },
            reviewJourney?.let {
                // Only the review journey's unit and title are carried over.
                ReviewJourney(
                    unit = it.unit,
                    title = it.title,
                )
            },
        )
    }
