/*
 * Loads a sphere mesh from an XML resource and draws it as indexed triangles. The constructor
 * takes the vertex buffer, the 16-bit index buffer and the index count from a DrawModel. bindData
 * points the position and texture-coordinate attributes of a SkyboxSP program into the interleaved
 * vertex buffer. Because draw sets up no attributes, bindData must be called before it.
 */
package com.privolix.objects;

import android.content.Context;
import android.opengl.GLES20;

import com.privolix.data.DrawModel;
import com.privolix.data.IndexBuffer;
import com.privolix.data.VertexBuffer;
import com.privolix.ganesh_4d.R;
import com.privolix.programs.SkyboxSP;

public class Skybox {
    private final VertexBuffer mVertexPackBuffer;
    private final IndexBuffer mIndex;

    private static final int POSITION_DATA_SIZE = 3;
    private static final int TEXTURE_COORDINATE_DATA_SIZE = 2;

    private final int mPositionOffset=0;
    // 4 bytes per float
    private final static int STRIDE = (POSITION_DATA_SIZE
            + TEXTURE_COORDINATE_DATA_SIZE) * 4;
    /**
     * Texture coordinates start after x, y, z: 3 * 4 = 12 bytes into each 20-byte vertex. The u, v
     * pair fills bytes 12 to 19.
     */
    private final int mTextureOffset = POSITION_DATA_SIZE * 4;


    private DrawModel model;
    private int mFaceCount;

    public Skybox(Context applicationContext) {
        model = new DrawModel(applicationContext.getResources().getXml(R.xml.sphere3));
        mVertexPackBuffer=model.getVertexBuffer();
        mIndex=model.getIndexBuffer();
        mFaceCount=model.getFaceCount();

    }

    /**
     * Positions and texture coordinates share one buffer and one STRIDE, so the data must be
     * packed as five floats per vertex.
     */
    public void bindData(SkyboxSP skyboxSP){
        // Bind Position data
        mVertexPackBuffer.setVertexAttribPointer(mPositionOffset,
                skyboxSP.getPositionAttributeLocation(),
                POSITION_DATA_SIZE, STRIDE);

        // Bind Texture data
        mVertexPackBuffer.setVertexAttribPointer(mTextureOffset,
                skyboxSP.getTextureCoordinateAttributeLocation(),TEXTURE_COORDINATE_DATA_SIZE, STRIDE);

    }
    public void draw() {
        // GL_TRIANGLES consumes three indices per triangle, so an index count of 300 draws 100
        // triangles. The offset 0 starts reading at the first index in the buffer.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,mIndex.getBufferId());
        // Indices are 16-bit, so no vertex past 65535 can be addressed. mFaceCount is the number
        // of indices read.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, mFaceCount,
                GLES20.GL_UNSIGNED_SHORT, 0);

        // Unbind after drawing
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

    }
}
