/*
 * Marker interface whose declaration is annotated as an experimental API.
 */
package app.common3;

import org.apiguardian.api.API;

@API(status = API.Status.EXPERIMENTAL, since = "1.12")
public interface ExperimentalApi {}
