package crypto.packet;

import be.a_2;

public final class SplitKeyPacket extends a_2 {

    public final byte[] prefix;

    public final byte[] remainder;

    public SplitKeyPacket(MessageType messageType, byte[] bArr) {
        super(messageType, false);
        // the first 32 bytes are kept apart from the rest
        this.prefix = i8.a_2.q(0, 32, bArr);
        // remainder starts where prefix ends, so together they cover bArr in order.
        this.remainder = i8.a_2.q(this.prefix.length, bArr.length, bArr);
    }
}
