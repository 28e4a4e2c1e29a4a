package crypto.packet;

import be.a_2;

public final class OnePartPacket extends a_2 {

    public final byte[] data;

    /**
     * Single-part packet. It passes false to the base constructor, like SplitKeyPacket.
     */
    public OnePartPacket(PacketType type, byte[] bArr) {
        super(type, false);
        this.data = i8.a_2.j(bArr);
    }
}
