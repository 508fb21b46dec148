/*
 * Forwards each annotation to the stored object used as an AnnotationConsumer, and wraps any
 * Exception thrown by its accept in an InitializationException whose message names the consumer.
 */
package consumer;

import java.lang.annotation.Annotation;
import java.util.function.Consumer;

import exceptions.InitializationException;
import target.InitializationTarget;

/**
 * Adapter for {@code AnnotationConsumer<Annotation>} implementations.
 */
public final class AnnotationConsumerAdapter implements Consumer<Annotation> {
	public final Object annotationConsumer;

	public AnnotationConsumerAdapter(InitializationTarget annotationConsumer) {
		this.annotationConsumer = annotationConsumer;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void accept(Annotation annotation) {
		// The cast sits outside the try, so a ClassCastException from it propagates unwrapped; it
		// is unchecked because the field is typed Object.
		AnnotationConsumer<Annotation> annotationConsumer = (AnnotationConsumer<Annotation>) this.annotationConsumer;
		try {
			annotationConsumer.accept(annotation);
		} catch (Exception e) {
			throw new InitializationException("Failed to initialize AnnotationConsumer: " + annotationConsumer, e);
		}
	}
}
