/*
 * Supplies the annotations of a proto element on demand. It locates class data through the
 * annotation context and the context's type table, asks the annotation loader for property or
 * general annotations depending on isProperty, and passes the list through TJ.u_2.Y0. When no
 * class data is found it returns TJ.w_2.a instead of null.
 */
package app.metadata.loading;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyAnnotationsLoader implements Function0 {
    public final AnnotationContext annotationContext;
    public final boolean isProperty;
    public final kotlin.reflect.jvm.internal.impl.metadata.h_2 proto;

    public LazyAnnotationsLoader(AnnotationContext annotationContext, boolean isProperty, kotlin.reflect.jvm.internal.impl.metadata.h_2 proto) {
        this.annotationContext = annotationContext;
        this.isProperty = isProperty;
        this.proto = proto;
    }

    @Override
    public final Object invoke() {
        AnnotationContext annotations = this.annotationContext;
        DeserializationContext context = annotations.deserializationContext;

        wK.f_2 typeTable = context.typeTable;
        AnnotationLoader loader = context.components.annotationLoader;

        List result;
        ClassData classData = annotations.findClassData(typeTable);

        // A null from findClassData skips loading entirely instead of failing.
        if (classData != null) {
            boolean isProperty = this.isProperty;
            kotlin.reflect.jvm.internal.impl.metadata.h_2 proto = this.proto;
            // true selects loadPropertyAnnotations, and false selects loadAnnotations for the same
            // proto.
            if (isProperty) {
                result = TJ.u_2.Y0(loader.loadPropertyAnnotations(classData, proto));
            } else {
                result = TJ.u_2.Y0(loader.loadAnnotations(classData, proto));
            }
        } else {
            result = null;
        }

        return result == null ? TJ.w_2.a : result;
    }
}
