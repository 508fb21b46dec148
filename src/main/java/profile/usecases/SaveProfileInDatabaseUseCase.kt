/*
 * Turns a fetched Profile into database rows and writes them through ProfileDao. invoke first
 * inserts the profile row, built from the user's fields. Gson turns height, weight and countries
 * into JSON, and a null countries list becomes an empty list first. Null option lists become empty
 * lists. Only when the insurance answer carries configs does it then save one insurance row and
 * one payer row per configured payer, all sharing one newly generated id.
 */
package profile.usecases

import app.insurance.ProfileDao
import app.profile.Profile
import app.share.ToStringHolder
import com.google.gson.Gson
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsurancePayerEntity

/**
 * Stores a fetched profile: the profile row, then (when the answer carries insurance configs) one
 * insurance row and its payer rows. The body moved here from the ProfileInsuranceSaver hub.
 */
class SaveProfileInDatabaseUseCase(
    private val profileDao: ProfileDao,
    private val uuidGenerator: ToStringHolder
) {

    suspend operator fun invoke(profile: Profile) {
        val scope = profileDao
        val profileEntity = profile.user.let {
            ProfileEntity(
                email = it.email,
                firstName = it.firstName,
                lastName = it.lastName,
                preferredName = it.preferredName,
                signupDate = it.signupDate,
                picture = it.picture,
                countryCode = it.countryCode,
                phoneNumber = it.phoneNumber,
                address = it.address,
                addressTwo = it.address2,
                city = it.city,
                state = it.state,
                zipCode = it.zipCode,
                pronoun = it.pronoun,
                race = it.race,
                educationLevel = it.educationLevel,
                employmentStatus = it.employmentStatus,
                currentJob = it.currentJob,
                height = Gson().toJson(profile.user.height),
                weight = Gson().toJson(profile.user.weight),
                countries = Gson().toJson(profile.user.countries ?: emptyList<Any>()),
                pronounOptions = profile.user.pronounOptions ?: emptyList(),
                raceOptions = profile.user.raceOptions ?: emptyList(),
                educationLevelOptions = profile.user.educationLevelOptions ?: emptyList(),
                employmentStatusOptions = profile.user.employmentStatusOptions ?: emptyList()
            )
        }
        // The profile row goes in before any insurance row; the insurance row points back to it
        // through the user's email.
        scope.insertProfile(profileEntity)

        val insuranceConfigs = profile.insurance.configs
        // With configs present, payer key, payer name and insurance number can still be null,
        // because insurance data is read with safe calls.
        if (insuranceConfigs != null) {
            // One id per call, shared by the insurance row and every payer row, is what links the
            // payers to that insurance.
            val insuranceId = uuidGenerator.toStringValue()
            val insuranceEntity = InsuranceEntity(
                id = insuranceId,
                profileId = profile.user.email,
                payerKey = profile.insurance.data?.payer?.key,
                payerName = profile.insurance.data?.payer?.name,
                insuranceNumber = profile.insurance.data?.insuranceNumber
            )
            val payers = insuranceConfigs.payers.map {
                InsurancePayerEntity(
                    key = it.key,
                    insuranceId = insuranceId,
                    name = it.name
                )
            }
            // An empty payer list still saves the insurance row, with no payer rows.
            scope.saveInsuranceInfo(insuranceEntity, ArrayList(payers))
        }
    }
}
