package com.elberia.corephoto.surface.overlay.text;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.surface.overlay.Overlay;
import com.elberia.corephoto.surface.util.SurfaceUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A line of text drawn as a GL texture on the given texture unit. The text is rendered white into
 * the texture and tinted by its colour when drawn. Its size and place are in surface pixels from
 * the centre, as the editors' view matrix draws them.
 */
public class TextOverlay extends Overlay {

	/**
	 * Corners come as a square from -1 to 1; uMVPMatrix sizes and places it, so the quad never
	 * changes with the text.
	 */
	private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
			+ "attribute vec2 aPosition;\n"
			+ "attribute vec2 aTexCoord;\n"
			+ "varying vec2 vTexCoord;\n"
			+ "void main() {\n"
			+ "  vTexCoord = aTexCoord;\n"
			+ "  gl_Position = uMVPMatrix * vec4(aPosition, 0.0, 1.0);\n"
			+ "}\n";

	/**
	 * Only the texture's alpha is read, so the white text takes any colour from uColor without
	 * reloading the texture.
	 */
	private static final String FRAGMENT_SHADER = "precision mediump float;\n"
			+ "uniform sampler2D uTexture;\n"
			+ "uniform vec3 uColor;\n"
			+ "varying vec2 vTexCoord;\n"
			+ "void main() {\n"
			+ "  gl_FragColor = vec4(uColor, texture2D(uTexture, vTexCoord).a);\n"
			+ "}\n";

	/**
	 * The same unit goes to glActiveTexture and to the uTexture sampler; if they differ the
	 * sampler reads another texture.
	 */
	private final int textureUnit;
	private final AssetManager assets;
	private String text;
	private String fontPath = AppConstants.DEFAULT_FONT_PATH;
	private int color = AppConstants.DEFAULT_TEXT_COLOR;

	private int textureId;
	private int program;
	/** The quad's corners, each followed by its texture coordinates in the text's region. */
	private FloatBuffer quad;
	/**
	 * Set by setText on any thread and read in draw on the GL thread, where the texture can be
	 * rebuilt.
	 */
	private boolean textChanged;
	/**
	 * Kept by reference from begin; draw reads it, so begin must come first.
	 */
	private float[] vpMatrix;
	private final float[] mvpMatrix = new float[16];

	public TextOverlay(int textureUnit, String text, AssetManager assets) {
		// The sizes stay zero until load measures the text.
		super(null, 0, 0, 0, DRAW_ORIGINAL);
		this.textureUnit = textureUnit;
		this.text = text;
		this.assets = assets;
	}

	/**
	 * The path is kept, so later reloads for new text use the same font.
	 */
	public void load(String fontPath) {
		this.fontPath = fontPath;
		load();
	}

	/**
	 * Renders the text into a texture on the GL thread; the texture is as large as the next powers
	 * of two, and the region holds the part that the text covers.
	 */
	@Override
	public void load() {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(AppConstants.DEFAULT_TEXT_SIZE);
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.createFromAsset(assets, fontPath));
		Paint.FontMetrics metrics = paint.getFontMetrics();
		int padding = AppConstants.DEFAULT_TEXT_PADDING;
		// The measured width is rounded up and padded on both sides; 101.3 px with padding 4 gives
		// 110.
		int width = (int) Math.ceil(paint.measureText(text)) + 2 * padding;
		int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * padding;
		// The next power of two at or above the size, for sizes of 2 or more: 100 gives
		// highestOneBit(99) = 64, so 128; 128 stays 128; 129 gives 256.
		int texWidth = Integer.highestOneBit(width - 1) << 1;
		int texHeight = Integer.highestOneBit(height - 1) << 1;

		Bitmap bitmap = Bitmap.createBitmap(texWidth, texHeight, Bitmap.Config.ARGB_8888);
		// ascent is negative, so the baseline sits at padding - ascent and the tallest glyphs
		// start at padding; ascent -30 and padding 4 give baseline 34.
		new Canvas(bitmap).drawText(text, padding, padding - metrics.ascent, paint);
		// The old texture is deleted before a new id is made, so a reload does not leak one
		// texture per text change.
		unload();
		// loadTexture binds on the active unit, so the unit must be chosen first.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
		textureId = SurfaceUtils.loadTexture(bitmap);
		// The pixels are in GL now, so the bitmap is not needed after the upload.
		bitmap.recycle();

