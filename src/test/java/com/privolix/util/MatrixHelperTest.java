/*
 * Checks `MatrixHelper.perspectiveM` with a 90 degree field of view, aspect 2, near 1 and far 10.
 * The test projects chosen points and compares them with normalised device coordinates after the
 * divide by w.
 */
package com.privolix.util;

import static org.junit.Assert.assertEquals;

import android.opengl.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixHelperTest {

    @Test
    public void perspectiveMapsNearAndFarPlanesAndFieldOfViewEdges() {
        final float[] projection = new float[16];
        MatrixHelper.perspectiveM(projection, 90f, 2f, 1f, 10f);

        // At distance 4 the 90 degree view reaches 4 up and, twice as wide, 8 across.
        assertClip(projection, new float[]{8f, 4f, -4f, 1f}, 1f, 2f / 3f);
        assertClip(projection, new float[]{0f, 0f, -1f, 1f}, 0f, -1f);
        assertClip(projection, new float[]{0f, 0f, -10f, 1f}, 0f, 1f);
    }

    /**
     * Uses a single expected value for both x and y, so it only fits points whose x and y land on
     * the same coordinate.
     */
    private static void assertClip(float[] projection, float[] point, float xy, float depth) {
        final float[] clip = new float[4];
        Matrix.multiplyMV(clip, 0, projection, 0, point, 0);
        assertEquals(xy, clip[0] / clip[3], 1e-5f);
        assertEquals(xy, clip[1] / clip[3], 1e-5f);
        assertEquals(depth, clip[2] / clip[3], 1e-5f);
    }
}
