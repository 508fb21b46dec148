package app.metadata.loading;

public interface ClassDescriptorResolver {
    /**
     * Looks up the class for the given class id.
     */
    ClassDescriptor findClassDescriptor(kotlin.reflect.jvm.internal.impl.name.b_2 classId);
}
