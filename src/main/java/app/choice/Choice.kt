/*
 * Closed set of six option singletons, so when-expressions over Choice can be exhaustive.
 */
package app.choice

sealed interface Choice {
    data object OptionOne : Choice
    data object OptionTwo : Choice
    data object OptionThree : Choice
    data object OptionFour : Choice
    data object OptionFive : Choice
    data object OptionSix : Choice
}
