/*
 * Annotation for parameters and for other annotations that names an ArgumentProvider class.
 * RUNTIME retention keeps that class readable through reflection, and @Documented makes the
 * annotation appear in generated Javadoc.
 */
package app.testing.source;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apiguardian.api.API;

@Target({ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@API(status = API.Status.STABLE, since = "5.7")
public @interface ProviderSource {
	Class<? extends ArgumentProvider> value();
}
