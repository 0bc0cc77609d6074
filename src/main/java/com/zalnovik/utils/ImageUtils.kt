/*
 * Stateless bitmap helpers for camera frames: convertYuv420888ImageToBitmap builds ARGB pixels,
 * and rotateAndCrop then cuts and turns them upright.
 */
package com.zalnovik.utils

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image

object ImageUtils {

    /**
     * Converts a camera frame in YUV_420_888 to an ARGB bitmap: the three planes are first packed
     * into NV21 (full Y plane, then interleaved V/U at half resolution), honouring each plane's row
     * and pixel strides, and the NV21 bytes are then turned into colours (BT.601).
     */
    fun convertYuv420888ImageToBitmap(image: Image): Bitmap {
        require(image.format == ImageFormat.YUV_420_888) { "Unsupported image format ${image.format}" }
        val width = image.width
        val height = image.height
        val chromaWidth = width / 2
        val chromaHeight = height / 2
        // Y takes width*height bytes and the interleaved chroma half as many again. For 640x480
        // that is 307200 + 153600 = 460800.
        val nv21 = ByteArray(width * height + 2 * chromaWidth * chromaHeight)
        val planes = image.planes
        copyPlane(planes[0], width, height, nv21, 0, 1)
        // V fills the even offsets and U the odd ones (offset +1, step 2), which is the order
        // nv21ToBitmap reads them in.
        copyPlane(planes[2], chromaWidth, chromaHeight, nv21, width * height, 2)
        copyPlane(planes[1], chromaWidth, chromaHeight, nv21, width * height + 1, 2)
        return nv21ToBitmap(nv21, width, height)
    }

    private fun copyPlane(plane: Image.Plane, width: Int, height: Int, out: ByteArray, offset: Int, step: Int) {
        val buffer = plane.buffer
        // Reads use absolute indexes from the buffer's current position, so the buffer position is
        // not moved.
        val base = buffer.position()
        var o = offset
        for (row in 0 until height) {
            // Each row starts at its own rowStride, which can exceed width*pixelStride because of
            // padding; a pixelStride above one skips bytes between samples.
            val rowStart = base + row * plane.rowStride
            for (col in 0 until width) {
                out[o] = buffer.get(rowStart + col * plane.pixelStride)
                o += step
            }
        }
    }

    private fun nv21ToBitmap(nv21: ByteArray, width: Int, height: Int): Bitmap {
        val pixels = IntArray(width * height)
        val chromaStart = width * height
        for (row in 0 until height) {
            // Each 2x2 pixel block shares one V/U pair. Rows 2k and 2k+1 both read chroma row k,
            // which holds width/2 pairs of two bytes each.
            val uvRow = chromaStart + (row / 2) * (width / 2) * 2
            for (col in 0 until width) {
                // Kotlin bytes are signed, so "and 0xff" recovers 0..255 before the offset is
                // removed.
                val y = ((nv21[row * width + col].toInt() and 0xff) - 16).coerceAtLeast(0)
                val uv = uvRow + (col / 2) * 2
                val v = if (uv + 1 < nv21.size) (nv21[uv].toInt() and 0xff) - 128 else 0
                val u = if (uv + 1 < nv21.size) (nv21[uv + 1].toInt() and 0xff) - 128 else 0
                val y1192 = 1192 * y
                // Channel values are clamped to 18 bits (0..262143); the shifts below keep bits
                // 10..17, which is the value divided by 1024.
                val r = (y1192 + 1634 * v).coerceIn(0, 262143)
                val g = (y1192 - 833 * v - 400 * u).coerceIn(0, 262143)
                val b = (y1192 + 2066 * u).coerceIn(0, 262143)
                // r shl 6 moves bits 10..17 to 16..23, g shr 2 moves them to 8..15, and b shr 10
                // to 0..7. Alpha is always opaque; e.g. r=262143 puts 0xff in the red byte.
                pixels[row * width + col] = (0xff000000.toInt()) or
                    ((r shl 6) and 0xff0000) or ((g shr 2) and 0xff00) or ((b shr 10) and 0xff)
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Crops the bitmap to cropRect (clipped to the bitmap) and rotates the result clockwise by
     * imageRotationDegrees, so the returned bitmap is upright.
     */
    fun rotateAndCrop(bitmap: Bitmap, imageRotationDegrees: Int, cropRect: Rect): Bitmap {
        val rect = Rect(cropRect)
        // intersect clips the rectangle in place. A rectangle wholly outside the bitmap falls back
        // to the whole bitmap instead of an empty crop.
        if (!rect.intersect(0, 0, bitmap.width, bitmap.height)) rect.set(0, 0, bitmap.width, bitmap.height)
        val matrix = Matrix().apply { preRotate(imageRotationDegrees.toFloat()) }
        // The crop is taken first, then rotated. The output is sized to the rotated bounds, so 90
        // or 270 degrees swap width and height, and filter=true smooths the result.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true)
    }
}
