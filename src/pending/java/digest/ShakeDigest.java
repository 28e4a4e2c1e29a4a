/*
 * Extendable-output SHAKE digest built on KeccakDigest. Strength is limited to 128 or 256 unless
 * the unchecked constructor is used. doFinal emits bitLength / 4 bytes through finishOutput, which
 * pads once, squeezes the requested length and then resets.
 */
package digest;

import crypto.ExtendableDigest;

import strings.UrlBuilder;

/**
 * Implementation of SHAKE128 and SHAKE256.
 */
public final class ShakeDigest
        extends KeccakDigest
        implements ExtendableDigest {
    /**
     * Returns the value unchanged when it is 128 or 256 so it can feed super(...) inline; any
     * other value throws IllegalArgumentException.
     */
    private static int checkBitStrength(int bitStrength) {
        switch (bitStrength) {
            case 128: {
                break;
            }
            case 256: {
                break;
            }
            default: {
                throw new IllegalArgumentException(UrlBuilder.join(bitStrength, "'bitStrength' ", " not supported for SHAKE"));
            }
        }

        return bitStrength;
    }

    /**
     * Base constructor.
     *
     * @param bitLength 128 or 256.
     */
    public ShakeDigest(int bitLength) {
        super(checkBitStrength(bitLength));
    }

    @Override
    public final String getAlgorithmName() {
        return "SHAKE" + bitLength;
    }

    @Override
    public final int getDigestSize() {
        // For example, SHAKE128 reports 32 bytes and SHAKE256 reports 64.
        return bitLength / 4;
    }

    @Override
    public final int doFinal(int outOff, byte[] out) {
        return finishOutput(outOff, bitLength / 4, out);
    }

    @Override
    public final AssetPdfSource copy() {
        return new AssetPdfSource(getAlgorithmName(), 0);
    }

    public final int finishOutput(int outOff, int outLen, byte[] out) {
        // Adds the 4-bit suffix only while the input has not yet been padded.
        if (!padded) {
            absorbBits(15, 4);
        }
        // The length is converted to bits as a long; for example, 32 bytes become 256 bits.
        squeeze(outOff, outLen * 8L, out);
        reset();
        return outLen;
    }

    /**
     * Creates the digest without checking the bit strength.
     */
    public ShakeDigest(int bitLength, int unused) {
        super(bitLength);
    }
}
