/*
 * Internal class that implements the ExperimentalApi marker; its static initializer runs once,
 * when the class is first loaded.
 */
package app.common3;

import org.apiguardian.api.API;

import xN.e_2;

@API(status = API.Status.INTERNAL, since = "1.12")
public final class PathSeparators implements ExperimentalApi {
    static {
        e_2.a(PathSeparators.class);
        String.valueOf('/');
        String.valueOf('.');
    }

    public PathSeparators() {
        throw null;
    }

    public PathSeparators(int i) {}
}
