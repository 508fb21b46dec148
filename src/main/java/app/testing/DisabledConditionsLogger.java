package app.testing;

import java.util.Optional;

import org.apiguardian.api.API;

import testlogging.TestLoggerFactory;

/**
 * Has no members; loading the class is its only effect.
 */
@API(status = API.Status.INTERNAL, since = "5.0")
public final class DisabledConditionsLogger {
    // Creates the logger and the default message; neither result is kept.
    static {
        TestLoggerFactory.getLogger(DisabledConditionsLogger.class);
        Optional.ofNullable("No 'disabled' conditions encountered");
    }
}
