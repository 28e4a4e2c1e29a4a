/*
 * Base for BouncyCastle asymmetric keys: the private flag goes to the superclass, and the
 * parameter set is kept untyped.
 */
package keyparams;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Key parameters of one parameter set; private keys pass true, public keys false.
 */
public abstract class KeyParameterBase
        extends AsymmetricKeyParameter {
    public final Object parameters;

    public KeyParameterBase(Object parameters, boolean isPrivate) {
        super(isPrivate);

        this.parameters = parameters;
    }
}
