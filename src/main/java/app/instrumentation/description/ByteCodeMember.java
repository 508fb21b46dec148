/*
 * Describes a member of a type: its name, modifiers, declared annotations, generic type and
 * declaring type. It also derives other views from these: an erased MemberToken, a ParameterToken
 * for rebuilding, a descriptor and a generic signature. AbstractMember holds the shared logic,
 * written against the accessors each subclass fills from its own source: a token plus an
 * instrumented type, a reflected Field, or another member seen through a type visitor. Members are
 * equal by name and declaring type, while the tokens compare their own fields.
 */
package app.instrumentation.description;

import java.lang.reflect.Modifier;
import app.providers.OpenChannelModerationProvider;

import app.types.TypeDefinitionProvider;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.reflect.Field;
import java.lang.reflect.GenericSignatureFormatError;
import java.util.Collections;
import java.util.List;

import net.bytebuddy.build.CachedReturnPlugin;
import net.bytebuddy.description.annotation.AnnotationDescription;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.scaffold.InstrumentedType;
import net.bytebuddy.matcher.n_2;

import signature.GenericSignatureWriter;

public interface ByteCodeMember extends net.bytebuddy.description.b_2.f_2, TypeDefinitionProvider, net.bytebuddy.description.a_2.a_3, net.bytebuddy.description.a_2.c_2<ByteCodeMember.TypeMember, ByteCodeMember.ParameterToken> {

    /**
     * Returns the member's erased view: its name and the i0() form of its type. AbstractMember
     * builds a new token on every call.
     */
    MemberToken asToken();

    @Override
    TypeDefinition getTypeDefinition();

    /**
     * Returns getModifiers plus extra flag bits derived from the annotations; see AbstractMember.
     */
    int getActualModifiers();

    TypeDescription.Generic getType();

    /**
     * Value key made only of a name and a type. Two tokens are equal exactly when both match,
     * whatever the declaring type or modifiers.
     */
    public final class MemberToken {
        /**
         * Holds the computed hash once known, with 0 meaning not yet computed. A hash that works
         * out to 0 is never stored, so it is computed again on each call.
         */
        public transient int hashCodeCache;

        public final String name;

        public final TypeDescription type;

