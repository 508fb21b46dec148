/*
 * Emits bytecode that pushes a class constant from target.a() and a field name from target.L0(),
 * then an invocation built from the reflected Class.getDeclaredField, so the lookup runs when the
 * generated code executes. The three steps are flattened and applied in order to one method
 * visitor and context, and their sizes are folded into one result. Equality and hash code rest
 * only on target.
 */
package app.bytecode.field;

import YL.u_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.constant.ClassConstant;
import net.bytebuddy.implementation.bytecode.member.MethodInvocation;

/**
 * A stack manipulation that looks up a field through {@link Class#getDeclaredField(String)}.
 *
 */
public final class DeclaredFieldLookup extends StackManipulation.AbstractBase {

	/**
	 * The field to look up.
	 */
	public final SL.a_2.c_2 target;

	/**
	 * Creates a new instance.
	 */
	public DeclaredFieldLookup(final SL.a_2.c_2 target) {
		this.target = target;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public StackManipulation.Size apply(final u_2 methodVisitor, final Implementation.Context implementationContext) {
		try {
			final StackManipulation declaringType = ClassConstant.of(target.a());
			final StringConstant fieldName = new StringConstant(target.L0());
			final Method getDeclaredField = Class.class.getMethod("getDeclaredField", String.class);
			// The Class receiver must be pushed before the String argument, since that is the
			// order in which the getDeclaredField invocation takes them off the stack.
			final List<StackManipulation> parts = Arrays.asList(declaringType,
							fieldName,
							MethodInvocation.invoke(new TL.a_2.c_2(getDeclaredField)));
			// Flatten nested compounds and skip trivial manipulations.
			final List<StackManipulation> flattened = new ArrayList<>();
			// Compound parts are replaced by their a list and Trivial parts are dropped, so only
			// leaf steps are applied below, still in their original order.
			for (StackManipulation part : parts) {
				if (part instanceof StackManipulation.Compound) {
					flattened.addAll(((StackManipulation.Compound) part).a);
				} else if (!(part instanceof StackManipulation.Trivial)) {
					flattened.add(part);
				}
			}
			// Starts from Size.c and folds in each part's returned size through a(), in the same
			// order the bytecode is written.
			StackManipulation.Size size = StackManipulation.Size.c;
			for (StackManipulation part : flattened) {
				size = size.a(part.apply(methodVisitor, implementationContext));
			}
			return size;
		} catch (final NoSuchMethodException exception) {
			throw new IllegalStateException("Cannot locate Class::getDeclaredField", exception);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (other == null || getClass() !=  other.getClass()) {
			return false;
		}
		final DeclaredFieldLookup that = (DeclaredFieldLookup) other;
		return target.equals(that.target);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		return target.hashCode();
	}
}
