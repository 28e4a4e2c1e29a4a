/*
 * Plain result record carrying a key, a sequence number and an error code.
 */
package app.telemetry;

public final class ConfigResult {
    public String key;
    public int sequence;
    public int errorCode;
}
