/*
 * Immutable holder of one int type code, fixed at construction.
 */
package crypto.packet;

/**
 * Wraps an int type code, like MessageType, for the packets typed by it.
 */
public final class PacketType {
    public final int value;

    public PacketType(int i) {
        this.value = i;
    }
}
