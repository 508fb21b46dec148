package annotations

import app.builtins.BuiltInNames
import app.actions2.DescriptorResolutionContext
import app.storage.getValue
import app.structure.AnnotationDescriptorModel
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

class LazyTypedAnnotationDescriptor(
    annotation: AnnotationDescriptorModel,
    c: DescriptorResolutionContext
) : AbstractAnnotationDescriptor(c, annotation, BuiltInNames.AnnotationNames.lazyTypedAnnotation) {

    /**
     * Same as the untyped descriptor, but the map holds ConstantValue<Any> and comes from
     * LazyTypedArgumentsFunction with id 0.
     */
    override val allValueArguments: Map<Name, ConstantValue<Any>> by c.components.storageManager.createLazyValue(LazyTypedArgumentsFunction(this, 0))
}
