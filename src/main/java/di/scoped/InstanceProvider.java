/*
 * Provider that returns the object given at construction on every get call.
 */
package di.scoped;

public final class InstanceProvider<T> implements Provider2<T>{
    public final T value;

    public InstanceProvider(T value) {
        this.value = value;
    }
    @Override
    public final T get() {
        return value;
    }

}
