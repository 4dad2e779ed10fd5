/*
 * Uploads an array of 16-bit indices once into a new GL element array buffer and keeps only its id
 * for drawing.
 */
package com.privolix.data;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * 16-bit indices in a GL element array buffer.
 */
public class IndexBuffer {
    private static final int BYTES_PER_SHORT = 2;

    private final int bufferId;

    public IndexBuffer(short[] indexData) {
        final int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        bufferId = buffers[0];

        final ShortBuffer indices = ByteBuffer.allocateDirect(indexData.length * BYTES_PER_SHORT)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        // Rewinding to 0 makes glBufferData read from the first index.
        indices.put(indexData).position(0);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferId);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexData.length * BYTES_PER_SHORT,
                indices, GLES20.GL_STATIC_DRAW);
        // Unbinding leaves no element buffer bound for later GL calls.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
    }

    public int getBufferId() {
        return bufferId;
    }
}
