/*
 * Holds four byte arrays as a key parameter typed by a MessageType. The fields are final, but
 * anyone holding this object can still write into the arrays themselves.
 */
package crypto.packet;

import keyparams.KeyParameterBase;

import org.bouncycastle.util.Arrays;

public final class FourPartPacket extends KeyParameterBase {

    public final byte[] firstPart;

    public final byte[] secondPart;
    public final byte[] thirdPart;
    public final byte[] fourthPart;

    /**
     * Passes true to the base constructor. Each part is cloned in argument order.
     */
    public FourPartPacket(MessageType messageType, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) {
        super(messageType, true);
        this.firstPart = Arrays.clone(bArr);
        this.secondPart = Arrays.clone(bArr2);
        this.thirdPart = Arrays.clone(bArr3);
        this.fourthPart = Arrays.clone(bArr4);
    }
}
