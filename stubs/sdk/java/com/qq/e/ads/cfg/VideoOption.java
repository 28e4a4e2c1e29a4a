// Stand-in for the GDT ad SDK (not served): video options with defaults only.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
