/*
 * Implements PublicKey for XMSS, with transient fields set from outside. equals needs matching
 * AlgorithmId values and equal encoded public data, and an IOException while encoding counts as
 * not equal. getEncoded builds the X.509 form through PermissionUtils and returns null on
 * IOException.
 */
package crypto.xmss.keys;

import encoding.PermissionUtils;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import keydata.XmssPublicData;

import spec.AlgorithmId;

import util.ToastUtils;

public final class XmssPublicKey implements PublicKey {

	public transient XmssPublicData publicData;
	public transient AlgorithmId params;

	@Override
	public boolean equals(Object instance) {
		if (instance == this) {
			return true;
		} else if (instance instanceof XmssPublicKey) {
			XmssPublicKey value = (XmssPublicKey) instance;
			try {
				return this.params.matches(value.params) && Arrays.equals(this.publicData.getEncoded(), value.publicData.getEncoded());
			} catch (IOException e) {
				return false;
			}
		}

		return false;
	}

	public final String getAlgorithm() {
		return "XMSS";
	}

	public final byte[] getEncoded() {
		try {
			return PermissionUtils.encodePublic(this.publicData).getEncoded();
		} catch (IOException e) {
			return null;
		}
	}

	public final String getFormat() {
		return "X.509";
	}

	public final int hashCode() {
		int encodedDataHashCode;
		int paramsHashCode;
		try {
			paramsHashCode = ToastUtils.hashOf(this.params.data);
			encodedDataHashCode = ToastUtils.hashOf(this.publicData.getEncoded());
		} catch (IOException e) {
			// If encoding the public data fails, the hash falls back to the params hash alone, so
			// a value is still returned.
			return ToastUtils.hashOf(this.params.data);
		}

		// Example: an encoded-data hash of 3 and a params hash of 4 give 3*37+4 = 115.
		return encodedDataHashCode * 37 + paramsHashCode;
	}
}
