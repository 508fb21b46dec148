package app.core.providers;

/**
 * Marker interface without members.
 */
public interface Marker {
}
