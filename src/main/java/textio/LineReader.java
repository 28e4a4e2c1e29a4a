package textio;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Reads lines ending in "\n" from a FileInputStream through one 8192-byte buffer. readLine and
 * close both lock on the stream, so a close can't run partway through a read.
 */
public final class LineReader implements Closeable {

    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int limit; // The end of the data in {@code buffer}. If this is
    // {@code -1}, the buffer is empty.
    /**
     * Constructs a new {@code LineReader} with the specified charset.
     *
     * @param in       the input stream from which to read characters.
     * @param charset  the encoding used to decode the bytes from {@code in} into
     *                 characters.
     * @throws NullPointerException      if {@code charset} is null.
     * @throws IllegalArgumentException  if {@code charset} is not supported.
     */
    public LineReader(FileInputStream in, Charset charset) {
        if (charset==null) {
            throw new NullPointerException();
        }
        // Only Util.CHARSET is accepted, so an unsupported charset fails here rather than on the
        // first read.
        if (!charset.equals(Util.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Reads the next line from this reader. A line ends with "\n", which is
     * not part of the returned string.
     *
     *
     * @throws EOFException
     *             if the input ends before the line does.
     * @throws IOException
     *             if this reader is closed or an I/O error occurs.
     */
    public final String readLine() throws IOException {
        // close nulls the buffer under this same lock, so the null check below is the closed-state
        // test.
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data
            if (pos >= limit) {

                final int read = stream.read(buffer,0,buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
            }

            for (int i = pos; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    final int lineEnd = i;
                    /*
                     * Handle the CRLF case by detecting a CR right before the
                     * LF and leaving it out of the string.
                     */
                    int cut = i;
                    // The i != pos test keeps i - 1 inside the current line. For "ab\r\n" with pos
                    // 0, the LF is at 3 and cut becomes 2, which gives "ab".
                    if (i != pos && buffer[i - 1] == '\r') {
                        cut -= 1;
                    }
                    final String res = new String(buffer, pos, cut - pos,charset.name());
                    pos = lineEnd + 1;
                    return res;
                }
            }
            // The line goes past the buffered data; collect it in a growing buffer...
            final LineBuffer bytes = new LineBuffer(this, (limit - pos) + 80);
            // ...refilling until a line feed is found
            while (true) {

                // Copies the unconsumed tail before the refill below overwrites the buffer.
                bytes.write(buffer, pos, limit - pos);

                // Mark the buffer as empty in case the read below throws.
                limit = -1;

                final int read = stream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    // Bytes already collected for this partial line are discarded with the
                    // exception.
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
                for (int i = 0; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        final int lineEnd = i;
                        int cut = i;
                        if (i != pos) {
                            bytes.write(buffer, pos, cut - pos);
                        }
                        // Leaves pos just past the line feed, so the rest of the refilled buffer
                        // starts the next line.
                        pos = lineEnd + 1;
                        return bytes.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes this reader. This implementation closes the underlying stream
     * and releases the buffer. Nothing is done if this reader has already been
     * closed.
     *
     * @throws IOException
     *             if an error occurs while closing the reader.
     */
    @Override
    public final void close() throws IOException {
        synchronized (stream) {
            // Only the first close nulls the buffer and closes the stream. Later calls do nothing.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
