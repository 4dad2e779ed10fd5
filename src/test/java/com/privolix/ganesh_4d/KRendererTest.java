/*
 * Tests KRenderer under Robolectric by reading its private fields through Scene.field reflection.
 * The tests cover four things: set-up loads models and a texture, and onSurfaceChanged reads the
 * default shared preferences. They also check that onDrawFrame turns the figure and adds flowers
 * as the settings say, and that a drag on the surface changes the rotation on the GL thread.
 */
package com.privolix.ganesh_4d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KRendererTest {
    /**
     * These are KRenderer field names, each read reflectively as a model whose mFaceCount must be
     * positive.
     */
    private static final String[] MODELS = {"talent", "talent2", "large", "skybox", "talentForStage",
            "stageGold", "talentOld", "stageJungle"};

    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void setUpLoadsEveryModelAndTheFlowerTexture() {
        final KRenderer renderer = Scene.startedRenderer();
        for (String model : MODELS) {
            assertTrue(model, Scene.<Integer>field(Scene.field(renderer, model), "mFaceCount") > 0);
        }
        // GL uses 0 for no texture, so a nonzero id shows that the texture was created.
        assertNotEquals(0, (int) Scene.<Integer>field(renderer, "texture"));
    }

    @Test
    public void surfaceChangeReadsSettingsAndGardenSkyNarrowsSkyView() {
        final KRenderer renderer = Scene.startedRenderer();
        assertEquals(true, Scene.field(renderer, "rotate"));
        assertEquals(true, Scene.field(renderer, "particle"));
        // These are the defaults before any change: rotate and particle on, and a sky field of
        // view of 85 degrees.
        assertEquals(85f, skyFieldOfView(renderer), 1e-3f);

        // Background 3 narrows the sky view to 50 degrees, and animation 3 does the same further
        // down.
        change(renderer, 3, 0, false, false);
        assertEquals(3, (int) Scene.<Integer>field(renderer, "bgOption"));
        assertEquals(false, Scene.field(renderer, "rotate"));
        assertEquals(false, Scene.field(renderer, "particle"));
        assertEquals(50f, skyFieldOfView(renderer), 1e-3f);

        change(renderer, 1, 0, true, true);
        assertEquals(85f, skyFieldOfView(renderer), 1e-3f);

        change(renderer, 1, 3, true, true);
        assertEquals(3, (int) Scene.<Integer>field(renderer, "animOption"));
        assertEquals(50f, skyFieldOfView(renderer), 1e-3f);
    }

    @Test
    @Config(shadows = LiveTextures.class)
    public void repeatedSurfaceChangeKeepsOneSkyTexture() {
        LiveTextures.ids.clear();
        final KRenderer renderer = Scene.startedRenderer();
        // Counts the textures alive after start-up. Swapping width and height and back must
        // neither leave an extra sky texture behind nor delete the one in use.
        final int live = LiveTextures.ids.size();

        renderer.onSurfaceChanged(null, Scene.HEIGHT, Scene.WIDTH);
        renderer.onSurfaceChanged(null, Scene.WIDTH, Scene.HEIGHT);
        assertEquals(live, LiveTextures.ids.size());
        assertTrue(LiveTextures.ids.contains(Scene.<Integer>field(renderer, "skyboxTexture")));
    }

    @Test
    public void frameDrawsChosenFigureTurningWhileRotateIsOnAndAddsFlowersWhileParticleIsOn() {
        final KRenderer renderer = Scene.startedRenderer();
        final Set<String> figureViews = new HashSet<>();
        // Five backgrounds times six animations times four flag pairs gives 120 settings. Bit 0 of
        // flags is rotate and bit 1 is particle.
        for (int bg = 0; bg <= 4; bg++) {
            for (int anim = 0; anim <= 5; anim++) {
                for (int flags = 0; flags < 4; flags++) {
                    final boolean rotate = (flags & 1) != 0;
                    final boolean particle = (flags & 2) != 0;
                    change(renderer, bg, anim, rotate, particle);
                    final int flowers = flowerCount(renderer);

                    final float[] first = frame(renderer);
                    // Advancing the Robolectric clock one second between frames gives a turning
                    // figure the time to change the matrix.
                    ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
                    final float[] second = frame(renderer);

                    // The two frames add two flowers when particles are on, and none when they are
                    // off.
                    assertEquals(rotate, !Arrays.equals(first, second));
                    assertEquals(particle ? flowers + 2 : flowers, flowerCount(renderer));
                    if (!rotate) {
                        // Only views from still frames are collected, so each distinct string is
                        // one camera view of a figure.
                        figureViews.add(Arrays.toString(first));
                    }
                }
            }
        }
        // Animations 3 and 4 show their figure on a stage through the same camera.
        assertEquals(5, figureViews.size());
    }

    @Test
    public void dragOnSurfaceTurnsSceneOnGlThread() throws InterruptedException {
        final OverGLSurface surface = Scene.surface(Scene.launch().get());
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 152f, 130f, 0));

        final CountDownLatch glThread = new CountDownLatch(1);
        // Waiting for an event queued after the drag lets the GL thread catch up before xRotation
        // is read.
        surface.queueEvent(glThread::countDown);
        assertTrue(glThread.await(5, TimeUnit.SECONDS));
        assertEquals(2f, Scene.<Float>field(surface.renderer, "xRotation"), 0f);
    }

    private void change(KRenderer renderer, int bg, int anim, boolean rotate, boolean particle) {
        preferences.edit().putString("bg", String.valueOf(bg)).putString("anim", String.valueOf(anim))
                .putBoolean("rotate", rotate).putBoolean("particle", particle).commit();
        renderer.onSurfaceChanged(null, Scene.WIDTH, Scene.HEIGHT);
    }

    private static float[] frame(KRenderer renderer) {
        renderer.onDrawFrame(null);
        // The matrix is cloned so the snapshot stays fixed if the next frame writes into the same
        // array.
        return Scene.<float[]>field(renderer, "mMVPMatrix").clone();
    }

    private static int flowerCount(KRenderer renderer) {
        return Scene.field(Scene.field(renderer, "particleSystem"), "currentParticleCount");
    }

    private static float skyFieldOfView(KRenderer renderer) {
        final float focalLength = Scene.<float[]>field(renderer, "projectionMatrixSkyBox")[5];
        // This inverts focal length = 1 / tan(fov / 2): 85 degrees gives a focal length near
        // 1.091, and 2 atan(1 / 1.091) gives 85 back.
        return (float) Math.toDegrees(2 * Math.atan(1 / focalLength));
    }

    /** Keeps the ids of the textures that are generated and not yet deleted. */
    @Implements(GLES20.class)
    public static class LiveTextures extends ShadowGLES20 {
        /**
         * The set is static, so it spans tests, and repeatedSurfaceChangeKeepsOneSkyTexture clears
         * it first.
         */
        static final Set<Integer> ids = new HashSet<>();

        @Implementation
        protected static void glGenTextures(int n, int[] textures, int offset) {
            ShadowGLES20.glGenTextures(n, textures, offset);
            for (int i = 0; i < n; i++) {
                ids.add(textures[offset + i]);
            }
        }

        @Implementation
        protected static void glDeleteTextures(int n, int[] textures, int offset) {
            // Deletion only drops the ids from the set.
            for (int i = 0; i < n; i++) {
                ids.remove(textures[offset + i]);
            }
        }
    }
}
