package annotations

import app.builtins.BuiltInNames
import app.actions2.DescriptorResolutionContext
import app.storage.getValue
import app.structure.AnnotationDescriptorModel
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

class LazyAnnotationDescriptor(
    annotation: AnnotationDescriptorModel,
    c: DescriptorResolutionContext
) : AbstractAnnotationDescriptor(c, annotation, BuiltInNames.AnnotationNames.lazyAnnotation) {

    /**
     * The argument map is delegated to a storage-manager value built by LazyArgumentsFunction with
     * id 0, which is given this descriptor.
     */
    override val allValueArguments: Map<Name, ConstantValue<*>> by c.components.storageManager.createLazyValue(LazyArgumentsFunction(this, 0))
}
