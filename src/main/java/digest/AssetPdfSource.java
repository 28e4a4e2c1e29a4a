/*
 * Wraps a kind code and an optional text value, and uses the text as an asset path. As a Gson
 * ObjectConstructor it never builds anything: construct throws a JsonIOException carrying the text
 * for every kind. loadFromAssets copies the named asset into the cache directory and opens that
 * copy as a Pdfium document.
 */
package digest;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetPdfSource
        implements ObjectConstructor {
    public final int kind;
    public String text;

    public AssetPdfSource(int kind) {
        this.kind = kind;
    }

    /**
     * Only this constructor sets text. loadFromAssets needs it non-null because it concatenates
     * and opens it.
     */
    public AssetPdfSource(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object construct() {
        // Cases 2 and 3 and the fall-through all throw the same exception, so kind does not change
        // the outcome here.
        switch (kind) {
            case 2: {
                throw new JsonIOException(text);
            }
            case 3: {
                throw new JsonIOException(text);
            }
        }
        throw new JsonIOException(text);
    }

    @Override
    public String toString() {
        // Only kind 5 gets the bracketed form; for example, text a.pdf prints as <a.pdf>. Other
        // kinds use Object's default.
        switch (kind) {
            case 5: {
                return "<" + text + '>';
            }
        }
        return super.toString();
    }

    public PdfDocument loadFromAssets(Context viewerConfig, PdfiumCore core) throws IOException {
        File tempFile = new File(viewerConfig.getCacheDir(), this.text.concat("-pdfview.pdf"));
        // A name such as docs/a.pdf gives the cache file docs/a.pdf-pdfview.pdf, and its parent
        // folder may not exist yet.
        if (this.text.contains("/")) {
            File parent = tempFile.getParentFile();
            parent.mkdirs();
        }
        InputStream inputStream = viewerConfig.getAssets().open(this.text);
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, read);
            }
        }
        catch (Throwable error) {
            // On a copy failure both streams are closed and the original error is rethrown. If
            // closing the input itself throws, the output is closed and that close error
            // propagates instead.
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (Throwable closeError) {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    throw closeError;
                }
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            throw error;
        }
        try {
            inputStream.close();
        } finally {
            fileOutputStream.close();
        }
        // 268435456 opens the copied file read-only
        return core.newDocument(ParcelFileDescriptor.open(tempFile, 268435456));
    }
}
