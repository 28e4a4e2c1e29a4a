/*
 * Implements PublicKey for XMSSMT, with transient fields set from outside. equals and hashCode
 * compare publicKeyData.toBytes(), which has no IOException path. getEncoded builds the X.509 form
 * through PermissionUtils and returns null on IOException.
 */
package crypto.xmss.keys;

import encoding.PermissionUtils;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import keydata.XmssmtPublicData;

import spec.AlgorithmId;

import util.ToastUtils;

public final class XmssmtPublicKey implements PublicKey {

	public transient AlgorithmId params;
	public transient XmssmtPublicData publicKeyData;

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof XmssmtPublicKey) {
			XmssmtPublicKey pk = (XmssmtPublicKey) obj;
			return this.params.matches(pk.params) && Arrays.equals(this.publicKeyData.toBytes(), pk.publicKeyData.toBytes());
		}

		return false;
	}

	public final String getAlgorithm() {
		return "XMSSMT";
	}

	public final byte[] getEncoded() {
		try {
			return PermissionUtils.encodePublic(this.publicKeyData).getEncoded();
		} catch (IOException e) {
			return null;
		}
	}

	public final String getFormat() {
		return "X.509";
	}

	public final int hashCode() {
		// Example: a params hash of 1 and a data hash of 2 give 1+2*37 = 75.
		return ToastUtils.hashOf(this.params.data) + ToastUtils.hashOf(this.publicKeyData.toBytes()) * 37;
	}
}
