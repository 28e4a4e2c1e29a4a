/*
 * Holds five byte arrays as a key parameter, passing true to KeyParameterBase along with the given
 * type.
 */
package crypto.packet;

import keyparams.KeyParameterBase;

import org.bouncycastle.util.Arrays;

public final class FivePartPacket extends KeyParameterBase {

    public final byte[] firstPart;

    public final byte[] secondPart;
    public final byte[] thirdPart;
    public final byte[] fourthPart;
    public final byte[] fifthPart;

    public FivePartPacket(PacketType type, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5) {
        super(type, true);
        // Each part is cloned in argument order, so later changes to the caller's arrays do not
        // reach the packet.
        this.firstPart = Arrays.clone(bArr);
        this.secondPart = Arrays.clone(bArr2);
        this.thirdPart = Arrays.clone(bArr3);
        this.fourthPart = Arrays.clone(bArr4);
        this.fifthPart = Arrays.clone(bArr5);
    }
}
