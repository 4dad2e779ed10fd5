/*
 * The constructor builds a GL program from two shader resources: it reads each as UTF-8 text,
 * compiles it, attaches both shaders and links them. It then looks up a_Position for every
 * subclass. Subclasses use the protected program id to find their own locations, and bindTexture
 * to point a sampler at a texture.
 */
package com.privolix.programs;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A GL program compiled and linked from a vertex and a fragment shader in res/raw.
 */
abstract class ShaderProgram {
    private static final String TAG = "ShaderProgram";

    /**
     * Protected so that subclass constructors can look up their locations once this constructor
     * has linked the program.
     */
    protected final int program;
    private final int aPositionLocation;

    ShaderProgram(Context context, int vertexShaderResourceId, int fragmentShaderResourceId) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program,
                compileShader(GLES20.GL_VERTEX_SHADER, readText(context, vertexShaderResourceId)));
        GLES20.glAttachShader(program,
                compileShader(GLES20.GL_FRAGMENT_SHADER, readText(context, fragmentShaderResourceId)));
        GLES20.glLinkProgram(program);

        final int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link is only logged. The object is still built, and later location lookups
        // return -1.
        if (status[0] == 0) {
            Log.w(TAG, "Linking failed: " + GLES20.glGetProgramInfoLog(program));
        }
        aPositionLocation = GLES20.glGetAttribLocation(program, "a_Position");
    }

    public void useProgram() {
        GLES20.glUseProgram(program);
    }

    public int getPositionAttributeLocation() {
        return aPositionLocation;
    }

    /**
     * Binds texture to texture unit unit and points the sampler uniform at that unit.
     */
    static void bindTexture(int uniformLocation, int unit, int texture) {
        // The texture unit enums are consecutive, so unit 1 selects GL_TEXTURE1.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The sampler takes the unit index, not the texture id.
        GLES20.glUniform1i(uniformLocation, unit);
    }

    private static int compileShader(int type, String source) {
        final int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);

        final int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A compile failure is only logged and the shader is still attached, so the link then
        // fails as well.
        if (status[0] == 0) {
            Log.w(TAG, "Compiling failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static String readText(Context context, int resourceId) {
        // Try-with-resources closes the stream. A read error becomes an unchecked
        // IllegalStateException that names the resource id.
        try (InputStream input = context.getResources().openRawResource(resourceId)) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Could not read shader " + resourceId, e);
        }
    }
}
