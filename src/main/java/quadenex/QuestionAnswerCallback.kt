/*
 * Turns a four-argument function reference into a text entry on the receiver's form controller,
 * passing question id, text, answered flag and optional question type by name. The receiver must
 * be a LanleLixViewModel or the cast throws, and a null controller makes the call do nothing.
 */
package quadenex

import com.talratix.guarda.clinical.form.logic.QuestionType
import kotlin.jvm.internal.FunctionReference

/** Forwards an answer to the form controller, when there is one. */
internal class QuestionAnswerCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function4<String, String, Boolean, QuestionType?, Unit> {
    override fun invoke(p1: String, p2: String, p3: Boolean, p4: QuestionType?) {
        (this.receiver as LanleLixViewModel)
            .getFormController()?.enterText(
                questionId = p1,
                text = p2,
                answered = p3,
                questionType = p4
            )
    }
}
