/*
 * Wraps the figure shader program, and its constructor looks up the uniform and attribute
 * locations once. After useProgram, callers set the matrix and the two textures. They then point
 * the position and texture coordinate attributes at their data.
 */
package com.privolix.programs;

import android.content.Context;
import android.opengl.GLES20;

import com.privolix.ganesh_4d.R;

/**
 * Draws a figure: colour from one texture, alpha from another.
 */
public class JaganathSP extends ShaderProgram {
    private final int uMVPMatrixLocation;
    private final int uTextureUnitLocation;
    private final int uAlphaUnitLocation;

    private final int aTextureCoordinatesLocation;

    public JaganathSP(Context context) {
        super(context, R.raw.jaganath_vertex_shader, R.raw.jaganath_fragment_shader);

        uMVPMatrixLocation = GLES20.glGetUniformLocation(program, "u_MVPMatrix");
        uTextureUnitLocation = GLES20.glGetUniformLocation(program, "u_TextureUnit");
        uAlphaUnitLocation = GLES20.glGetUniformLocation(program, "u_AlphaUnit");

        aTextureCoordinatesLocation = GLES20.glGetAttribLocation(program, "a_TextureCoordinates");
    }

    public void setMVP(float[] mvpMatrix) {
        GLES20.glUniformMatrix4fv(uMVPMatrixLocation, 1, false, mvpMatrix, 0);
    }

    public void setTexture(int texture) {
        // The colour texture uses unit 0 and the alpha texture uses unit 1, so both stay bound for
        // a single draw.
        bindTexture(uTextureUnitLocation, 0, texture);
    }

    public void setAlpha(int texture) {
        bindTexture(uAlphaUnitLocation, 1, texture);
    }

    public int getTextureCoordinateAttributeLocation() {
        return aTextureCoordinatesLocation;
    }
}
