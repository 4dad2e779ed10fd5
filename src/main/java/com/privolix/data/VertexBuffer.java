package com.privolix.data;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Floats in a GL array buffer, read by the vertex attributes that setVertexAttribPointer points at.
 */
public class VertexBuffer {
    private static final int BYTES_PER_FLOAT = 4;

    private final int bufferId;
    // The floats as GL reads them, kept so that updateBuffer allocates nothing.
    private final FloatBuffer floatBuffer;

    public VertexBuffer(float[] vertexData) {
        final int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        bufferId = buffers[0];

        floatBuffer = ByteBuffer.allocateDirect(vertexData.length * BYTES_PER_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        floatBuffer.put(vertexData).position(0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexData.length * BYTES_PER_FLOAT,
                floatBuffer, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Replaces count floats from start on with the same floats of vertexData.
     */
    public void updateBuffer(float[] vertexData, int start, int count) {
        floatBuffer.position(start);
        floatBuffer.put(vertexData, start, count).position(start);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, start * BYTES_PER_FLOAT, count * BYTES_PER_FLOAT,
                floatBuffer);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Points the attribute at location to count floats that start offset bytes into each vertex.
     */
    public void setVertexAttribPointer(int dataOffset, int attributeLocation, int componentCount, int stride) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        GLES20.glVertexAttribPointer(attributeLocation, componentCount, GLES20.GL_FLOAT, false,
                stride, dataOffset);
        GLES20.glEnableVertexAttribArray(attributeLocation);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }
}
