package app.reflect.enums;

import net.bytebuddy.build.CachedReturnPlugin;
import net.bytebuddy.description.type.TypeDescription;

/**
 * A dynamic representation of an enumeration value of a specific enumeration type.
 */
public interface EnumReference extends net.bytebuddy.description.c_2 {

	/**
	 * Returns a type description of the described enumeration constant.
	 *
	 * @return A type description describing the described enumeration constant.
	 */
	TypeDescription getTypeDescription();

	/**
	 * Resolves a dynamic enum reference to a Java enum value.
	 *
	 * @param type The enum type to resolve.
	 * @param <T>  The enum type.
	 * @return The Java value represented by this enum reference.
	 */
	<T extends Enum<T>> T resolve(Class<T> type);

	/**
	 * Returns the value of the described enumeration constant.
	 *
	 * @return The value of the described enumeration constant.
	 */
	String getValue();

	/**
	 * An enumeration reference given by a type description and the name of a constant.
	 */
	final class NamedEnumReference extends AbstractEnumReference {
		/**
		 * The represented enumeration type.
		 */
		public final TypeDescription typeDescription;

		/**
		 * The name of the enumeration constant.
		 */
		public final String constantName;

		/**
		 * Creates a new enum reference.
		 *
		 * @param constantName    The name of the enumeration constant.
		 * @param typeDescription A type description of the represented enum type.
		 */
		public NamedEnumReference(String constantName, TypeDescription typeDescription) {
			this.typeDescription = typeDescription;
			this.constantName = constantName;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final TypeDescription getTypeDescription() {
			return typeDescription;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final <T extends Enum<T>> T resolve(Class<T> type) {
			// When a1 rejects the given class, fail here with both types named rather than
			// attempting a constant lookup on the wrong enum.
			if (!typeDescription.a1(type)) {
				throw new IllegalArgumentException(type + " does not represent " + typeDescription);
			}
			// Enum.valueOf throws IllegalArgumentException when the type has no constant of this
			// name.
			return Enum.valueOf(type, constantName);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final String getValue() {
			return constantName;
		}
	}

	/**
	 * Creates an enumeration reference for an enumeration constant.
	 */
	final class ConstantEnumReference extends AbstractEnumReference {
		/**
		 * The enumeration value.
		 */
		public final Enum<?> constant;

		/**
		 * Creates a new constant enumeration reference.
		 *
		 * @param constant The enumeration value.
		 */
		public ConstantEnumReference(Enum<?> constant) {
			this.constant = constant;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final TypeDescription getTypeDescription() {
			// getDeclaringClass yields the enum type itself even for constants with their own
			// body, which getClass would report as a subclass.
			return TypeDescription.d_2.g1(constant.getDeclaringClass());
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		@SuppressWarnings("unchecked")
		public final <T extends Enum<T>> T resolve(Class<T> type) {
			// A matching class returns the held constant; any other enum class is searched by
			// name, and valueOf throws if that name is absent there.
			return constant.getDeclaringClass() == type
					? (T) constant
					: Enum.valueOf(type, constant.name());
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final String getValue() {
			return constant.name();
		}
	}

	/**
	 * An abstract base implementation of an enum reference.
	 */
	abstract class AbstractEnumReference implements EnumReference {
		/**
		 * Caches the hash code of this instance.
		 */
		public transient int cachedHash;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof EnumReference)) {
				return false;
			}
			EnumReference enumReference = (EnumReference) other;
			// Only type description and value are compared, so a named and a constant reference to
			// the same constant are equal whenever their type descriptions are equal.
			return getTypeDescription().equals(enumReference.getTypeDescription())
					&& getValue().equals(enumReference.getValue());
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		@CachedReturnPlugin.c_2
		public final int hashCode() {
			// When the cache is set, result stays 0 and the cached value is returned. Example:
			// type hash 1, value hash 2 gives 1 * 31 + 2 = 33. A computed hash of 0 is never
			// cached and is recomputed on each call.
			int result = 0;
			if (cachedHash == 0) {
				result = result * 31 + getTypeDescription().hashCode();
				result = result * 31 + getValue().hashCode();
			}
			return result == 0
					? cachedHash
					: (cachedHash = result);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final String r0() {
			// Same text as toString: the constant name.
			return getValue();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final String toString() {
			return getValue();
		}
	}
}
