/*
 * Reads the stored profile row, its insurance record and the payer list through a ProfileDao and
 * builds a domain Profile from them. The source is held untyped and cast when used, and
 * loadProfile needs it to be a ProfileDao. Each lookup feeds the next: the profile's email finds
 * the insurance record, and the insurance id finds the payers. Height, weight and countries are
 * stored as JSON strings and parsed with Gson when the Profile is built.
 */
package profile.usecases

import app.insurance.ProfileDao
import app.model3.Country
import app.model3.Option
import app.profile.Height
import app.profile.Insurance
import app.profile.InsuranceConfigs
import app.profile.InsuranceData
import app.profile.Payer
import app.profile.Profile
import app.profile.User
import app.profile.Weight
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first

/**
 * Each method casts source to a different type, so a given source only works with the methods
 * whose cast it satisfies; any other call throws ClassCastException. The other jobs R8 merged into
 * this class stand in ProfileLoaderOtherJobs.
 */
class ProfileLoader(
    private val source: Any,
    private val type: Int
) {
    /** The source under the name AssignBadgeManager reads it by (its badges DAO). */
    val dao: Any get() = source


    /**
     * Suspends until the database flow emits, and builds the result from that one snapshot.
     */
    suspend fun loadProfile(): Profile {
        val dao = source as ProfileDao
        // Only the first emission is used, so later database changes are not seen; a null row
        // throws NullPointerException through the !! operator.
        val profile = dao.getDatabase().first()!!
        val insurance = dao.getInsurance(profile.email)
        // Payers are looked up only when an insurance record exists. With none, both insurance
        // data and configs end up null, giving Insurance(null, null).
        val payers = insurance?.let { dao.getProfile(it.id) }

        // Gson returns null for a null JSON column and throws JsonSyntaxException for a malformed
        // one, and that exception leaves this method unhandled.
        return Profile(
            user = User(
                preferredName = profile.preferredName,
                firstName = profile.firstName,
                lastName = profile.lastName,
                signupDate = profile.signupDate,
                picture = profile.picture,
                email = profile.email,
                countryCode = profile.countryCode,
                phoneNumber = profile.phoneNumber,
                address = profile.address,
                address2 = profile.addressTwo,
                city = profile.city,
                state = profile.state,
                zipCode = profile.zipCode,
                pronoun = profile.pronoun,
                race = profile.race,
                educationLevel = profile.educationLevel,
                employmentStatus = profile.employmentStatus,
                currentJob = profile.currentJob,
                height = Gson().fromJson<Height>(profile.height, object : TypeToken<Height>() {}.type),
                weight = Gson().fromJson<Weight>(profile.weight, object : TypeToken<Weight>() {}.type),
                countries = Gson().fromJson<List<Country>>(profile.countries, object : TypeToken<List<Country>>() {}.type),
                pronounOptions = profile.pronounOptions,
                raceOptions = profile.raceOptions,
                educationLevelOptions = profile.educationLevelOptions,
                employmentStatusOptions = profile.employmentStatusOptions
            ),
            insurance = Insurance(
                data = insurance?.let {
                    // A Payer is built only when both payerKey and payerName are non-null. If
                    // either is missing, payer is null while insuranceNumber is still kept.
                    InsuranceData(
                        payer = if (insurance.payerKey != null && insurance.payerName != null) {
                            Payer(
                                insurance.payerKey,
                                insurance.payerName
                            )
                        } else {
                            null
                        },
                        insuranceNumber = insurance.insuranceNumber
                    )
                },
                configs = payers?.let { list ->
                    InsuranceConfigs(ArrayList(list.map { Payer(it.key, it.name) }))
                }
            )
        )
    }
}
