/*
 * Produces one of two lazily built values selected by kind. Kind 0 deserializes a ProtoBuf$Type
 * with the context's annotation loader and name resolver; any other kind creates a new abstract
 * interface class descriptor. source and extra hold different types for each kind, so the
 * constructor arguments must match the kind or invoke fails on a cast.
 */
package app.metadata.loading;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class LazyTypeLoader implements Function0 {
    public final int kind;
    public final Object source;
    public final Object extra;

    /**
     * For kind 0, source is a ContextHolder and extra a ProtoBuf$Type; for any other kind, source
     * is a builtins.jvm.f_2 and extra a LockBasedStorageManager.
     */
    public LazyTypeLoader(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ContextHolder holder = (ContextHolder) source;
                    ProtoBuf$Type proto = (ProtoBuf$Type) extra;

                    DeserializationContext context = holder.context;
                    AnnotationLoader loader = context.components.annotationLoader;
                    OK.d_2 resolver = context.nameResolver;

                    return loader.deserializeType(proto, resolver);
                }
            default:
                {
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2 factory = (kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2) source;
                    LockBasedStorageManager storageManager = (LockBasedStorageManager) extra;

                    zK.D_2 owner;
                    // Java evaluates arguments left to right, so owner is assigned factory.a
                    // inside the first argument before owner.g.e() is read in the fifth.
                    zK.n_2 classDescriptor = new zK.n_2(factory.b.invoke(owner = factory.a), kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2.g,
                            Modality.ABSTRACT, ClassKind.INTERFACE, BK.e_2.p(owner.g.e()), storageManager);
                    // H0 is called right after construction with an a_2 built on the same storage
                    // manager and descriptor; each invoke builds a fresh descriptor.
                    classDescriptor.H0(new kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2(storageManager, classDescriptor), TJ.y_2.a, null);

                    return classDescriptor;
                }
        }
    }
}
