package app.language.picker

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import reflection.ValueParameter

/** Lambdas chosen by [kind]: list item content types (0, 1) and a parameter's type lookup (any other kind). */
internal class ParamTypeLambda(
    private val source: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds 0 and 1 act the same: they index the list, which throws on an out-of-range index, and
     * always return null.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val index = (value as Number).toInt()
            val items = source as List<*>
            items[index]
            // No content type for the item.
            null
        }

        1 -> {
            val index = (value as Number).toInt()
            val items = source as List<*>
            items[index]
            // No content type for the item.
            null
        }

        else -> {
            val valueCallableMemberDescriptor = value as CallableMemberDescriptor
            val paramDescr = source as ValueParameter
            // Returns the type of the parameter at paramDescr's index; a value of the wrong type
            // throws ClassCastException.
            val valueType = valueCallableMemberDescriptor.g()[paramDescr.getIndex()].getType()
            valueType
        }
    }
}
