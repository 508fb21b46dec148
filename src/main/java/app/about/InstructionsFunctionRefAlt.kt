/*
 * Lets showInstructions be passed wherever a String-to-Unit function is expected.
 */
package app.about

class InstructionsFunctionRefAlt(private val receiver: AboutViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.showInstructions(p1)
    }

}
