package keys;

import params.KeyParams;

public abstract class AsymmetricKeyParams
        extends KeyParams {
    public final String algorithm;

    /**
     * Subclasses set the flag: private keys pass true, public keys false.
     */
    public AsymmetricKeyParams(boolean isInPlaceEncrypt, String algorithm) {
        super(isInPlaceEncrypt);

        this.algorithm = algorithm;
    }
}
