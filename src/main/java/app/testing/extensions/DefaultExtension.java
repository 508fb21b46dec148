package app.testing.extensions;

import org.apiguardian.api.API;

/**
 * A default implementation of the {@link Extension} interface, exposed as a shared instance.
 */
@API(since = "5.0", status = API.Status.INTERNAL)
public final class DefaultExtension implements Extension {

    /**
     * The class declares no fields, so one shared instance serves every use.
     */
    public static final DefaultExtension INSTANCE = new DefaultExtension();
}
