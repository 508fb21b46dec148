package annotations

import app.builtins.BuiltInNames
import app.actions2.DescriptorResolutionContext
import app.storage.getValue
import app.structure.AnnotationDescriptorModel
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

/**
 * Unlike the other lazy descriptors, this one accepts a null annotation model.
 */
class DeferredAnnotationDescriptor(
    annotation: AnnotationDescriptorModel?,
    c: DescriptorResolutionContext
) : AbstractAnnotationDescriptor(c, annotation, BuiltInNames.AnnotationNames.deferredAnnotation) {

    /**
     * The argument map is delegated to a value that the storage manager creates from Program.
     */
    override val allValueArguments: Map<Name, ConstantValue<*>> by c.components.storageManager.createLazyValue(Program)
}
