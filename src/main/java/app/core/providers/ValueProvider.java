package app.core.providers;

/**
 * A generic interface that provides a value of type {@code T}. Implementing classes should define
 * how the {@code get} method retrieves or computes the corresponding value.
 *
 * @param <T> the type of the value to be provided
 */
public interface ValueProvider<T> {
	/**
	 * Retrieves a value. The specific implementation defines the logic for providing or computing the value.
	 *
	 * @return the value of type {@code T}
	 */
	T get();
}
