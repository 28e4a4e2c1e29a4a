package crypto.packet;

import be.a_2;

public final class FivePartPacket extends a_2 {

    public final byte[] firstPart;

    public final byte[] secondPart;
    public final byte[] thirdPart;
    public final byte[] fourthPart;
    public final byte[] fifthPart;

    /**
     * Like FourPartPacket with a fifth part, but typed by PacketType instead of MessageType. It
     * also passes true to the base.
     */
    public FivePartPacket(PacketType type, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5) {
        super(type, true);
        this.firstPart = i8.a_2.j(bArr);
        this.secondPart = i8.a_2.j(bArr2);
        this.thirdPart = i8.a_2.j(bArr3);
        this.fourthPart = i8.a_2.j(bArr4);
        this.fifthPart = i8.a_2.j(bArr5);
    }
}
