package com.elberia.corephoto.surface.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elberia.corephoto.helper.UIHelper;
import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.OriginalOperation;
import com.elberia.corephoto.surface.operation.frame.Frame;
import com.elberia.corephoto.surface.operation.general.GeneralUnBoundEffect;
import com.elberia.corephoto.surface.operation.menu.Menu;
import com.elberia.corephoto.surface.operation.resolution.Resolution;

import java.util.ArrayList;
import java.util.List;

/**
 * GL helpers for the surfaces (textures and shaders) and the operation lists of the editors.
 */
public class SurfaceUtils {
	private static final String TAG = "SurfaceUtils";

	/**
	 * Uploads the bitmap to a new texture bound on the active texture unit and returns its id.
	 */
	public static int loadTexture(Bitmap bitmap) {
		// The new texture is left bound on the active unit.
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
		setTextureParams();
		// The bitmap's own size and format are used for level 0.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		return textures[0];
	}

	/**
	 * An empty RGBA texture of the given size on the active texture unit, for drawing into.
	 */
	public static int createTexture(int width, int height) {
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
		setTextureParams();
		// null data gives storage of that size with undefined contents.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
				GLES20.GL_UNSIGNED_BYTE, null);
		return textures[0];
	}

	/**
	 * No mipmap levels are made, so the min filter must not be a mipmap one, or the texture would
	 * be incomplete in GLES 2.0. Clamp to edge also lets textures whose sides are not powers of
	 * two be sampled.
	 */
	private static void setTextureParams() {
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
	}

	/**
	 * The shader id is returned even when compiling fails; the failure is only logged.
	 */
	public static int loadShader(int type, String shaderCode) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, shaderCode);
		GLES20.glCompileShader(shader);
		int[] compiled = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
		if (compiled[0] == 0) {
			Log.e(TAG, "Shader error: " + GLES20.glGetShaderInfoLog(shader));
		}
		return shader;
	}

	public static void checkGlError(String op) {
		int error;
		// Each glGetError call returns and clears one flag, so this loops until none are left.
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			Log.e(TAG, op + ": glError " + error);
		}
	}

	/** Frames 1 to count. */
	public static List<IOperation> loadFrames(int count) {
		List<IOperation> frames = new ArrayList<>();
		// Named "1" to count; a count of 0 or less gives an empty list.
		for (int i = 1; i <= count; i++) {
			frames.add(new Frame(String.valueOf(i)));
		}
		return frames;
	}

	/** The original photo first, then the effects. */
	public static List<IOperation> loadEffects() {
		List<IOperation> effects = new ArrayList<>();
		// The original is at index 0, so effect i is at list index i + 1, and the list holds seven
		// entries.
		effects.add(new OriginalOperation());
		String[] names = { "Warm", "Cool", "Dusk", "Fade", "Mono", "Vivid" };
		for (String name : names) {
			// The asset folder is the lowercased name, such as "effects/warm".
			effects.add(new GeneralUnBoundEffect(name, "effects/" + name.toLowerCase()));
		}
		return effects;
	}

	/** Width to height ratios, in the order of the resolutionValues array. */
	public static List<IOperation> loadResolutions() {
		List<IOperation> resolutions = new ArrayList<>();
		// The list index is what is stored, so this order must stay in step with resolutionValues.
		resolutions.add(new Resolution("4_3.png", 4f / 3));
		resolutions.add(new Resolution("1_1.png", 1f));
		resolutions.add(new Resolution("3_4.png", 3f / 4));
		resolutions.add(new Resolution("16_9.png", 16f / 9));
		resolutions.add(new Resolution("9_16.png", 9f / 16));
		return resolutions;
	}

	/** The photo editor's menus; the commands are the operation types its helper handles. */
	public static List<IOperation> loadMenus() {
		List<IOperation> menus = new ArrayList<>();
		menus.add(new Menu("Effect", "thumbs/menus/menu_effect.png", UIHelper.OP_TYPE_EFFECT));
		menus.add(new Menu("Frame", "thumbs/menus/menu_frame.png", UIHelper.OP_TYPE_FRAME));
		menus.add(new Menu("Reso", "thumbs/menus/menu_reso.png", UIHelper.OP_TYPE_RESOLUTION));
		menus.add(new Menu("Text", "thumbs/menus/menu_text.png", UIHelper.OP_TYPE_TEXT));
		return menus;
	}

	/**
	 * Sizes the view to the largest rectangle of the given width to height ratio that fits in its
	 * parent, centred there.
	 */
	public static void adjustResolution(Activity activity, View view, float whRatio) {
		// The parent must already be laid out; before layout its sizes are 0.
		View parent = (View) view.getParent();
		int parentWidth = parent.getWidth();
		int parentHeight = parent.getHeight();
		int width = parentWidth;
		// Full width is tried first: a 1080 by 1920 parent at 4/3 gives 810 high, which fits.
		int height = (int) (parentWidth / whRatio);
		// Too tall, so the height is fixed instead: a 1080 by 1500 parent at 9/16 needs 1920, and
		// becomes 843 by 1500.
		if (height > parentHeight) {
			height = parentHeight;
			width = (int) (parentHeight * whRatio);
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
		// Only RelativeLayout parents get the centring rule.
		if (params instanceof RelativeLayout.LayoutParams) {
			((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
		}
		view.setLayoutParams(params);
	}
}
