package settings

/**
 * The strength scale the pod's pressure is normalized against in strength exercises: the top
 * level (strengthMultiplier levels of strengthRange grams each). Like the game's track layout
 * without a level config, it is one level of 1 gram until a level config sets it.
 */
object PressureConstants {
    var strengthMultiplier: Int = 1
    var strengthRange: Int = 1
}
