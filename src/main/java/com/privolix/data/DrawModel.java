/*
 * Reads one model's vertex and index text from an XML resource parser and turns it into a GL
 * vertex buffer and an index buffer. Callers fetch both buffers and the index count through the
 * getters. Construction creates GL buffers, so it needs a current GL context.
 */
package com.privolix.data;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * One model from res/xml: {@code <model><vertices>x y z u v ...</vertices><indices>...</indices></model>},
 * the vertices interleaved position and texture coordinate floats, the indices 16-bit, three a triangle.
 */
public class DrawModel {
    private static final String VERTICES = "vertices";
    private static final String INDICES = "indices";

    private final VertexBuffer vertexBuffer;
    private final IndexBuffer indexBuffer;
    private final int faceCount;

    public DrawModel(XmlResourceParser parser) {
        String[] vertices = new String[0];
        String[] indices = new String[0];
        try {
            // The parser is walked to the end of the document, so a tag that appears twice keeps
            // its last text. A document with neither tag leaves both arrays empty, and the model
            // draws nothing.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (VERTICES.equals(parser.getName())) {
                    vertices = numbers(parser.nextText());
                } else if (INDICES.equals(parser.getName())) {
                    indices = numbers(parser.nextText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Could not read model", e);
        } finally {
            // Closed even when reading fails.
            parser.close();
        }

        final float[] vertexData = new float[vertices.length];
        for (int i = 0; i < vertices.length; i++) {
            vertexData[i] = Float.parseFloat(vertices[i]);
        }
        final short[] indexData = new short[indices.length];
        for (int i = 0; i < indices.length; i++) {
            // The cast keeps the low 16 bits, so 40000 is stored as -25536 with the same bit
            // pattern.
            indexData[i] = (short) Integer.parseInt(indices[i]);
        }

        vertexBuffer = new VertexBuffer(vertexData);
        indexBuffer = new IndexBuffer(indexData);
        // This holds the number of indices, not of triangles, so a file with 288 indices gives
        // 288.
        faceCount = indexData.length;
    }

    private static String[] numbers(String text) {
        // Trimming first stops split from returning a leading empty string. Blank text gives no
        // numbers, instead of one empty string that parseFloat would reject.
        final String trimmed = text.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }

    public VertexBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public IndexBuffer getIndexBuffer() {
        return indexBuffer;
    }

    public int getFaceCount() {
        return faceCount;
    }
}
