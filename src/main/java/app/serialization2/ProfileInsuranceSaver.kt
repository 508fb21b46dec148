package app.serialization2

import app.insurance.ProfileDao
import app.profile.Profile
import app.share.ToStringHolder
import com.google.gson.Gson
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsurancePayerEntity
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * The constructor decides which methods work. The KClass constructor supports registerSubclass and
 * registerSerializers; the DAO constructor supports saveProfile. Any other call fails with a
 * ClassCastException.
 */
class ProfileInsuranceSaver {

    val scope: Any?
    val entries: Any

    constructor(baseClass: KClass<*>) {
        this.scope = baseClass
        this.entries = arrayListOf<Pair<KClass<*>, KSerializer<*>>>()
    }

    constructor(profileDao: ProfileDao?, uuidGenerator: ToStringHolder) {
        this.scope = profileDao
        this.entries = uuidGenerator
    }

    suspend fun saveProfile(profile: Profile) {
        // Also throws if the DAO passed to the constructor was null.
        val scope = scope as ProfileDao
        val uuidGenerator = entries as ToStringHolder
        val profileEntity = profile.user.let {
            // Height, weight and countries are stored as JSON text. Missing countries become "[]",
            // and missing option lists become empty lists.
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
                address2 = it.address2,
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
                countries = Gson().toJson(profile.user.countries ?: emptyList()),
                pronounOptions = profile.user.pronounOptions ?: emptyList(),
                raceOptions = profile.user.raceOptions ?: emptyList(),
                educationLevelOptions = profile.user.educationLevelOptions ?: emptyList(),
                employmentStatusOptions = profile.user.employmentStatusOptions ?: emptyList()
            )
        }
        // The profile row is written before any insurance rows; those rows carry its email.
        scope.insertProfile(profileEntity)

        val insuranceConfigs = profile.insurance.configs
        // Without configs, no insurance or payer rows are written, even when insurance data is
        // present.
        if (insuranceConfigs != null) {
            // One new id per save is shared by the insurance row and every payer row.
            val insuranceId = uuidGenerator.toStringValue()
            val insuranceEntity = InsuranceEntity(
                id = insuranceId,
                profileEmail = profile.user.email,
                insurancePayerId = profile.insurance.data?.payer?.key,
                insurancePayerName = profile.insurance.data?.payer?.name,
                insuranceNumber = profile.insurance.data?.insuranceNumber
            )
            val payers = insuranceConfigs.payers.map {
                InsurancePayerEntity(
                    payerId = it.key,
                    insuranceId = insuranceId,
                    payerName = it.name
                )
            }
            scope.saveInsuranceInfo(insuranceEntity, payers)
        }
    }

    fun registerSerializers(module: CalibrationRepository) {
        for ((concreteClass, concreteSerializer) in entries as List<Pair<KClass<*>, KSerializer<out Any>>>) {
            val baseSerializersMap = module.baseClassSerializers
            val baseClass = this.scope as KClass<*>
            val serialName = concreteSerializer.descriptor.serialName

            val polyBase2Serializers = baseSerializersMap.getOrPut(baseClass) { hashMapOf() }
            val polyBase2NamedSerializers = module.baseClassNamedSerializers.getOrPut(baseClass) { hashMapOf() }

            val currentSerializer = polyBase2Serializers[concreteClass]
            // Registering the same serializer again for a class is accepted; a different one
            // throws.
            if (currentSerializer != null && currentSerializer != concreteSerializer) {
                throw SerializerAlreadyRegisteredException(
                    "Serializer for $concreteClass already registered in the scope of $baseClass"
                )
            }
            val previousSerializer = polyBase2NamedSerializers[serialName]
            if (previousSerializer != null && previousSerializer != concreteSerializer) {
                // The owning class is found by serializer identity.
                val previousClass =
                    polyBase2Serializers.entries.firstOrNull { it.value === previousSerializer }?.key
                if (previousClass == null) {
                    // The name is mapped but no class holds that serializer, so the two maps
                    // disagree; error() throws IllegalStateException.
                    error("Name $serialName is registered in the module but no Kotlin class is associated with it.")
                } else {
                    throw IllegalArgumentException(
                        "Multiple polymorphic serializers in a scope of '$baseClass' have the same serial name '$serialName': $concreteSerializer for '$concreteClass' and $previousSerializer for '$previousClass'"
                    )
                }
            }
            // Both maps are written only after both checks pass. A failing entry leaves entries
            // from earlier iterations registered.
            polyBase2Serializers[concreteClass] = concreteSerializer
            polyBase2NamedSerializers[serialName] = concreteSerializer
        }
    }

    /**
     * Only records the pair. Duplicates and conflicts are detected later, in registerSerializers.
     */
    fun registerSubclass(
        subclass: KClass<*>,
        serializer: KSerializer<out Any>
    ) {
        (entries as ArrayList<Pair<KClass<*>, KSerializer<out Any>>>).add(
            subclass to serializer
        )
    }
}
