/*
 * Turns an integer index into a value in one of two ways chosen by kind. Kind 0 resolves the index
 * through a deserialization context's name resolver into a class id and then into a class; any
 * other kind indexes into a stored list. The input must be a Number, which is narrowed to int.
 */
package app.metadata.loading;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class ClassIdLookup implements Function1 {
    public final int kind;
    public final Object source;

    public ClassIdLookup(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    ContextHolder holder = (ContextHolder) source;
                    int index = ((Number) value).intValue();
                    DeserializationContext context = holder.context;
                    OK.d_2 resolver = context.nameResolver;
                    DeserializationComponents components = context.components;
                    kotlin.reflect.jvm.internal.impl.name.b_2 classId = NameResolverUtils.toClassId(resolver, index);
                    // When classId.c is set, the class comes from components.resolveClass;
                    // otherwise wK.o.b is called with the module descriptor.
                    if (classId.c) {
                        return components.resolveClass(classId);
                    }
                    return wK.o.b(components.moduleDescriptor, classId);
                }
            default:
                {
                    int index = ((Number) value).intValue();
                    ((List) this.source).get(index);
                    return null;
                }
        }
    }
}
