package app.serialization

/**
 * Retained at runtime so reflection can read it on classes and on type uses.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class RuntimeTypeAnnotation
