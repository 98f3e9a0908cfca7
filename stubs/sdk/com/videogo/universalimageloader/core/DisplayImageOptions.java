// Stand-in for the image loader options bundled with the EZVIZ video SDK.
package com.videogo.universalimageloader.core;

public final class DisplayImageOptions {
    public static class Builder {
        public Builder cacheOnDisk(boolean cacheOnDisk) { return this; }

        public Builder considerExifParams(boolean consider) { return this; }

        public DisplayImageOptions build() { return new DisplayImageOptions(); }
    }
}
