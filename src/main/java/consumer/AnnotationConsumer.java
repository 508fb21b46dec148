package consumer;

import java.lang.annotation.Annotation;
import java.util.function.Consumer;

import org.apiguardian.api.API;

/**
 * Consumer of an annotation instance.
 *
 * @param <A> type of the annotation that will be consumed
 */
@API(since = "5.7", status = API.Status.STABLE)
@FunctionalInterface
public interface AnnotationConsumer<A extends Annotation> extends Consumer<A> {

}
