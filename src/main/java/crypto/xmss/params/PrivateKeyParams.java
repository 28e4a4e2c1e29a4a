/*
 * KeyParameterBase that adds a public byte array the constructor leaves unset.
 */
package crypto.xmss.params;

import keyparams.KeyParameterBase;

public final class PrivateKeyParams extends KeyParameterBase {

	public byte[] bytes;

	public PrivateKeyParams(Object object, boolean flag) {
		super(object, flag);
	}
}
