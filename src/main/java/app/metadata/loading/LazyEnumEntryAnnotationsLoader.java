/*
 * Loads the annotations of an enum entry proto for the stored AnnotatedCallableKind when invoked,
 * using class data found through the annotation context and type table. The loader's list passes
 * through TJ.u_2.Y0; with no class data the result is TJ.w_2.a.
 */
package app.metadata.loading;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public final class LazyEnumEntryAnnotationsLoader implements Function0 {
    public final AnnotationContext annotationContext;
    public final kotlin.reflect.jvm.internal.impl.protobuf.p_2 proto;
    public final AnnotatedCallableKind kind;

    public LazyEnumEntryAnnotationsLoader(AnnotationContext annotationContext, kotlin.reflect.jvm.internal.impl.protobuf.p_2 proto, AnnotatedCallableKind kind) {
        this.annotationContext = annotationContext;
        this.proto = proto;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AnnotationContext annotations = this.annotationContext;
        DeserializationContext context = annotations.deserializationContext;

        List result;
        ClassData classData = annotations.findClassData(context.typeTable);

        // Each invoke repeats findClassData and the load; nothing is cached in this object.
        if (classData != null) {
            result = TJ.u_2.Y0(context.components.annotationLoader.loadEnumEntryAnnotations(classData, this.proto, this.kind));
        } else {
            result = null;
        }

        return result == null ? TJ.w_2.a : result;
    }
}
