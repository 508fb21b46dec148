/*
 * Base test descriptor whose identity is its UniqueId: equals and hashCode both delegate to it,
 * and equals also requires the same runtime class. The constructor rejects a null id or a blank
 * display name through Preconditions, which throw.
 */
package app.testing.descriptor;

import engine.UniqueId;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apiguardian.api.API;
import org.junit.platform.commons.util.Preconditions;
import org.junit.platform.engine.TestDescriptor;

@API(since = "1.0", status = API.Status.STABLE)
public abstract class AbstractTestDescriptor implements TestDescriptor {
   public final UniqueId uniqueId;
   public final Set<TestDescriptor> children;

    public AbstractTestDescriptor(UniqueId uniqueId, String displayName) {
        // Synchronized, insertion-ordered set: single calls lock on it, but iterating over it
        // needs a synchronized block on the set.
        this.children = Collections.synchronizedSet(new LinkedHashSet<>(16));
        Preconditions.notNull(uniqueId, "UniqueId must not be null");
        this.uniqueId = uniqueId;
        Preconditions.notBlank(displayName, "displayName must not be null or blank");
    }

    @Override
    public final UniqueId getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two descriptors of different subclasses are never equal, even when their ids are equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
       return this.uniqueId.equals(((TestDescriptor) obj).getUniqueId());
    }

    @Override
    public final int hashCode() {
        return this.uniqueId.hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + ": " + String.valueOf(this.uniqueId);
    }
}
