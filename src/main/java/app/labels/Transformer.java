/*
 * Maps a value to another value of the same type.
 */
package app.labels;

public interface Transformer<T> {
    T apply(T obj);
}
