package crypto.packet;

import be.a_2;

public final class FourPartPacket extends a_2 {

    public final byte[] firstPart;

    public final byte[] secondPart;
    public final byte[] thirdPart;
    public final byte[] fourthPart;

    /**
     * Passes true to the base constructor. Each part goes through i8.a_2.j in argument order.
     */
    public FourPartPacket(MessageType messageType, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) {
        super(messageType, true);
        this.firstPart = i8.a_2.j(bArr);
        this.secondPart = i8.a_2.j(bArr2);
        this.thirdPart = i8.a_2.j(bArr3);
        this.fourthPart = i8.a_2.j(bArr4);
    }
}
