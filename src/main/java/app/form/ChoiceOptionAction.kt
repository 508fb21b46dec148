/*
 * Acts as a one-argument callback whose behaviour depends on kind. With kind 0 it is a lazy-list
 * content-type lambda: it reads the option at the given index (an out-of-range index throws) and
 * yields null. With any other kind it configures a signature FunctionBuilder, adding two
 * parameters and a return type that share one signature string.
 */
package app.form

import signatures.PredefinedQualifiers
import signatures.SignatureEnhancementBuilder
import signatures.TypeQualifiers

class ChoiceOptionAction(
    private val payload: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Content type of an option row: touches the option, no type
                val index = (arg as Number).toInt()

                (payload as List<*>).get(index)

                return null
            }

            else -> {
                val signature = payload as String
                val receiver = arg as SignatureEnhancementBuilder.ClassBuilder.FunctionBuilder
                receiver.parameter(signature, arrayOf<TypeQualifiers>(PredefinedQualifiers.parameterQualifiers))
                receiver.parameter(signature, arrayOf<TypeQualifiers>(PredefinedQualifiers.parameterQualifiers))
                receiver.returns(signature, PredefinedQualifiers.returnQualifiers)
                return Unit
            }
        }
    }
}
