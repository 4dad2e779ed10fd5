package com.privolix.util;

public class MatrixHelper {

    /**
     * Writes into m the column-major perspective projection with the given vertical field of view,
     * width-to-height aspect and near and far clipping distances.
     */
    public static void perspectiveM(float[] m, float yFovInDegrees, float aspect, float n, float f) {
        final float focalLength = (float) (1.0 / Math.tan(Math.toRadians(yFovInDegrees) / 2.0));

        m[0] = focalLength / aspect;
        m[1] = 0f;
        m[2] = 0f;
        m[3] = 0f;

        m[4] = 0f;
        m[5] = focalLength;
        m[6] = 0f;
        m[7] = 0f;

        m[8] = 0f;
        m[9] = 0f;
        m[10] = -((f + n) / (f - n));
        m[11] = -1f;

        m[12] = 0f;
        m[13] = 0f;
        m[14] = -((2f * f * n) / (f - n));
        m[15] = 0f;
    }
}
