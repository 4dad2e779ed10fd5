/*
 * Wraps the particle shader program, looking up its locations once after linking. setUniforms
 * supplies the matrix, the current time and the point texture. ParticleSystem.bindData reads the
 * attribute getters to wire its buffer to the shader.
 */
package com.privolix.programs;

import android.content.Context;
import android.opengl.GLES20;

import com.privolix.ganesh_4d.R;

/**
 * Draws the particles as textured points that move from their start along their direction and fall.
 */
public class ParticleSP extends ShaderProgram {
    private final int uMatrixLocation;
    private final int uTimeLocation;
    private final int uTextureUnitLocation;

    private final int aColorLocation;
    private final int aDirectionVectorLocation;
    private final int aParticleStartTimeLocation;

    public ParticleSP(Context context) {
        super(context, R.raw.particle_vertex, R.raw.particle_fragment);

        // glGetUniformLocation gives -1 for a name the linked program does not use, and GL ignores
        // uniform sets at -1.
        uMatrixLocation = GLES20.glGetUniformLocation(program, "u_Matrix");
        uTimeLocation = GLES20.glGetUniformLocation(program, "u_Time");
        uTextureUnitLocation = GLES20.glGetUniformLocation(program, "u_TextureUnit");

        aColorLocation = GLES20.glGetAttribLocation(program, "a_Color");
        aDirectionVectorLocation = GLES20.glGetAttribLocation(program, "a_DirectionVector");
        aParticleStartTimeLocation = GLES20.glGetAttribLocation(program, "a_ParticleStartTime");
    }

    public void setUniforms(float[] matrix, float elapsedTime, int texture) {
        // Uniform calls act on the program in use, so useProgram must come first.
        GLES20.glUniformMatrix4fv(uMatrixLocation, 1, false, matrix, 0);
        GLES20.glUniform1f(uTimeLocation, elapsedTime);
        bindTexture(uTextureUnitLocation, 0, texture);
    }

    public int getColorAttributeLocation() {
        return aColorLocation;
    }

    public int getDirectionVectorAttributeLocation() {
        return aDirectionVectorLocation;
    }

    public int getParticleStartTimeAttributeLocation() {
        return aParticleStartTimeLocation;
    }
}
