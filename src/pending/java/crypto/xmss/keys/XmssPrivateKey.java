/*
 * Implements PrivateKey for XMSS. All fields are transient and no constructor sets them, so
 * callers must fill them before equals, hashCode or getEncoded run. getEncoded builds the PKCS#8
 * form through KeyEncoder from privateData and attributes, and returns null on IOException.
 */
package crypto.xmss.keys;

import encoding.KeyEncoder;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import keydata.XmssPrivateData;

import spec.AlgorithmId;
import spec.KeySpec;

import util.ToastUtils;

public final class XmssPrivateKey implements PrivateKey {

	public transient XmssPrivateData privateData;
	public transient AlgorithmId params;
	public transient KeySpec attributes;

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof XmssPrivateKey) {
			XmssPrivateKey pk = (XmssPrivateKey) obj;
			return this.params.matches(pk.params) && Arrays.equals(this.privateData.toBytes(), pk.privateData.toBytes());
		}

		return false;
	}

	public final String getAlgorithm() {
		return "XMSS";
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

	/**
	 * Multiplies the private-data hash by 37 and adds the params hash. Example: a data hash of 2
	 * and a params hash of 5 give 2*37+5 = 79.
	 */
	public final int hashCode() {
		int paramsHashCode = ToastUtils.hashOf(this.params.data);
		return ToastUtils.hashOf(this.privateData.toBytes()) * 37 + paramsHashCode;
	}
}
