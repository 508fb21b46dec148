package signup.compose

import app.ui.lambdas.ContentLambda

/**
 * Holds a single shared content lambda, reused as the insurance list's first item.
 */
object InsuranceComposables {
    val composableLambda = ContentLambda(2)

}
