package consumer;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.apiguardian.api.API;

/**
 * Methods that take an annotation, known by name, parameter count and annotation parameter index.
 */
@API(since = "5.0", status = API.Status.INTERNAL)
public final class ConsumerMethods {
  /**
   * Each entry gives a name, a parameter count and an annotation index. The index must stay below
   * the count, or matches throws ArrayIndexOutOfBoundsException.
   */
  public static final List<ConsumerMethod> methods = Arrays.asList( //
      new ConsumerMethod("accept", 1, 0), //
      new ConsumerMethod("provideArguments", 2, 1), //
      new ConsumerMethod("convert", 3, 2));

  /**
   * Signature of a method whose parameter at {@code annotationIndex} is an annotation.
   */
  public static final class ConsumerMethod {
    public final String name;
    public final int parameterCount;
    public final int annotationIndex;

    public ConsumerMethod(String name, int parameterCount, int annotationIndex) {
      this.name = name;
      this.parameterCount = parameterCount;
      this.annotationIndex = annotationIndex;
    }

    public final boolean matches(final Method method) {
      // The name and count are checked first with short-circuit AND, so the array is indexed only
      // when the count matches. The parameter must itself be an annotation type.
      return method.getName().equals(name) && //
        method.getParameterCount() == parameterCount && //
        method.getParameterTypes()[annotationIndex].isAnnotation();
    }
  }
}
