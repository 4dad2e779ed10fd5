/*
 * Shows the layout with the GL surface and gives the surface a KRenderer. The image button opens
 * SettingActivity, and the surface is paused and resumed along with the activity.
 */
package com.privolix.ganesh_4d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    private OverGLSurface glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.floatingactivity);

        glSurfaceView = findViewById(R.id.gl_surface_view);
        // Requests an OpenGL ES 2.0 context, and does so before the renderer is set.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(new KRenderer(this));

        findViewById(R.id.image_button).setOnClickListener(
                view -> startActivity(new Intent(this, SettingActivity.class)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        glSurfaceView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        glSurfaceView.onResume();
    }
}