        public MemberToken(String name, TypeDescription type) {
            this.name = name;
            this.type = type;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MemberToken)) {
                return false;
            }
            MemberToken memberToken = (MemberToken) obj;
            return this.name.equals(memberToken.name) && this.type.equals(memberToken.type);
        }

        @Override // java.lang.Object
        @CachedReturnPlugin.c_2
        public final int hashCode() {
            int hash;
            // When the cache is set, hash is forced to 0 only to reach the early return below.
            // Example: name hash 10 and type hash 5 give 315, which is stored and returned.
            if (this.hashCodeCache != 0) {
                hash = 0;
            } else {
                hash = this.name.hashCode() * 31 + this.type.hashCode();
            }
            // A zero result means the cached value is already set.
            if (hash == 0) {
                return this.hashCodeCache;
            }
            this.hashCodeCache = hash;
            return hash;
        }

        @Override // java.lang.Object
        public final String toString() {
            return this.type + " " + this.name;
        }
    }

    /**
     * Detached description of a member that InstrumentedMember can turn into a real member;
     * equality covers name, modifiers, generic type and annotations.
     */
    public final class ParameterToken implements net.bytebuddy.description.a_2.b_2<ParameterToken> {

        public transient int hashCodeCache;

        public final String name;

        public final int modifiers;

        public final TypeDescription.Generic type;

        /**
         * The three-argument constructor fills this with an empty list rather than null.
         */
        public final List<? extends AnnotationDescription> annotations;

        public ParameterToken(String name, int modifiers, TypeDescription.Generic type) {
            this(name, modifiers, type, Collections.emptyList());
        }

        @Override
        public final net.bytebuddy.description.a_2.b_2 a(TypeDescription.Generic.Visitor.d_2.b_2 visitor) {
            // Only the type goes through the visitor. The name, the modifiers and the same
            // annotations list go into a new token, and this one is left unchanged.
            return new ParameterToken(this.name, this.modifiers, this.type.F(visitor), this.annotations);
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Exact class comparison; because the class is final, this acts like an instanceof
            // test.
            if (obj == null || ParameterToken.class != obj.getClass()) {
                return false;
            }
            ParameterToken parameterToken = (ParameterToken) obj;
            return this.modifiers == parameterToken.modifiers && this.name.equals(parameterToken.name) && this.type.equals(parameterToken.type) && this.annotations.equals(parameterToken.annotations);
        }

        @Override // java.lang.Object
        @CachedReturnPlugin.c_2
        public final int hashCode() {
            int hash;
            if (this.hashCodeCache != 0) {
                hash = 0;
            } else {
                // Example: name hash 2 and modifiers 1 give seed (2 * 31 + 1) * 31 = 1953.
                // hashGeneric combines this seed with the type, and then the annotations' hash is
                // added.
                int seed = ((this.name.hashCode() * 31) + this.modifiers) * 31;
                hash = OpenChannelModerationProvider.hashGeneric(this.type, seed, 31) + this.annotations.hashCode();
            }
            if (hash == 0) {
                return this.hashCodeCache;
            }
            this.hashCodeCache = hash;
            return hash;
        }

        public ParameterToken(String name, int modifiers, TypeDescription.Generic type, List<? extends AnnotationDescription> annotations) {
            this.name = name;
            this.modifiers = modifiers;
            this.type = type;
            this.annotations = annotations;
        }
    }

    /**
     * Member created from a ParameterToken and the instrumented type that declares it. Its name,
     * modifiers, type and annotations are copied from the token when it is constructed.
     */
    public final class InstrumentedMember extends TypeMember.AbstractTypeMember {

        public final TypeDescription declaringType;

        public final String name;

        public final int modifiers;

        public final TypeDescription.Generic type;

        public final net.bytebuddy.description.annotation.a_2.c_2 annotations;

        public InstrumentedMember(InstrumentedType.b_2 declaringType, ParameterToken parameterToken) {
            super();
            this.declaringType = declaringType;
            this.name = parameterToken.name;
            this.modifiers = parameterToken.modifiers;
            this.type = parameterToken.type;
            this.annotations = new net.bytebuddy.description.annotation.a_2.c_2(parameterToken.annotations);
        }

        @Override
        public final net.bytebuddy.description.annotation.a_2 getDeclaredAnnotations() {
            // Returns a new wrapper around the stored annotations on each call.
            return new net.bytebuddy.description.annotation.a_2.c_2(this.annotations);
        }

        @Override
        public final int getModifiers() {
            return this.modifiers;
        }

        @Override
        public final String getName() {
            return this.name;
        }

        @Override
        public final TypeDescription.Generic getType() {
            TypeDefinition declaring = this.declaringType;
            // The stored type is not returned as is: on each call it is mapped through a visitor
            // built from the declaring type and its i0() value.
            TypeDescription.Generic.Visitor.d_2.a_2 visitor = new TypeDescription.Generic.Visitor.d_2.a_2(declaring, declaring.i0());
            return this.type.F(visitor);
        }

        @Override
        public final TypeDescription getTypeDefinition() {
            return this.declaringType;
        }
    }

    /**
     * Member backed by a java.lang.reflect.Field. Name, modifiers and synthetic status are read
     * from the Field on every call, while annotations are read only once.
     */
    public final class ReflectedField extends TypeMember.AbstractTypeMember {

        /**
         * Cache of the Field's declared annotations; it stays null until the first call to
         * getDeclaredAnnotations.
         */
        public transient net.bytebuddy.description.annotation.a_2.d_2 annotations;

        public final Field field;

        public ReflectedField(Field field) {
            this.field = field;
        }

        @Override
        public final TypeDescription getTypeDefinition() {
            return TypeDescription.d_2.g1(this.field.getDeclaringClass());
        }

        @Override
        @CachedReturnPlugin.c_2
        public final net.bytebuddy.description.annotation.a_2 getDeclaredAnnotations() {
            net.bytebuddy.description.annotation.a_2.d_2 loaded;
            // Same null-as-marker pattern as the hash caches. When the cache is set, loaded stays
            // null and the cached value is returned; otherwise the annotations are read from the
            // Field, stored and returned.
            if (this.annotations != null) {
                loaded = null;
            } else {
                loaded = new net.bytebuddy.description.annotation.a_2.d_2(this.field.getDeclaredAnnotations());
            }
            if (loaded == null) {
                return this.annotations;
            }
            this.annotations = loaded;
            return loaded;
        }

        @Override
        public final int getModifiers() {
            return this.field.getModifiers();
        }

        @Override
        public final String getName() {
            return this.field.getName();
        }

        @Override
        public final TypeDescription.Generic getType() {
            // When TypeDescription.b_2.d is set, only the Class from the Field's getType() is
            // described; otherwise the Field itself is wrapped.
            boolean rawTypes = TypeDescription.b_2.d;
            Field reflected = this.field;
            if (rawTypes) {
                return TypeDescription.Generic.e_2.b_2.Y0(reflected.getType());
            }
            return new TypeDescription.Generic.b_2.a_2(reflected);
        }

        @Override
        public final boolean isSynthetic() {
            return this.field.isSynthetic();
        }
    }

    /**
     * Shared logic for members, written against the getName, getModifiers, getType,
     * getTypeDefinition and getDeclaredAnnotations accessors that subclasses supply.
     */
    public static abstract class AbstractMember extends net.bytebuddy.description.b_2.a_2 implements ByteCodeMember {

        /**
         * Cache for hashCode, following the same rules as MemberToken's: 0 means unset.
         */
        public transient int hashCodeCache;

        @Override
        public final MemberToken asToken() {
            // L0() resolves to getName(), so the token pairs the name with the i0() form of the
            // member's type.
            return new MemberToken(L0(), getType().i0());
        }

        @Override
        public final String L0() {
            return getName();
        }

        @Override // java.lang.Object
        @SuppressFBWarnings(justification = "Assuming declaring type for type member.", value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality ignores the member's own type and modifiers. Any ByteCodeMember with the
            // same name and declaring type matches, even one of a different subclass.
            return (obj instanceof ByteCodeMember) && getName().equals(((ByteCodeMember) obj).getName()) && getTypeDefinition().equals(((ByteCodeMember) obj).getTypeDefinition());
        }

        @Override
        public final int getActualModifiers() {
            // 131072 marks a deprecated member.
            return getModifiers() | (getDeclaredAnnotations().isAnnotationPresent(Deprecated.class) ? 131072 : 0);
        }

        @Override
        public final String getDescriptor() {
            return getType().i0().getDescriptor();
        }

        /**
         * Returns null for non-generic types and when writing the signature throws
         * GenericSignatureFormatError. Otherwise it returns the GenericSignatureWriter's text
         * after the type has visited it.
         */
        public String getGenericSignature() {
            TypeDescription.Generic type = getType();
            try {
                if (type.getSort().isNonGeneric()) {
                    return null;
                }
                return type.F(new TypeDescription.Generic.Visitor.b_2(new GenericSignatureWriter())).toString();
            } catch (GenericSignatureFormatError e) {
                return null;
            }
        }

        @Override // java.lang.Object
        @CachedReturnPlugin.c_2
        @SuppressFBWarnings(justification = "Assuming declaring type for type member.", value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
        public final int hashCode() {
            int hash;
            if (this.hashCodeCache != 0) {
                hash = 0;
            } else {
                // Uses only the declaring type and name, matching equals. Example: declaring-type
                // hash 7 and name hash 3 give 7 + (3 + 17) * 31 = 627.
                hash = getTypeDefinition().hashCode() + (getName().hashCode() + 17) * 31;
            }
            if (hash == 0) {
                return this.hashCodeCache;
            }
            this.hashCodeCache = hash;
            return hash;
        }

        @Override
        @SuppressFBWarnings(justification = "Assuming declaring type for type member.", value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
        public final boolean j0(TypeDescription typeDescription) {
            // Passes only if the declaring type's i0() first passes j0 for the given type. The
            // remaining alternatives repeat h0's checks, plus an X0(4) case tested with F1.
            return getTypeDefinition().i0().j0(typeDescription) && (X0(1) || typeDescription.equals(getTypeDefinition().i0()) || (X0(4) && getTypeDefinition().i0().F1(typeDescription)) || (!X0(2) && typeDescription.A0(getTypeDefinition().i0())) || (X0(2) && typeDescription.D1(getTypeDefinition().i0())));
        }

        @Override
        @SuppressFBWarnings(justification = "Assuming declaring type for type member.", value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
        public final boolean h0(TypeDescription typeDescription) {
            // True when X0(1) holds or when the given type is the declaring type's i0(). Failing
            // those, A0 decides when X0(2) is false and D1 decides when it is true.
            return X0(1) || typeDescription.equals(getTypeDefinition().i0()) || (!X0(2) && typeDescription.A0(getTypeDefinition().i0())) || (X0(2) && typeDescription.D1(getTypeDefinition().i0()));
        }

        @Override
        public final net.bytebuddy.description.a_2.b_2 p(n_2.a_2.a_3 matcher) {
            // Builds a detached token with the same name and modifiers, the type mapped through a
            // visitor made from the matcher, and the declared annotations.
            return new ParameterToken(getName(), getModifiers(), getType().F(new TypeDescription.Generic.Visitor.d_2.b_2(matcher)), getDeclaredAnnotations());
        }

        @Override
        public final String r0() {
            return getName();
        }

        @Override // java.lang.Object
        @SuppressFBWarnings(justification = "Assuming declaring type for type member.", value = {"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            // The modifier prefix appears only for nonzero modifiers. For example, 0 gives no
            // prefix and no leading space, while 9 puts "public static " before the type,
            // declaring type, dot and name.
            if (getModifiers() != 0) {
                builder.append(Modifier.toString(getModifiers()));
                builder.append(' ');
            }
            return builder.append(getType().i0().r0()).append(' ').append(getTypeDefinition().i0().r0()).append('.').append(getName()).toString();
        }
    }

    public interface TypeMember extends ByteCodeMember {

        /**
         * Base for members whose H() returns the member itself.
         */
        public static abstract class AbstractTypeMember extends AbstractMember implements TypeMember {
            @Override
            public final net.bytebuddy.description.a_2.c_2 H() {
                return this;
            }
        }

        TypeDescription getTypeDefinition();
    }

    /**
     * View of another member through a type visitor. Name, modifiers and annotations come from the
     * wrapped member, and the type is mapped by the visitor on each call. The declaring type is
     * the one given here rather than the wrapped member's.
     */
    public final class VisitedMember extends AbstractMember {

        public final TypeDescription.Generic declaringType;

        public final ByteCodeMember member;

        public final TypeDescription.Generic.Visitor<? extends TypeDescription.Generic> visitor;

        public VisitedMember(TypeDescription.Generic.a_2 declaringType, ByteCodeMember member, TypeDescription.Generic.Visitor visitor) {
            this.declaringType = declaringType;
            this.member = member;
            this.visitor = visitor;
        }

        @Override
        public final net.bytebuddy.description.a_2.c_2 H() {
            // Unlike AbstractTypeMember, H() comes from the wrapped member and is cast to
            // TypeMember, so the wrapped member's H() must return a TypeMember.
            return (TypeMember) this.member.H();
        }

        @Override
        public final TypeDefinition getTypeDefinition() {
            return this.declaringType;
        }

        @Override
        public final net.bytebuddy.description.annotation.a_2 getDeclaredAnnotations() {
            return this.member.getDeclaredAnnotations();
        }

        @Override
        public final int getModifiers() {
            return this.member.getModifiers();
        }

        @Override
        public final String getName() {
            return this.member.getName();
        }

        @Override
        public final TypeDescription.Generic getType() {
            return this.member.getType().F(this.visitor);
        }
    }
}
