/*
 * Keeps particles as interleaved floats in one array that is mirrored in a GL vertex buffer.
 * addParticle writes one slot and uploads just that slot, and bindData points the ParticleSP
 * attributes into the buffer. draw then renders the filled slots as points. Slots are reused in a
 * ring, so the buffer never grows.
 */
package com.privolix.objects;

import android.graphics.Color;
import android.opengl.GLES20;

import com.privolix.data.VertexBuffer;
import com.privolix.programs.ParticleSP;
import com.privolix.util.Geometry;

/**
 * Holds up to maxParticleCount particles; once full, each new particle replaces the oldest.
 */
public class ParticleSystem {
    private static final int POSITION_COMPONENT_COUNT = 3;
    private static final int COLOR_COMPONENT_COUNT = 3;
    private static final int VECTOR_COMPONENT_COUNT = 3;
    private static final int PARTICLE_START_TIME_COMPONENT_COUNT = 1;

    /**
     * Each particle takes ten floats (position, colour, direction and start time), which makes
     * STRIDE 40 bytes.
     */
    static final int TOTAL_COMPONENT_COUNT = POSITION_COMPONENT_COUNT + COLOR_COMPONENT_COUNT
            + VECTOR_COMPONENT_COUNT + PARTICLE_START_TIME_COMPONENT_COUNT;

    // 4 bytes per float
    private static final int STRIDE = TOTAL_COMPONENT_COUNT * 4;

    final float[] particles;
    private final VertexBuffer vertexBuffer;
    private final int maxParticleCount;

    int currentParticleCount;
    private int nextParticle;

    public ParticleSystem(int maxParticleCount) {
        // The array starts all zero and is uploaded whole. A maxParticleCount of 0 makes the
        // modulo in addParticle throw ArithmeticException.
        particles = new float[maxParticleCount * TOTAL_COMPONENT_COUNT];
        vertexBuffer = new VertexBuffer(particles);
        this.maxParticleCount = maxParticleCount;
    }

    public void addParticle(Geometry.Point position, int color, Geometry.Vector direction,
                            float particleStartTime) {
        final int particleOffset = nextParticle * TOTAL_COMPONENT_COUNT;
        int currentOffset = particleOffset;

        // The slot is taken before the index advances, so with room for 3 particles the fourth
        // goes back to slot 0.
        nextParticle = (nextParticle + 1) % maxParticleCount;
        // The count stops at the capacity, so draw never asks for more points than there are
        // slots.
        currentParticleCount = Math.min(currentParticleCount + 1, maxParticleCount);

        particles[currentOffset++] = position.x;
        particles[currentOffset++] = position.y;
        particles[currentOffset++] = position.z;

        // Colour channels become floats from 0 to 1, and alpha is not stored.
        particles[currentOffset++] = Color.red(color) / 255f;
        particles[currentOffset++] = Color.green(color) / 255f;
        particles[currentOffset++] = Color.blue(color) / 255f;

        particles[currentOffset++] = direction.x;
        particles[currentOffset++] = direction.y;
        particles[currentOffset++] = direction.z;

        particles[currentOffset] = particleStartTime;

        // Only this particle's ten floats are sent to GL.
        vertexBuffer.updateBuffer(particles, particleOffset, TOTAL_COMPONENT_COUNT);
    }

    public void bindData(ParticleSP particleProgram) {
        int dataOffset = 0;
        vertexBuffer.setVertexAttribPointer(dataOffset,
                particleProgram.getPositionAttributeLocation(), POSITION_COMPONENT_COUNT, STRIDE);
        // The offsets run 0, 12, 24 and 36 bytes, matching the order in which addParticle writes
        // the fields.
        dataOffset += POSITION_COMPONENT_COUNT * 4;

        vertexBuffer.setVertexAttribPointer(dataOffset,
                particleProgram.getColorAttributeLocation(), COLOR_COMPONENT_COUNT, STRIDE);
        dataOffset += COLOR_COMPONENT_COUNT * 4;

        vertexBuffer.setVertexAttribPointer(dataOffset,
                particleProgram.getDirectionVectorAttributeLocation(), VECTOR_COMPONENT_COUNT, STRIDE);
        dataOffset += VECTOR_COMPONENT_COUNT * 4;

        vertexBuffer.setVertexAttribPointer(dataOffset,
                particleProgram.getParticleStartTimeAttributeLocation(),
                PARTICLE_START_TIME_COMPONENT_COUNT, STRIDE);
    }

    public void draw() {
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, currentParticleCount);
    }
}
