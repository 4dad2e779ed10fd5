/*
 * Checks with Robolectric that DrawModel reports the index count of a model file.
 */
package com.privolix.data;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.privolix.ganesh_4d.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawModelTest {

    @Test
    public void modelGivesTheIndexCountOfItsFile() {
        final Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The sphere file holds 288 indices, that is 96 triangles of three each.
        assertEquals(288, new DrawModel(resources.getXml(R.xml.sphere3)).getFaceCount());
        // A file without a model draws nothing.
        assertEquals(0, new DrawModel(resources.getXml(R.xml.setting)).getFaceCount());
    }
}
