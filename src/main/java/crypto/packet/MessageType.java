/*
 * Wraps an int value. The six constants are shared instances, and the public constructor can still
 * build others with any value.
 */
package crypto.packet;

public final class MessageType {
    public static final MessageType TYPE_897 = new MessageType(897);
    public static final MessageType TYPE_1039 = new MessageType(1039);
    public static final MessageType TYPE_1184 = new MessageType(1184);
    public static final MessageType TYPE_1349 = new MessageType(1349);
    public static final MessageType TYPE_1455 = new MessageType(1455);
    public static final MessageType TYPE_1847 = new MessageType(1847);

    public final int value;

    public MessageType(int i) {
        this.value = i;
    }
}
