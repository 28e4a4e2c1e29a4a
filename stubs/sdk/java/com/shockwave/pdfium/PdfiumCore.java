// Stand-in for pdfium-android's PdfiumCore (native, can't run on the JVM): opens a plain PDF, reports its pages and their sizes, renders each page blank with a grey edge.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*]");

    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return newDocument(out.toByteArray(), password);
        }
    }

    /** Reads the page objects of an uncompressed PDF; a page without a MediaBox is A4. */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        // Ignores the password; pdfium-android uses it to open an encrypted file.
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("File not in PDF format or corrupted.");
        }
        List<float[]> pages = new ArrayList<>();
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            String body = object.group(1);
            if (PAGE.matcher(body).find()) {
                Matcher box = MEDIA_BOX.matcher(body);
                pages.add(box.find()
                        ? new float[]{Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)),
                                Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))}
                        : new float[]{595f, 842f});
            }
        }
        if (pages.isEmpty()) {
            throw new IOException("File has no pages.");
        }
        return new PdfDocument(pages);
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pages.size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        // Returns the index itself and loads nothing; pdfium-android returns a native page
        // pointer.
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density, as the native library gives it. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] page = doc.pages.get(index);
        return new Size((int) (page[0] * dpi / 72), (int) (page[1] * dpi / 72));
    }

    /** A blank page with a grey edge, so the pages can be told apart. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
        Paint edge = new Paint();
        edge.setStyle(Paint.Style.STROKE);
        edge.setColor(Color.GRAY);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX - 1, startY + drawSizeY - 1, edge);
    }

    /**
     * Frees nothing; pdfium-android closes the native pages, the document and its file descriptor.
     */
    public void closeDocument(PdfDocument doc) {
    }

    /**
     * Meta, bookmarks and page links are always empty here; pdfium-android reads them from the
     * document.
     */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
            int rotate, RectF coords) {
        // Returns the coordinates unmapped; pdfium-android converts page coordinates into the
        // device rectangle.
        return new RectF(coords);
    }
}
