/*
 * Computes a 32-byte SM3 hash over 32-bit big-endian words. Words collect in wordBuffer through
 * processWord, and the sixteenth word triggers processBlock, which expands the block to 68 words,
 * runs 64 rounds and XORs the result into the chaining value V. doFinal pads the tail, appends the
 * 64-bit bit count, writes V out and resets. copy and copyFrom duplicate V, wordBuffer and
 * wordOffset so that a partial hash can be forked.
 */
package digest;

import app.callback2.CallbackRegistry;
import app.util2.CookieByteUtils;

import crypto.Digests;

import state.Memoable;

/**
 * Implementation of the SM3 hash algorithm.
 */
public final class SM3Digest
        extends BlockDigest {
    /**
     * Round constants, each already rotated left by its round index mod 32, so the rounds can read
     * them without rotating.
     */
    public static final int[] ROUND_CONSTANTS = new int[64];

    static {
        for (int i = 0; i < 16; ++i) {
            // At i = 0 the right shift is by 32, which Java takes mod 32 as a shift of 0, so the
            // OR yields the constant unchanged.
            ROUND_CONSTANTS[i] = 0x79cc4519 << i | 0x79cc4519 >>> (32 - i);
        }
        for (int i = 16; i < 64; ++i) {
            // Index 32 rotates by 0 again; for example, i = 40 rotates by 8.
            int n = i % 32;
            ROUND_CONSTANTS[i] = 0x7a879d8a << n | 0x7a879d8a >>> (32 - n);
        }
    }

    public int[] V;
    public int[] wordBuffer;
    public int[] W1;
    /**
     * Count of words held in wordBuffer, between 0 and 15 between calls.
     */
    public int wordOffset;

    public SM3Digest() {
        V = new int[8];
        wordBuffer = new int[16];
        W1 = new int[68];
        // The arrays must exist before reset runs, because reset writes V.
        reset();
    }

    /**
     * Copies the base state of the given digest.
     */
    public SM3Digest(BlockDigest other) {
        // V, wordBuffer and W1 stay null here; copy assigns them before the object is used.
        super(other);
    }

    @Override
    public final String getAlgorithmName() {
        return "SM3";
    }

    @Override
    public final int getDigestSize() {
        return 32;
    }

    @Override
    public final void processWord(int inOff, byte[] in) {
        wordBuffer[wordOffset++] = CookieByteUtils.readIntBigEndian(inOff, in);
        if (wordOffset >= 16) {
            processBlock();
        }
    }

    public final void processBlock() {
        int[] V = this.V;
        int[] wordBuffer = this.wordBuffer;
        int[] W1 = this.W1;

        for (int i = 0; i < 16; i++) {
            W1[i] = wordBuffer[i];
        }
        for (int i = 16; i < 68; i++) {
            // Expansion: P1 of W[i-16] ^ W[i-9] ^ rotl(W[i-3], 15), where P1(x) = x ^ rotl(x, 15)
            // ^ rotl(x, 23), then XOR with rotl(W[i-13], 7) and W[i-6].
            int w = W1[i - 3];
            w = W1[i - 16] ^ W1[i - 9] ^ (w << 15 | w >>> (32 - 15));
            w = w ^ (w << 15 | w >>> (32 - 15)) ^ (w << 23 | w >>> (32 - 23));
            W1[i] = w ^ (W1[i - 13] << 7 | W1[i - 13] >>> (32 - 7)) ^ W1[i - 6];
        }

        // Saved so the last step can XOR the round output back into the incoming chaining value.
        int v0 = V[0];
        int v1 = V[1];
        int v2 = V[2];
        int v3 = V[3];
        int v4 = V[4];
        int v5 = V[5];
        int v6 = V[6];
        int v7 = V[7];

        int a = v0;
        int b = v1;
        int c = v2;
        int d = v3;
        int e = v4;
        int f = v5;
        int g = v6;
        int h = v7;
        int SS1, TT1, TT2;

        // Rounds 0 to 15 use a plain XOR of three words; rounds 16 to 63 switch to the majority
        // and choose functions.
        for (int j = 0; j < 16; ++j) {
            int a12 = a << 12 | a >>> (32 - 12);
            SS1 = a12 + e + ROUND_CONSTANTS[j];
            SS1 = SS1 << 7 | SS1 >>> (32 - 7);
            // Round j reads W1[j + 4], so at j = 63 it reaches W1[67], which is why the expanded
            // array holds 68 words.
            TT1 = (a ^ b ^ c) + d + (SS1 ^ a12) + (W1[j] ^ W1[j + 4]);
            TT2 = (e ^ f ^ g) + h + SS1 + W1[j];

            d = c;
            c = b << 9 | b >>> (32 - 9);
            b = a;
            a = TT1;
            h = g;
            g = f << 19 | f >>> (32 - 19);
            f = e;
            // The new e is P0(TT2) = TT2 ^ rotl(TT2, 9) ^ rotl(TT2, 17).
            e = TT2 ^ (TT2 << 9 | TT2 >>> (32 - 9)) ^ (TT2 << 17 | TT2 >>> (32 - 17));
        }

        for (int j = 16; j < 64; ++j) {
            int a12 = a << 12 | a >>> (32 - 12);
            SS1 = a12 + e + ROUND_CONSTANTS[j];
            SS1 = SS1 << 7 | SS1 >>> (32 - 7);
            TT1 = ((a & b) | (a & c) | (b & c)) + d + (SS1 ^ a12) + (W1[j] ^ W1[j + 4]);
            TT2 = ((e & f) | ((~e) & g)) + h + SS1 + W1[j];

            d = c;
            c = b << 9 | b >>> (32 - 9);
            b = a;
            a = TT1;
            h = g;
            g = f << 19 | f >>> (32 - 19);
            f = e;
            e = TT2 ^ (TT2 << 9 | TT2 >>> (32 - 9)) ^ (TT2 << 17 | TT2 >>> (32 - 17));
        }

        V[0] = v0 ^ a;
        V[1] = v1 ^ b;
        V[2] = v2 ^ c;
        V[3] = v3 ^ d;
        V[4] = v4 ^ e;
        V[5] = v5 ^ f;
        V[6] = v6 ^ g;
        V[7] = v7 ^ h;
        wordOffset = 0;
    }

    public final void reset() {
        byteCount = 0;
        bufferOffset = 0;
        for (int i = 0; i < buffer.length; ++i) {
            buffer[i] = 0;
        }

        V[0] = 0x7380166F;
        V[1] = 0x4914B2B9;
        V[2] = 0x172442D7;
        V[3] = 0xDA8A0600;
        V[4] = 0xA96F30BC;
        V[5] = 0x163138AA;
        V[6] = 0xE38DEE4D;
        V[7] = 0xB0FB0E4E;

        wordOffset = 0;
    }

    @Override
    public final int doFinal(int outOff, byte[] out) {
        // Taken before padding, so the length counts only message bytes.
        long bitLength = byteCount << 3;

        // padding: a single 1 bit, then zero bytes up to a word boundary
        update((byte) 0x80);
        while (bufferOffset != 0) {
            update((byte) 0);
        }
        // no room left for the length words in this block
        if (wordOffset > 14) {
            // If padding leaves wordOffset at 15, one zero word completes the block and it is
            // compressed. The loop below then fills a fresh block with 14 zero words before the
            // length.
            wordBuffer[wordOffset++] = 0;
            processBlock();
        }
        while (wordOffset < 14) {
            wordBuffer[wordOffset++] = 0;
        }
        // The high and then low half of the 64-bit bit count fill words 14 and 15; for example, 3
        // bytes give 0 and 24.
        wordBuffer[wordOffset++] = (int) (bitLength >>> 32);
        wordBuffer[wordOffset++] = (int) bitLength;
        processBlock();

        // Writes eight words of 4 bytes each, so out needs 32 bytes from outOff.
        for (int i = 0; i < V.length; i++) {
            CookieByteUtils.writeIntBigEndian(V[i], outOff, out);
            outOff += 4;
        }
        reset();

        return getDigestSize();
    }

    public final Memoable copy() {
        SM3Digest result = new SM3Digest(this);
        int[] state = new int[8];
        result.V = state;
        // Fresh arrays keep the copy from sharing state with this digest.
        int[] words = new int[16];
        result.wordBuffer = words;
        // W1 is not copied because processBlock rebuilds all 68 words from wordBuffer on every
        // block.
        result.W1 = new int[68];
        CallbackRegistry.register(result);
        Digests.checkReady();
        System.arraycopy(V, 0, state, 0, state.length);
        System.arraycopy(wordBuffer, 0, words, 0, words.length);
        result.wordOffset = wordOffset;
        return result;
    }

    @Override
    public final void copyFrom(Memoable other) {
        // other must be an SM3Digest, or the casts below throw. This object's arrays must already
        // exist, since the copies take their lengths.
        copyBase((BlockDigest)other);

        System.arraycopy(((SM3Digest)other).V, 0, this.V, 0, this.V.length);
        System.arraycopy(((SM3Digest)other).wordBuffer, 0, this.wordBuffer, 0, this.wordBuffer.length);
        wordOffset = ((SM3Digest)other).wordOffset;
    }
}
