/*
 * Splits one byte array into two cloned parts, passing false to KeyParameterBase.
 */
package crypto.packet;

import keyparams.KeyParameterBase;

import org.bouncycastle.util.Arrays;

public final class SplitKeyPacket extends KeyParameterBase {

    public final byte[] prefix;

    public final byte[] remainder;

    public SplitKeyPacket(MessageType messageType, byte[] bArr) {
        super(messageType, false);
        // the first 32 bytes are kept apart from the rest
        this.prefix = Arrays.copyOfRange(bArr, 0, 32);
        // Starts where the prefix ends: a 100-byte input gives a 32-byte prefix and a 68-byte
        // remainder.
        this.remainder = Arrays.copyOfRange(bArr, this.prefix.length, bArr.length);
    }
}
