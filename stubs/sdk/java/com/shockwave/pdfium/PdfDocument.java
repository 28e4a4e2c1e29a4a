// Stand-in for pdfium-android's PdfDocument (native, can't run on the JVM): the page sizes in points that the PdfiumCore stand-in read.
package com.shockwave.pdfium;

import android.graphics.RectF;

import java.util.List;

public class PdfDocument {
    final List<float[]> pages;

    PdfDocument(List<float[]> pages) {
        this.pages = pages;
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    /**
     * Empty bounds, null targets; pdfium-android's Link returns those it holds.
     */
    public static class Link {
        public RectF getBounds() {
            return new RectF();
        }

        public Integer getDestPageIdx() {
            return null;
        }

        public String getUri() {
            return null;
        }
    }
}
