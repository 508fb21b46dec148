/*
 * Holds typed extension descriptors for Kotlin metadata protobuf messages and hands each one to a
 * registry. The generics of each static field pair a containing message type with a value type.
 * Ten of them carry a List of ProtoBuf$Annotation, constructorFlags carries an Integer and
 * annotationArgumentValue carries a single argument value. The static block creates all of them
 * except constructorFlags, which is set at its declaration, and registerExtensions passes all
 * twelve to the given registry.
 */
package app.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.d_2;
import kotlin.reflect.jvm.internal.impl.metadata.e_2;
import kotlin.reflect.jvm.internal.impl.metadata.f_2;
import kotlin.reflect.jvm.internal.impl.metadata.l_2;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat$FieldType;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;

public final class ProtoAnnotationExtensions {
    /**
     * Uses field number 151 with wire type INT32. The declaration comes before the static block,
     * so this field is assigned first.
     */
    public static final h_2.f_2<f_2, Integer> constructorFlags = h_2.c(f_2.C, 0, null, 151, WireFormat$FieldType.INT32, Integer.class);
    public static final h_2.f_2<ProtoBuf$Class, List<ProtoBuf$Annotation>> classAnnotation;
    public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.b_2, List<ProtoBuf$Annotation>> constructorAnnotation;
    public static final h_2.f_2<e_2, List<ProtoBuf$Annotation>> enumEntryAnnotation;
    public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.h_2, List<ProtoBuf$Annotation>> propertyAnnotation;
    public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.h_2, List<ProtoBuf$Annotation>> propertyGetterAnnotation;
    public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.h_2, List<ProtoBuf$Annotation>> propertySetterAnnotation;
    public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.h_2, ProtoBuf$Annotation.Argument.Value> annotationArgumentValue;
    public static final h_2.f_2<d_2, List<ProtoBuf$Annotation>> functionAnnotation;
    public static final h_2.f_2<l_2, List<ProtoBuf$Annotation>> valueParameterAnnotation;
    public static final h_2.f_2<ProtoBuf$Type, List<ProtoBuf$Annotation>> typeAnnotation;
    public static final h_2.f_2<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> typeParameterAnnotation;

    static {
        ProtoBuf$Class classDefault = ProtoBuf$Class.o0;
        ProtoBuf$Annotation annotationDefault = ProtoBuf$Annotation.x;
        WireFormat$FieldType messageType = WireFormat$FieldType.MESSAGE;
        // Field number 150 is reused for class, constructor, enum entry, function, parameter, type
        // and type parameter. This works because protobuf extension numbers only need to be unique
        // within each extended message type.
        classAnnotation = h_2.b(classDefault, annotationDefault, 150, messageType, ProtoBuf$Annotation.class);
        constructorAnnotation = h_2.b(kotlin.reflect.jvm.internal.impl.metadata.b_2.B, annotationDefault, 150, messageType, ProtoBuf$Annotation.class);
        enumEntryAnnotation = h_2.b(e_2.Z, annotationDefault, 150, messageType, ProtoBuf$Annotation.class);
        kotlin.reflect.jvm.internal.impl.metadata.h_2 propertyDefault = kotlin.reflect.jvm.internal.impl.metadata.h_2.Z;
        // Property, getter and setter annotations extend the same property message, so they are
        // told apart only by field numbers 150, 152 and 153.
        propertyAnnotation = h_2.b(propertyDefault, annotationDefault, 150, messageType, ProtoBuf$Annotation.class);
        propertyGetterAnnotation = h_2.b(propertyDefault, annotationDefault, 152, messageType, ProtoBuf$Annotation.class);
        propertySetterAnnotation = h_2.b(propertyDefault, annotationDefault, 153, messageType, ProtoBuf$Annotation.class);
        ProtoBuf$Annotation.Argument.Value valueDefault = ProtoBuf$Annotation.Argument.Value.T;
        // Also extends the property message, at 151. That number must stay distinct from the 150,
        // 152 and 153 used for the property's annotation lists.
        annotationArgumentValue = h_2.c(propertyDefault, valueDefault, valueDefault, 151, messageType,
                ProtoBuf$Annotation.Argument.Value.class);
        functionAnnotation = h_2.b(d_2.x, annotationDefault, 150, messageType, ProtoBuf$Annotation.class);
        valueParameterAnnotation = h_2.b(l_2.H, annotationDefault, 150, messageType, ProtoBuf$Annotation.class);
        typeAnnotation = h_2.b(ProtoBuf$Type.X, annotationDefault, 150, messageType, ProtoBuf$Annotation.class);
        typeParameterAnnotation = h_2.b(ProtoBuf$TypeParameter.L, annotationDefault, 150, messageType, ProtoBuf$Annotation.class);
    }

    /**
     * Calling this static method first runs the class initializer, so every descriptor is non-null
     * when it is passed on. The twelve go to extensionRegistry.a in declaration order. A
     * descriptor added to this class but left out of this list never reaches the registry.
     */
    public static void registerExtensions(kotlin.reflect.jvm.internal.impl.protobuf.f_2 extensionRegistry) {
        extensionRegistry.a(constructorFlags);
        extensionRegistry.a(classAnnotation);
        extensionRegistry.a(constructorAnnotation);
        extensionRegistry.a(enumEntryAnnotation);
        extensionRegistry.a(propertyAnnotation);
        extensionRegistry.a(propertyGetterAnnotation);
        extensionRegistry.a(propertySetterAnnotation);
        extensionRegistry.a(annotationArgumentValue);
        extensionRegistry.a(functionAnnotation);
        extensionRegistry.a(valueParameterAnnotation);
        extensionRegistry.a(typeAnnotation);
        extensionRegistry.a(typeParameterAnnotation);
    }
}
