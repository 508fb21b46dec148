package app.testing.extensions;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apiguardian.api.API;

/**
 * Names the {@link Extension} class to apply to an annotated parameter or annotation type.
 */
@Target({ElementType.ANNOTATION_TYPE, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@API(since = "5.7", status = API.Status.STABLE)
public @interface ExtendWith {

	/**
	 * Specifies the {@link Extension} class to be applied.
	 *
	 * @return the class of the extension to be applied
	 */
	Class<? extends Extension> value();
}
