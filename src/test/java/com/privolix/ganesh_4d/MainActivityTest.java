/*
 * Launches MainActivity as the launcher would and checks that the surface is shown with a
 * renderer. It then runs a pause and resume, followed by one set-up, one surface change and one
 * frame.
 */
package com.privolix.ganesh_4d;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start: the launcher activity shows its surface and the renderer draws a frame.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherActivityShowsSurfaceWithItsRenderer() {
        final ActivityController<MainActivity> controller = Scene.launch();
        final OverGLSurface surface = Scene.surface(controller.get());
        assertTrue(surface.isShown());
        assertNotNull(surface.renderer);

        controller.pause().resume();
        surface.renderer.onSurfaceCreated(null, null);
        surface.renderer.onSurfaceChanged(null, Scene.WIDTH, Scene.HEIGHT);
        // The test passes when none of these calls throws.
        surface.renderer.onDrawFrame(null);
    }
}
