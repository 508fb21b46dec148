package app.common

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/**
 * The route of class [route] read back from a destination's saved state; [typeMap] gives the
 * navigation types of its arguments that are classes of the app (keyed by their class).
 */
fun <T : Any> SavedStateHandle.routeToSavedState(route: KClass<T>, typeMap: Map<KClass<*>, NavType<*>>): T =
    toRoute(route, typeMap.entries.associate { (kClass, navType) -> classType(kClass) to navType })

/** The non-null type of [kClass], with no type arguments. */
fun classType(kClass: KClass<*>): KType = object : KType {
    override val classifier = kClass
    override val arguments: List<KTypeProjection> = emptyList()
    override val isMarkedNullable = false
    override val annotations: List<Annotation> = emptyList()
    override fun equals(other: Any?) = other is KType && other.classifier == kClass && other.arguments.isEmpty() && !other.isMarkedNullable
    override fun hashCode() = kClass.hashCode()
}
