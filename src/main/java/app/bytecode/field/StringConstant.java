package app.bytecode.field;

import YL.u_2;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.StackSize;

/**
 * A stack manipulation that pushes a single {@link String} value.
 *
 */
@HashCodeAndEqualsPlugin.Enhance
public final class StringConstant extends StackManipulation.AbstractBase {

	/**
	 * The text to push.
	 */
	public final String name;

	/**
	 * Creates a new text constant of the provided name.
	 */
	public StringConstant(final String name) {
		this.name = name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public StackManipulation.Size apply(final u_2 methodVisitor, final Implementation.Context implementationContext) {
		// The name must not be null, because equals and hashCode dereference it.
		methodVisitor.s(name);
		// A String reference takes one stack slot, so the stack grows by one.
		return StackSize.SINGLE.toIncreasingSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (other == null || getClass() != other.getClass()) {
			return false;
		}
		final StringConstant that = (StringConstant) other;
		return name.equals(that.name);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Mixing in the class hash keeps this hash different from the bare name's hash.
		return StringConstant.class.hashCode() * 31 + name.hashCode();
	}
}
