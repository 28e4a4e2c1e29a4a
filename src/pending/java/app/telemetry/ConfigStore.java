/*
 * Reads or writes a config record for a request; both operations may throw SdkException.
 */
package app.telemetry;

import app.config.ConfigRequest;

public interface ConfigStore {
    void readConfig(ConfigRequest request, ConfigRecord record) throws SdkException;
    void writeConfig(ConfigRequest request, ConfigRecord record) throws SdkException;
}
