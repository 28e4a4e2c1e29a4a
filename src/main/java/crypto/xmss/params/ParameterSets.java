/*
 * Defines six shared ParameterSets constants, created once when the class is first loaded. Each
 * SHA128 constant follows a SHAKEDigest(128) construction, and each SHA256 constant follows a
 * SHAKEDigest(256). The class has no fields, so the constants differ only by identity.
 */
package crypto.xmss.params;

import org.bouncycastle.crypto.digests.SHAKEDigest;

public final class ParameterSets {

	public static final ParameterSets PARAMS_SHA128_A;
	public static final ParameterSets PARAMS_SHA128_B;
	public static final ParameterSets PARAMS_SHA256_A;
	public static final ParameterSets PARAMS_SHA256_B;
	public static final ParameterSets PARAMS_SHA256_C;
	public static final ParameterSets PARAMS_SHA256_D;

	static {
		new SHAKEDigest(128);
		PARAMS_SHA128_A = new ParameterSets();
		new SHAKEDigest(128);
		PARAMS_SHA128_B = new ParameterSets();
		new SHAKEDigest(256);
		PARAMS_SHA256_A = new ParameterSets();
		new SHAKEDigest(256);
		PARAMS_SHA256_B = new ParameterSets();
		new SHAKEDigest(256);
		PARAMS_SHA256_C = new ParameterSets();
		new SHAKEDigest(256);
		PARAMS_SHA256_D = new ParameterSets();
	}
}
