/*
 * Adds an algorithm name to BouncyCastle's asymmetric key parameter; the boolean goes to the base
 * constructor's private-key flag.
 */
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class AsymmetricKeyParams
        extends AsymmetricKeyParameter {
    public final String algorithm;

    public AsymmetricKeyParams(boolean isInPlaceEncrypt, String algorithm) {
        super(isInPlaceEncrypt);

        this.algorithm = algorithm;
    }
}
