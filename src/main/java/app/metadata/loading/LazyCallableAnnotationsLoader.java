/*
 * Loads the annotations of a callable proto for the stored AnnotatedCallableKind when invoked,
 * finding class data through the annotation context and the context's type table. Without class
 * data it returns TJ.w_2.a.
 */
package app.metadata.loading;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public final class LazyCallableAnnotationsLoader implements Function0 {
    public final AnnotationContext annotationContext;
    public final kotlin.reflect.jvm.internal.impl.protobuf.p_2 proto;
    public final AnnotatedCallableKind kind;

    public LazyCallableAnnotationsLoader(AnnotationContext annotationContext, kotlin.reflect.jvm.internal.impl.protobuf.p_2 proto, AnnotatedCallableKind kind) {
        this.annotationContext = annotationContext;
        this.proto = proto;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AnnotationContext annotationContext = this.annotationContext;
        DeserializationContext context = annotationContext.deserializationContext;
        Object result = null;
        ClassData classData = annotationContext.findClassData(context.typeTable);
        if (classData != null) {
            // The loader's list is returned as is, without the TJ.u_2.Y0 step the other annotation
            // loaders here apply.
            List<xK.b_2> annotations = context.components.annotationLoader.loadCallableAnnotations(classData, proto, kind);
            result = annotations;
        }
        // Any null result, including the one left when findClassData returns null, is replaced by
        // TJ.w_2.a.
        return result == null ? TJ.w_2.a : result;
    }
}
