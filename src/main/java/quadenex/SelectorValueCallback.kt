package quadenex

import com.talratix.guarda.domain.form.SelectorWheelValues
import kotlin.jvm.internal.FunctionReference

internal class SelectorValueCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function3<String, String, SelectorWheelValues?, Unit> {
    /**
     * The receiver must be a LanleLixViewModel. Selector values may be null and are passed on
     * unchanged.
     */
    override fun invoke(p1: String, p2: String, p3: SelectorWheelValues?) {
        (this.receiver as LanleLixViewModel).setWheelAnswer(p1, p2, p3)
    }
}
