package com.privolix.ganesh_4d;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.privolix.objects.Large;
import com.privolix.objects.ParticleShooter;
import com.privolix.objects.ParticleSystem;
import com.privolix.objects.Skybox;
import com.privolix.objects.StageGold;
import com.privolix.objects.StageJungle;
import com.privolix.objects.Talent;
import com.privolix.objects.Talent2;
import com.privolix.objects.TalentForStage;
import com.privolix.objects.TalentOld;
import com.privolix.programs.JaganathSP;
import com.privolix.programs.ParticleSP;
import com.privolix.programs.SkyboxSP;
import com.privolix.util.Geometry;
import com.privolix.util.MatrixHelper;
import com.privolix.util.TextureHelper;
import com.privolix.util.TextureHelperEtc;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class KRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "Narasimha";
    private static final String BACKGROUND = "bg";
    private static final String ANIMATION = "anim";
    private static final String ROTATE = "rotate";
    private static final String PARTICLE = "particle";

    private final float[] projectionMatrixTalentSubh = new float[16];
    private final float[] projectionMatrixTalentOld = new float[16];
    private final float[] projectionMatrixTalentOldLarge = new float[16];
    private final float[] projectionMatrixTalentMore = new float[16];
    private final float[] projectionMatrixTalentStage = new float[16];
    private final float[] projectionMatrixSkyBox = new float[16];
    private final float[] projectionMatrixParticle = new float[16];

    private final float[] viewMatrix = new float[16];
    private final float[] viewProjectionMatrix = new float[16];

    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mMVPMatrix = new float[16];

    private final float[] mViewMatrixSubh = new float[16];
    private final float[] mViewMatrixStage = new float[16];
    private final float[] mViewMatrixMore = new float[16];
    private final float[] mViewMatrixLarge = new float[16];

    private final Context context;

    private int stageJungleColor;
    private int stageJungleAlpha;

    private int stageGoldColor;
    private int stageGoldAlpha;

    private int talentColor;
    private int talentAlpha;

    private int talentOldColor;
    private int talentOldAlpha;

    private int skyboxTexture;
    private int texture;

    private float xRotation;

    private int bgOption, animOption;
    private boolean rotate, particle;

    private Talent talent;
    private Talent2 talent2;
    private Large large;
    private Skybox skybox;
    private TalentForStage talentForStage;
    private StageGold stageGold;
    private TalentOld talentOld;
    private StageJungle stageJungle;

    private JaganathSP jagganathProgram;
    private SkyboxSP skyboxProgram;
    private ParticleSP particleProgram;

    private ParticleShooter particleShooter;
    private ParticleSystem particleSystem;
    private long globalStartTime;


    public KRenderer(Context context) {
        this.context = context;
    }

    public void handleTouchDrag(float deltaX, float deltaY) {
        xRotation += deltaX / 26f;

    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        skyboxTexture = 0; // a sky texture of an earlier context went with it

        skyboxProgram = new SkyboxSP(context);
        skybox = new Skybox(context);

        jagganathProgram = new JaganathSP(context);
        talent = new Talent(context);

        large = new Large(context);

        talent2 = new Talent2(context);
        talentOld = new TalentOld(context);

        talentForStage = new TalentForStage(context);

        stageGold = new StageGold(context);

        stageJungle = new StageJungle(context);

        particleProgram = new ParticleSP(context);
        particleSystem = new ParticleSystem(3000);
        globalStartTime = System.nanoTime();

        talentColor = TextureHelperEtc.loadTexture(context, R.raw.collage_sel);
        talentAlpha = TextureHelperEtc.loadTexture(context, R.raw.collage11_sel_alpha);

        talentOldColor = TextureHelperEtc.loadTexture(context, R.raw.collage11);
        talentOldAlpha = TextureHelperEtc.loadTexture(context, R.raw.collage11_alpha);

        stageGoldColor = TextureHelperEtc.loadTexture(context, R.raw.backgate03);
        stageGoldAlpha = TextureHelperEtc.loadTexture(context, R.raw.backgate03_alpha);

        stageJungleColor = TextureHelperEtc.loadTexture(context, R.raw.tree06);
        stageJungleAlpha = TextureHelperEtc.loadTexture(context, R.raw.tree06_alpha);

        texture = TextureHelper.loadTexture(context, R.drawable.red_flower);

        Matrix.setLookAtM(mViewMatrix, 0, 0.0f, 2.5f, 36f, 0.0f, 2.5f, 0.0f, 0f, 1.0f, 0.0f);
        Matrix.setLookAtM(mViewMatrixLarge, 0, 0.0f, 2.5f, 65f, 0.0f, 2.5f, 0.0f, 0f, 1.0f, 0.0f);
        Matrix.setLookAtM(mViewMatrixSubh, 0, 0.0f, 3.5f, 35f, 0.0f, 3.5f, 0.0f, 0f, 1.0f, 0.0f);
        Matrix.setLookAtM(mViewMatrixStage, 0, 0.0f, 2.8f, 43f, 0.0f, 2.8f, 0.0f, 0f, 1.0f, 0.0f);
        Matrix.setLookAtM(mViewMatrixMore, 0, 0.0f, 3.5f, 35f, 0.0f, 3.5f, 0.0f, 0f, 1.0f, 0.0f);

        final Geometry.Vector particleDirection = new Geometry.Vector(0f, -.5f, 0f);

        particleShooter = new ParticleShooter(new Geometry.Point(0f, 0f, 0f), particleDirection,
                Color.rgb(255, 255, 255), 30f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);

        final float aspectRatio = (float) width / height;

        MatrixHelper.perspectiveM(projectionMatrixTalentSubh, 40f, aspectRatio, 1f, 50f);
        MatrixHelper.perspectiveM(projectionMatrixTalentOld, 38f, aspectRatio, 1f, 150f);
        MatrixHelper.perspectiveM(projectionMatrixTalentOldLarge, 15f, aspectRatio, 1f, 120f);
        MatrixHelper.perspectiveM(projectionMatrixTalentStage, 40f, aspectRatio, 1f, 150f);
        MatrixHelper.perspectiveM(projectionMatrixTalentMore, 35f, aspectRatio, 1f, 40f);

        MatrixHelper.perspectiveM(projectionMatrixParticle, 25f, aspectRatio, 1f, 100f);

        MatrixHelper.perspectiveM(projectionMatrixSkyBox, 85, aspectRatio, 1f, 150f);

        bgOption = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(BACKGROUND, "0"));
        animOption = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(ANIMATION, "0"));
        rotate = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ROTATE, true);
        particle = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PARTICLE, true);


        GLES20.glDeleteTextures(1, new int[]{skyboxTexture}, 0);
        switch (bgOption) {
            case 1:
                skyboxTexture = TextureHelperEtc.loadTexture(context, R.raw.diwali);
                break;
            case 2:
                skyboxTexture = TextureHelperEtc.loadTexture(context, R.raw.bokeh);
                break;
            case 3:
                skyboxTexture = TextureHelperEtc.loadTexture(context, R.raw.g2);
                MatrixHelper.perspectiveM(projectionMatrixSkyBox, 50, aspectRatio, 1f, 150f);
                break;
            case 4:
                skyboxTexture = TextureHelperEtc.loadTexture(context, R.raw.sea);
                break;
            default:
                skyboxTexture = TextureHelperEtc.loadTexture(context, R.raw.h1);
                break;
        }

        if (animOption == 3) {
            GLES20.glDeleteTextures(1, new int[]{skyboxTexture}, 0);
            skyboxTexture = TextureHelperEtc.loadTexture(context, R.raw.g2);
            MatrixHelper.perspectiveM(projectionMatrixSkyBox, 50, aspectRatio, 1f, 150f);
        }
    }


    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        drawSkybox();

        switch (animOption) {
            case 1:
                drawTalentOldLarge();
                break;

            case 2:
                drawSubh();
                break;

            case 3:
                drawTalentForStage();
                drawJungle();
                break;

            case 4:
                drawTalentForStage();
                drawGold();
                break;

            case 5:
                drawMore();
                break;

            default:
                drawTalentOld();
                break;
        }
        if (particle) {
            drawParticle();
        }
    }


    private void drawSubh() {
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.rotateM(mModelMatrix, 0, xRotation, 0f, 1f, 0f);
        if (rotate) {
            long mTime = SystemClock.uptimeMillis() % 90000L;
            float mAngleInDegrees = 0.004f * mTime * -1;
            Matrix.rotateM(mModelMatrix, 0, mAngleInDegrees, 0.0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrixSubh, 0, mModelMatrix, 0);

        jagganathProgram.useProgram();

        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrixTalentSubh, 0, mMVPMatrix, 0);

        jagganathProgram.setMVP(mMVPMatrix);

        jagganathProgram.setTexture(talentColor);
        jagganathProgram.setAlpha(talentAlpha);

        talent.bindData(jagganathProgram);
        talent.draw();
    }

    private void drawTalentOldLarge() {
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.rotateM(mModelMatrix, 0, xRotation, 0f, 1f, 0f);
        if (rotate) {
            long mTime = SystemClock.uptimeMillis() % 120000L;
            float mAngleInDegrees = 0.003f * mTime * -1;
            Matrix.rotateM(mModelMatrix, 0, mAngleInDegrees, 0.0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrixLarge, 0, mModelMatrix, 0);

        jagganathProgram.useProgram();

        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrixTalentOldLarge, 0, mMVPMatrix, 0);

        jagganathProgram.setMVP(mMVPMatrix);

        jagganathProgram.setTexture(talentOldColor);
        jagganathProgram.setAlpha(talentOldAlpha);

        large.bindData(jagganathProgram);
        large.draw();
    }

    private void drawTalentOld() {
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.rotateM(mModelMatrix, 0, xRotation, 0f, 1f, 0f);
        if (rotate) {
            long mTime = SystemClock.uptimeMillis() % 120000L;
            float mAngleInDegrees = 0.003f * mTime * -1;
            Matrix.rotateM(mModelMatrix, 0, mAngleInDegrees, 0.0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);

        jagganathProgram.useProgram();

        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrixTalentOld, 0, mMVPMatrix, 0);

        jagganathProgram.setMVP(mMVPMatrix);

        jagganathProgram.setTexture(talentOldColor);
        jagganathProgram.setAlpha(talentOldAlpha);

        talentOld.bindData(jagganathProgram);
        talentOld.draw();
    }

    private void drawTalentForStage() {
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.rotateM(mModelMatrix, 0, xRotation, 0f, 1f, 0f);
        if (rotate) {
            long mTime = SystemClock.uptimeMillis() % 120000L;
            float mAngleInDegrees = 0.003f * mTime * -1;
            Matrix.rotateM(mModelMatrix, 0, mAngleInDegrees, 0.0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrixStage, 0, mModelMatrix, 0);

        jagganathProgram.useProgram();

        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrixTalentStage, 0, mMVPMatrix, 0);

        jagganathProgram.setMVP(mMVPMatrix);

        jagganathProgram.setTexture(talentOldColor);
        jagganathProgram.setAlpha(talentOldAlpha);

        talentForStage.bindData(jagganathProgram);
        talentForStage.draw();
    }

    private void drawGold() {
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.rotateM(mModelMatrix, 0, xRotation, 0f, 1f, 0f);
        if (rotate) {
            long mTime = SystemClock.uptimeMillis() % 120000L;
            float mAngleInDegrees = 0.003f * mTime * -1;
            Matrix.rotateM(mModelMatrix, 0, mAngleInDegrees, 0.0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrixStage, 0, mModelMatrix, 0);

        jagganathProgram.useProgram();

        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrixTalentStage, 0, mMVPMatrix, 0);

        jagganathProgram.setMVP(mMVPMatrix);

        jagganathProgram.setTexture(stageGoldColor);
        jagganathProgram.setAlpha(stageGoldAlpha);

        stageGold.bindData(jagganathProgram);
        stageGold.draw();
    }

    private void drawJungle() {
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.rotateM(mModelMatrix, 0, xRotation, 0f, 1f, 0f);
        if (rotate) {
            long mTime = SystemClock.uptimeMillis() % 120000L;
            float mAngleInDegrees = 0.003f * mTime * -1;
            Matrix.rotateM(mModelMatrix, 0, mAngleInDegrees, 0.0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrixStage, 0, mModelMatrix, 0);

        jagganathProgram.useProgram();

        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrixTalentStage, 0, mMVPMatrix, 0);

        jagganathProgram.setMVP(mMVPMatrix);

        jagganathProgram.setTexture(stageJungleColor);
        jagganathProgram.setAlpha(stageJungleAlpha);

        stageJungle.bindData(jagganathProgram);
        stageJungle.draw();
    }

    private void drawMore() {
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.rotateM(mModelMatrix, 0, xRotation, 0f, 1f, 0f);
        if (rotate) {
            long mTime = SystemClock.uptimeMillis() % 140000L;
            float mAngleInDegrees = 0.0025714287f * mTime * -1;
            Matrix.rotateM(mModelMatrix, 0, mAngleInDegrees, 0.0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrixMore, 0, mModelMatrix, 0);

        jagganathProgram.useProgram();

        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrixTalentMore, 0, mMVPMatrix, 0);

        jagganathProgram.setMVP(mMVPMatrix);

        jagganathProgram.setTexture(talentColor);
        jagganathProgram.setAlpha(talentAlpha);

        talent2.bindData(jagganathProgram);
        talent2.draw();
    }


    private void drawSkybox() {
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.rotateM(viewMatrix, 0, -xRotation / 2, 0f, 1f, 0f);

        if (rotate) {
            long mTime = SystemClock.uptimeMillis() % 120000L;
            float mAngleInDegrees = 0.003f * mTime;
            Matrix.rotateM(viewMatrix, 0, mAngleInDegrees, 0.0f, 1.0f, 0.0f);
        }

        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrixSkyBox, 0, viewMatrix, 0);
        skyboxProgram.useProgram();
        skyboxProgram.setUniforms(viewProjectionMatrix, skyboxTexture);
        // Bind data for this sky cube here.
        skybox.bindData(skyboxProgram);
        skybox.draw();

    }

    private void drawParticle() {
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.translateM(viewMatrix, 0, 0, 10f, 1f);

        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrixParticle, 0, viewMatrix, 0);

        float currentTime = (System.nanoTime() - globalStartTime) / 1000000000f;

        particleShooter.addParticles(particleSystem, currentTime, 1);

        GLES20.glDepthMask(false);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);

        particleProgram.useProgram();

        particleProgram.setUniforms(viewProjectionMatrix, currentTime, texture);

        particleSystem.bindData(particleProgram);
        particleSystem.draw();

        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDepthMask(true);

    }
}
