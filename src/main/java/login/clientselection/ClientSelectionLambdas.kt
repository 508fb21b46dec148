package login.clientselection

internal object ClientSelectionLambdas {
    /**
     * Holds one shared instance, created when the object is first used.
     */
    val clientSelectionLambda = a1.i_2(-1096187073, ClientSelectionComposableLambda(0.toByte(), 0), false)
}
