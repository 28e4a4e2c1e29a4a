/*
 * Implements PrivateKey for XMSSMT, with transient fields that must be set from outside before
 * use. Two keys are equal when their AlgorithmId values match and their private data serialize to
 * the same bytes. getEncoded builds the PKCS#8 form through KeyEncoder and returns null on
 * IOException.
 */
package crypto.xmss.keys;

import encoding.KeyEncoder;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import keydata.XmssmtPrivateData;

import spec.AlgorithmId;
import spec.KeySpec;

import util.ToastUtils;

public final class XmssmtPrivateKey implements PrivateKey {

	public transient AlgorithmId params;
	public transient XmssmtPrivateData privateData;
	public transient KeySpec attributes;

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof XmssmtPrivateKey) {
			XmssmtPrivateKey pk = (XmssmtPrivateKey) obj;
			return this.params.matches(pk.params) && Arrays.equals(this.privateData.toBytes(), pk.privateData.toBytes());
		}

		return false;
	}

	public final String getAlgorithm() {
		return "XMSSMT";
	}

	public final byte[] getEncoded() {
		try {
			return KeyEncoder.encodePrivate(this.privateData, this.attributes).getEncoded();
		} catch (IOException e) {
			return null;
		}
	}

	public final String getFormat() {
		return "PKCS#8";
	}

	public final int hashCode() {
		// Adds the params hash to 37 times the private-data hash. Example: a params hash of 4 and
		// a data hash of 3 give 4+3*37 = 115.
		return ToastUtils.hashOf(this.params.data) + ToastUtils.hashOf(this.privateData.toBytes()) * 37;
	}
}
