/*
 * Loads the annotations of a property's backing field when invoked. It passes the captured class
 * data, proto, callable kind, index and property proto to the annotation loader and runs the
 * result through TJ.u_2.Y0.
 */
package app.metadata.loading;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public final class LazyPropertyAnnotationsLoader implements Function0 {
    public final AnnotationContext annotationContext;
    /**
     * Supplied by the caller, not looked up, so unlike the other annotation loaders there is no
     * findClassData step and no TJ.w_2.a fallback.
     */
    public final ClassData classData;
    public final kotlin.reflect.jvm.internal.impl.protobuf.p_2 proto;
    public final AnnotatedCallableKind kind;
    /**
     * Forwarded unchanged to loadPropertyBackingFieldAnnotations.
     */
    public final int index;
    public final kotlin.reflect.jvm.internal.impl.metadata.l_2 propertyProto;

    public LazyPropertyAnnotationsLoader(AnnotationContext annotationContext, ClassData classData, kotlin.reflect.jvm.internal.impl.protobuf.p_2 proto, AnnotatedCallableKind kind, int index, kotlin.reflect.jvm.internal.impl.metadata.l_2 propertyProto) {
        this.annotationContext = annotationContext;
        this.classData = classData;
        this.proto = proto;
        this.kind = kind;
        this.index = index;
        this.propertyProto = propertyProto;
    }

    @Override
    public final Object invoke() {
        DeserializationContext context = this.annotationContext.deserializationContext;
        return TJ.u_2.Y0(context.components.annotationLoader.loadPropertyBackingFieldAnnotations(classData, proto, kind, index, propertyProto));
    }
}
