package com.privolix.ganesh_4d;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Starts the app as the launcher does, and plays the GL thread, which never calls the renderer
 * under Robolectric.
 */
final class Scene {
    static final int WIDTH = 1080;
    static final int HEIGHT = 1920;

    static ActivityController<MainActivity> launch() {
        final Context context = RuntimeEnvironment.getApplication();
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static OverGLSurface surface(MainActivity activity) {
        return activity.findViewById(R.id.gl_surface_view);
    }

    /** The started activity's renderer after set-up and a surface change, as the GL thread runs them. */
    static KRenderer startedRenderer() {
        final KRenderer renderer = surface(launch().get()).renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, WIDTH, HEIGHT);
        return renderer;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) {
        try {
            final Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
