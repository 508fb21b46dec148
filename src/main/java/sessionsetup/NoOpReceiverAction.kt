/*
 * Provides one shared receiver action that ignores its ComposeContext, for callers that need a
 * do-nothing lambda.
 */
package sessionsetup

class NoOpReceiverAction : Function1<ComposeContext, Unit> {

    override fun invoke(p1: ComposeContext) {
        // no-op
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpReceiverAction()
    }
}