		// Only the top left width by height part of the texture holds text; the rest is
		// transparent.
		TextureRegion region = new TextureRegion(texWidth, texHeight, 0, 0, width, height);
		// Top left, bottom left, bottom right, top right, as the triangle fan in draw needs; top
		// corners take v1.
		float[] corners = {
				-1, 1, region.u1, region.v1,
				-1, -1, region.u1, region.v2,
				1, -1, region.u2, region.v2,
				1, 1, region.u2, region.v1 };
		// Four bytes per float, in a direct native-order buffer so GL can read it; put leaves the
		// position at the end, and draw sets it again.
		quad = ByteBuffer.allocateDirect(corners.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		quad.put(corners);
		// The quad is scaled by half these sizes in updateMVMatrix, so it spans the text's padded
		// size in pixels.
		imageWidth = displayWidth = width;
		imageHeight = displayHeight = height;
		widthRatio = heightRatio = 1;
		// The program does not depend on the text, so it is built once and kept across reloads.
		if (program == 0) {
			program = createProgram();
		}
	}

	/**
	 * A shader that fails to compile is only logged by loadShader; the program is linked anyway.
	 */
	private static int createProgram() {
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, SurfaceUtils.loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
		GLES20.glAttachShader(program, SurfaceUtils.loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
		GLES20.glLinkProgram(program);
		return program;
	}

	@Override
	public void unload() {
		// Zero means no texture, so a second unload does nothing.
		if (textureId != 0) {
			GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
			textureId = 0;
		}
	}

	/**
	 * Call on the GL thread before a run of draw calls, and close the run with end.
	 */
	public void begin(float[] vpMatrix) {
		this.vpMatrix = vpMatrix;
		GLES20.glUseProgram(program);
	}

	@Override
	public void draw() {
		// The texture can only be rebuilt on the GL thread, so a text change waits for this point.
		if (textChanged) {
			textChanged = false;
			load();
		}
		updateMVMatrix();
		// mvp = vp × TRS, so the quad is placed in pixels first and then mapped to the screen.
		Matrix.multiplyMM(mvpMatrix, 0, vpMatrix, 0, mTRSMatrix, 0);
		GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
		// The texture is bound on the unit the sampler is told to read.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), textureUnit);
		GLES20.glUniform3f(GLES20.glGetUniformLocation(program, "uColor"), Color.red(color) / 255f,
				Color.green(color) / 255f, Color.blue(color) / 255f);

		int position = GLES20.glGetAttribLocation(program, "aPosition");
		int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
		GLES20.glEnableVertexAttribArray(position);
		GLES20.glEnableVertexAttribArray(texCoord);
		// Both attributes read the same buffer with a stride of 16 bytes (4 floats); position 0
		// gives the corner, position 2 its texture coordinates.
		quad.position(0);
		GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
		quad.position(2);
		GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
		// Four corners as a fan make the two triangles of the quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
		// Disabled again so the arrays are not left on for the next program.
		GLES20.glDisableVertexAttribArray(position);
		GLES20.glDisableVertexAttribArray(texCoord);
	}

	public void end() {
		GLES20.glUseProgram(0);
	}

	/**
	 * The text's place in surface pixels; the view matrix already maps pixels to the screen.
	 */
	@Override
	protected void updateMVMatrix() {
		// Rebuilt from the current centre, angle and scales on every draw.
		Matrix.setIdentityM(mTRSMatrix, 0);
		// y is negated because surface pixels grow downward while GL's y grows upward.
		Matrix.translateM(mTRSMatrix, 0, centerX, -centerY, 0);
		// angle is in radians and negated for the same flipped y axis.
		Matrix.rotateM(mTRSMatrix, 0, (float) Math.toDegrees(-angle), 0, 0, 1);
		// Half sizes because the quad spans -1 to 1; a width of 200 puts x from -100 to 100 before
		// scaleX.
		Matrix.scaleM(mTRSMatrix, 0, displayWidth / 2 * scaleX, displayHeight / 2 * scaleY, 1);
	}

	public String getText() {
		return text;
	}

	/** The texture is drawn again for the new text at the next draw, on the GL thread. */
	public void setText(String text) {
		// Only a flag is set here; the texture is rebuilt at the next draw.
		this.text = text;
		this.textChanged = true;
	}

	public int getColor() {
		return color;
	}

	/**
	 * The colour is a uniform, so the next draw uses it without a reload.
	 */
	public void setColor(int color) {
		this.color = color;
	}

	public String getFontPath() {
		return fontPath;
	}

	/**
	 * Unlike load(String), no reload starts here; the font is used at the next load, such as after
	 * a text change.
	 */
	public void setFontPath(String fontPath) {
		this.fontPath = fontPath;
	}
}
