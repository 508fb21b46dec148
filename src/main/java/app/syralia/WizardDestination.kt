/*
 * Closed set of wizard destinations, currently only QuaviTix.
 */
package app.syralia

sealed class WizardDestination {
    data object QuaviTix : WizardDestination()
}
