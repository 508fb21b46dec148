package pelvic.profile.questions

import login.clientselection.UtilityLambda

// Shared composable lambda instance for the questions screen.
public object QuestionsStyles {
    /**
     * A single shared instance, so every use gets the same object rather than a new one.
     */
    public val styles: a1.i_2 = a1.i_2(781495892, UtilityLambda(0, 1), false)
}
