/*
 * Stand-in for a camera frame (a device, not rebuilt here): a YUV_420_888 android.media.Image made
 * from a Bitmap with full-range BT.601 (JFIF) coefficients. Planes: Y at full size, U and V at half
 * width and height (rounded up), each with pixel stride 1 and row stride equal to its width.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import java.nio.ByteBuffer;

final class FrameImage extends Image {
    private final int width;
    private final int height;
    private final long timestamp = System.nanoTime();
    private final Plane[] planes;

    FrameImage(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        int cw = (width + 1) / 2;
        int ch = (height + 1) / 2;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] y = new byte[width * height];
        byte[] u = new byte[cw * ch];
        byte[] v = new byte[cw * ch];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int p = argb[row * width + col];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                y[row * width + col] = clamp((77 * r + 150 * g + 29 * b) >> 8);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int i = (row / 2) * cw + col / 2;
                    u[i] = clamp(((-43 * r - 85 * g + 128 * b) >> 8) + 128);
                    v[i] = clamp(((128 * r - 107 * g - 21 * b) >> 8) + 128);
                }
            }
        }
        planes = new Plane[] {new FramePlane(y, width), new FramePlane(u, cw), new FramePlane(v, cw)};
        mIsImageValid = true;
    }

    private static byte clamp(int value) {
        return (byte) Math.max(0, Math.min(255, value));
    }

    @Override
    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    // Hidden members of Image (abstract or not, depending on the platform version): no @Override.
    public int getTransform() {
        return 0;
    }

    public int getScalingMode() {
        return 0;
    }

    public int getPlaneCount() {
        return planes.length;
    }

    @Override
    public Plane[] getPlanes() {
        return planes;
    }

    @Override
    public void close() {
        mIsImageValid = false;
    }

    private static final class FramePlane extends Plane {
        private final byte[] data;
        private final int rowStride;

        FramePlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        /** A fresh buffer over the plane's bytes, positioned at 0. */
        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data);
        }
    }
}
