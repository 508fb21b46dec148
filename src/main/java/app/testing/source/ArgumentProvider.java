/*
 * Empty marker interface; ProviderSource accepts only classes that implement it.
 */
package app.testing.source;

import org.apiguardian.api.API;

@API(status = API.Status.STABLE, since = "5.7")
public interface ArgumentProvider {
}
