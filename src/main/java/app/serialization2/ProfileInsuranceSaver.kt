/*
 * Collects subclass and serializer pairs for one base class, then copies them into a module's two
 * per-base maps, one keyed by class and one by serial name. registerSubclass only appends to a
 * list, so duplicates are not checked until registerSerializers runs. That method checks each pair
 * against what the module already holds before writing it. A pair equal to an existing entry is
 * accepted again, while a conflicting one throws.
 */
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
 * Records subclass serializers (registerSubclass) and registers them into a module
 * (registerSerializers). The profile save moved to profile.usecases.SaveProfileInDatabaseUseCase.
 */
class ProfileInsuranceSaver {

    /**
     * Holds the base class given to the constructor, and registerSerializers casts it back to
     * KClass.
     */
    val scope: Any?
    val entries: Any

    constructor(baseClass: KClass<*>) {
        this.scope = baseClass
        this.entries = arrayListOf<Pair<KClass<*>, KSerializer<*>>>()
    }

    fun registerSerializers(module: CalibrationRepository) {
        for ((concreteClass, concreteSerializer) in entries as List<Pair<KClass<*>, KSerializer<out Any>>>) {
            val baseSerializersMap = module.baseClassSerializers
            val baseClass = this.scope as KClass<*>
            val serialName = concreteSerializer.descriptor.serialName

            // Both per-base maps are created on first use, so the module keeps empty maps for this
            // base even if a later check throws.
            val polyBase2Serializers = baseSerializersMap.getOrPut(baseClass) { hashMapOf() }
            val polyBase2NamedSerializers = module.baseClassNamedSerializers.getOrPut(baseClass) { hashMapOf() }

            val currentSerializer = polyBase2Serializers[concreteClass]
            // Registering the same class again with an equal serializer is allowed, but a
            // different serializer for that class throws.
            if (currentSerializer != null && currentSerializer != concreteSerializer) {
                throw SerializerAlreadyRegisteredException(
                    "Serializer for $concreteClass already registered in the scope of $baseClass"
                )
            }
            val previousSerializer = polyBase2NamedSerializers[serialName]
            if (previousSerializer != null && previousSerializer != concreteSerializer) {
                // Finds the class that owns the clashing serializer by identity, so the error
                // message can name both classes.
                val previousClass =
                    polyBase2Serializers.entries.firstOrNull { it.value === previousSerializer }?.key
                if (previousClass == null) {
                    error("Name $serialName is registered in the module but no Kotlin class is associated with it.")
                } else {
                    throw IllegalArgumentException(
                        "Multiple polymorphic serializers in a scope of '$baseClass' have the same serial name '$serialName': $concreteSerializer for '$concreteClass' and $previousSerializer for '$previousClass'"
                    )
                }
            }
            polyBase2Serializers[concreteClass] = concreteSerializer
            polyBase2NamedSerializers[serialName] = concreteSerializer
        }
    }

    fun registerSubclass(
        subclass: KClass<*>,
        serializer: KSerializer<out Any>
    ) {
        (entries as ArrayList<Pair<KClass<*>, KSerializer<out Any>>>).add(
            subclass to serializer
        )
    }
}
