/*
 * Holds one cloned byte array, passing false to KeyParameterBase along with the given type.
 */
package crypto.packet;

import keyparams.KeyParameterBase;

import org.bouncycastle.util.Arrays;

public final class OnePartPacket extends KeyParameterBase {

    public final byte[] data;

    public OnePartPacket(PacketType type, byte[] bArr) {
        super(type, false);
        this.data = Arrays.clone(bArr);
    }
}
