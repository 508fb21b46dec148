/*
 * Declares a member-less interface; implementing it adds only this type to a class.
 */
package app.marker;

public interface DetectSleepContinuation {
}
