/*
 * Config-specific SdkException, built from either a message or a cause.
 */
package app.telemetry;

public final class ConfigException extends SdkException {

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
