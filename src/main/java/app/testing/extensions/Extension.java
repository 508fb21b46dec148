package app.testing.extensions;

import org.apiguardian.api.API;

/**
 * Marker interface for types that can be named by {@link ExtendWith}.
 */
@API(since = "5.7", status = API.Status.STABLE)
public interface Extension {
}
