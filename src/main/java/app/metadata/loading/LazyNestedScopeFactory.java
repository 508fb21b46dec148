/*
 * Builds a PropertyDefaultValueSupplier for one property proto when invoked and wraps it in a
 * LockBasedStorageManager.f_2 bound to the context's storage manager. Each call creates a new
 * wrapper.
 */
package app.metadata.loading;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class LazyNestedScopeFactory implements Function0 {
    public final AnnotationContext annotationContext;
    public final kotlin.reflect.jvm.internal.impl.metadata.h_2 proto;
    public final reflect.lambdas.D_2 property;

    public LazyNestedScopeFactory(AnnotationContext annotationContext, kotlin.reflect.jvm.internal.impl.metadata.h_2 proto, reflect.lambdas.D_2 property) {
        this.annotationContext = annotationContext;
        this.proto = proto;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        LockBasedStorageManager manager = this.annotationContext.deserializationContext.components.storageManager;

        // The supplier receives the same three captured values this object was built with.
        PropertyDefaultValueSupplier value = new PropertyDefaultValueSupplier(this.annotationContext, this.proto, this.property);
        return new LockBasedStorageManager.f_2<>(manager, value);
    }
}
