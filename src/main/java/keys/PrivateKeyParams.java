/*
 * Private-key holder: sets the base flag to true and keeps its own clone of the key bytes.
 */
package keys;

import org.bouncycastle.util.Arrays;

public final class PrivateKeyParams
        extends AsymmetricKeyParams {
    public final byte[] keyBytes;

    public PrivateKeyParams(byte[] rawMaterial, String algorithm) {
        super(true, algorithm);
        this.keyBytes = Arrays.clone(rawMaterial);
    }
}
