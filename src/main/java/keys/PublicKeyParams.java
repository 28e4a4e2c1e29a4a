/*
 * Public-key holder: sets the base flag to false and keeps its own clone of the key bytes.
 */
package keys;

import org.bouncycastle.util.Arrays;

public final class PublicKeyParams
        extends AsymmetricKeyParams {
    public final byte[] keyBytes;

    public PublicKeyParams(byte[] keyBytes, String algorithm) {
        super(false, algorithm);
        this.keyBytes = Arrays.clone(keyBytes);
    }
}
