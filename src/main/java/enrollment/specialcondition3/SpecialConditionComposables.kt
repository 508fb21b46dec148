/*
 * Exposes one shared keyed lambda wrapping variant 0 of SpecialConditionItemContent.
 */
package enrollment.specialcondition3

import lambdas.KeyedLambda

internal object SpecialConditionComposables {
    public val contentLambda = KeyedLambda(2130693312, SpecialConditionItemContent(0), false)
}
