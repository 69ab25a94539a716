// Stand-in for the GPU (not rebuilt): Robolectric's GLES20 shadow answers every call with
// nothing; this one also reports 16 texture image units, as a common device does.
package com.renvorix.stubs;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Units extends ShadowGLES20 {

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (pname == GLES20.GL_MAX_TEXTURE_IMAGE_UNITS) {
            // Other names write nothing here; GL would.
            params[offset] = 16;
        }
    }
}
