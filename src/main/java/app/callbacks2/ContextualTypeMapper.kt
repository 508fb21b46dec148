/*
 * Serves as a one-argument callback whose kind picks one of two unrelated jobs. Kind 0 changes a
 * matrix in place and returns Unit. Every other kind turns a type parameter into a descriptor, or
 * returns null. In both cases the captured target supplies the context and the argument is the
 * item to work on.
 */
package app.callbacks2

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import app.descriptors.TypeParameterDescriptor
import app.javamodel.TypeParameter
import app.resolve.ResolverContext
import app.resolve.TypeParameterContext
import app.util.SharedUtils

class ContextualTypeMapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Maps the given matrix from these coordinates into root coordinates.
        0 -> {
            val matrix = p1 as Matrix
            val coordinates = target as LayoutCoordinates
            // Detached coordinates leave the matrix untouched.
            if (coordinates.isAttached) {
                SharedUtils.findRootCoordinates(coordinates).transformFrom(coordinates, matrix)
            }
            Unit
        }
        // Resolves a type parameter known to this context; null for unknown ones.
        else -> {
            val resolver = target as TypeParameterContext
            val typeParameter = p1 as TypeParameter
            val indices = resolver.typeParameterIndices
            val owner = resolver.owner
            val index = indices[typeParameter] as Int?
            if (index != null) {
                val context = resolver.context
                val childContext = SharedUtils.withAnnotations(
                    ResolverContext(context.components, resolver, context.defaultQualifiers),
                    owner.annotations,
                )
                // Positions continue after the context's offset: with indexOffset 2 and index 1,
                // the descriptor gets position 3.
                val position = resolver.indexOffset + index
                TypeParameterDescriptor(childContext, typeParameter, position, owner)
            } else {
                null
            }
        }
    }
}
