/*
 * Declares an empty final class with no fields or methods.
 */
package app.health2;

public final class UnusedHelper {}
