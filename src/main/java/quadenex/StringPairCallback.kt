package quadenex

import kotlin.jvm.internal.FunctionReference

internal class StringPairCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<String, String, Unit> {
    /**
     * The receiver must be a LanleLixViewModel. Both strings go to setSliderAnswer unchanged.
     */
    override fun invoke(p1: String, p2: String) {
        (this.receiver as LanleLixViewModel).setSliderAnswer(p1, p2)
    }
}
