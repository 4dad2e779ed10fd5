/*
 * Creates a texture with TextureHelper.newTexture, fills it from an ETC1 .pkm resource, unbinds it
 * and returns its id.
 */
package com.privolix.util;

import android.content.Context;
import android.opengl.ETC1Util;
import android.opengl.GLES20;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class TextureHelperEtc {
    private static final String TAG = "TextureHelperEtc";

    /**
     * Loads an ETC1 texture (a .pkm file in res/raw) into a new texture and returns its id.
     */
    public static int loadTexture(Context context, int resourceId) {
        final int textureId = TextureHelper.newTexture(GLES20.GL_LINEAR);
        try (InputStream input = context.getResources().openRawResource(resourceId)) {
            // Where the device lacks ETC1 support, ETC1Util decodes the data instead, using the
            // given RGB and 565 fallback format and type.
            ETC1Util.loadTexture(GLES20.GL_TEXTURE_2D, 0, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_SHORT_5_6_5, input);
        } catch (IOException e) {
            // On a read error the id is still returned, for a texture with no image.
            Log.w(TAG, "Resource " + resourceId + " could not be loaded.", e);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textureId;
    }
}
