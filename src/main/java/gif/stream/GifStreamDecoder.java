/*
 * Decodes GIF images that arrive as an InputStream by copying the whole stream into a byte array
 * and passing it, wrapped as a ByteBuffer, to the shared ByteBufferGifDecoder. handles() decides
 * whether decode() should be used at all. It rejects the stream when animation is disabled in the
 * options. It also rejects the stream when the header parsers, which read through the pooled byte
 * arrays, do not report GIF. Sizing and frame decoding are left entirely to the buffer decoder.
 */
package gif.stream;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements ResourceDecoder {
    public final ByteBufferGifDecoder bufferDecoder;
    public final ArrayPool byteArrayPool;
    public final ArrayList parsers;

    public GifStreamDecoder(ArrayList arrayList, ByteBufferGifDecoder gifBufferDecoder, ArrayPool arrayPool) {
        this.parsers = arrayList;
        this.bufferDecoder = gifBufferDecoder;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // The animation option is tested first, so when it is set the stream header is never read.
        // The unboxing assumes the option resolves to a non-null Boolean.
        return !((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, inputStream, this.byteArrayPool) == ImageType.GIF;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) {
        byte[] bArr;
        InputStream inputStream = (InputStream) obj;
        ByteBufferGifDecoder gifBufferDecoder = this.bufferDecoder;
        // The 16384-byte value is only a starting capacity and the buffer grows as needed. For
        // example, a 40000-byte GIF needs at least three reads of up to 16384 bytes before read
        // returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        // Read the whole stream into memory so it can be decoded as a byte buffer
        try {
            byte[] bArr2 = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr2);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr2, 0, read);
            }
            byteArrayOutputStream.flush();
            bArr = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Level 5 is Log.WARN. A read failure makes decode return null instead of throwing,
            // and any bytes already copied are discarded.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bArr = null;
        }
        if (bArr != null) {
            return gifBufferDecoder.decode(ByteBuffer.wrap(bArr), i, i2, options);
        }
        return null;
    }
}
