/*
 * Wraps the sky shader program and looks up its locations once. After useProgram, setUniforms sets
 * the matrix and binds the sky texture.
 */
package com.privolix.programs;

import android.content.Context;
import android.opengl.GLES20;

import com.privolix.ganesh_4d.R;

/**
 * Draws the sky: one texture on the shape around the eye.
 */
public class SkyboxSP extends ShaderProgram {
    private final int uMatrixLocation;
    private final int uTextureUnitLocation;

    private final int aTextureCoordinatesLocation;

    public SkyboxSP(Context context) {
        super(context, R.raw.skybox_vertex_shader, R.raw.skybox_fragment_shader);

        uMatrixLocation = GLES20.glGetUniformLocation(program, "u_Matrix");
        uTextureUnitLocation = GLES20.glGetUniformLocation(program, "u_TextureUnit");

        aTextureCoordinatesLocation = GLES20.glGetAttribLocation(program, "a_TextureCoordinates");
    }

    public void setUniforms(float[] matrix, int texture) {
        GLES20.glUniformMatrix4fv(uMatrixLocation, 1, false, matrix, 0);
        // Unit 0 is also the unit that ParticleSP and JaganathSP use for their textures, so each
        // program must bind its own texture again before its draw.
        bindTexture(uTextureUnitLocation, 0, texture);
    }

    public int getTextureCoordinateAttributeLocation() {
        return aTextureCoordinatesLocation;
    }
}
