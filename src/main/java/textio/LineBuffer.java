/*
 * Extends ByteArrayOutputStream so that LineReader can append raw bytes and then read them back as
 * text through toString.
 */
package textio;

import java.io.ByteArrayOutputStream;

/**
 * Collects a line that runs past LineReader's buffer. toString decodes it in the reader's charset
 * and leaves out a CR at its end, so "ab\r" gives "ab".
 */
final class LineBuffer extends ByteArrayOutputStream {

    private final LineReader reader;

    LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // Only the last byte is checked, so at most one CR goes; an empty buffer, with count 0,
        // gives "".
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        return new String(buf, 0, length, reader.charset);
    }
}
