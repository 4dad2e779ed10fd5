package com.privolix.ganesh_4d;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OverGLSurface extends GLSurfaceView {

    KRenderer renderer;
    private float previousX, previousY;

    public OverGLSurface(Context context) {
        super(context);
    }

    public OverGLSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(KRenderer renderer) {
        this.renderer = renderer;
        super.setRenderer(renderer);
    }

    /**
     * Hands each drag step to the renderer on the GL thread.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            final float deltaX = x - previousX;
            final float deltaY = y - previousY;
            queueEvent(() -> renderer.handleTouchDrag(deltaX, deltaY));
        }
        previousX = x;
        previousY = y;
        return true;
    }
}
