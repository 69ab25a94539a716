/*
 * Base for layouts that divide the view into rectangular parts held as fractions of the view.
 * Subclasses fill parts in updateParts. getIndex maps a point to the part under it, getViewPort
 * returns one part, and drawThumb outlines all parts on a canvas. The shader snippet picks each
 * texel's look from a splitMode value.
 */
package com.elberia.corephoto.surface.operation.split;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class AbstractSplit implements ISplit {
	
	private int index;
	protected float borderWidth;
	protected int borderColor;
	protected int bgColor;
	/**
	 * Each rect holds left, top, width and height as fractions, not right and bottom; drawThumb
	 * and getIndex add them to get the far edges.
	 */
	protected RectF[] parts;
	protected float padding = 0.2f;
	
	public AbstractSplit(){}
	
	/**
	 * This calls the subclass updateParts before any subclass field is set. GeneralFC and
	 * GeneralFR instead use the no-arg constructor and call updateParts themselves.
	 */
	public AbstractSplit(int noOfParts) {
		borderWidth= 0.02f;
		borderColor= 0xff000000;
		bgColor= 0xffffffff;
		parts= new RectF[noOfParts];
		updateParts();
	}
	
	@Override
	public void setIndex(int index){
		this.index= index;
	}
	
	@Override
	public void setBorderWidth(float bw){
		this.borderWidth= bw;
	}
	
	@Override
	public void setBorderColor(int color){
		this.borderColor= color;
	}
	
	public void setBgColor(int bgColor){
		this.bgColor= bgColor;
	}
	
	@Override
	public abstract void updateParts();
	
	@Override
	public void drawThumb(Canvas canvas,int width,int height){
		Paint paint= new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(borderColor);
		paint.setStrokeWidth(5);
		for(RectF part: parts){
			// Scales the fractional rects to pixels, e.g. left 0.02 and width 0.47 on a 100-pixel
			// canvas run from 2 to 49.
			canvas.drawRect(part.left*width, part.top*height, (part.left+part.right)*width, (part.top+part.bottom)*height,paint);
		}
	}
	
	@Override
	public String getShaderContent() {
		// A negative splitMode shows the split texture, zero keeps the camera texel, and a
		// positive value fades the texel toward grey, e.g. 0.5 becomes 0.8.
		return "if(splitMode<0){\n"
				+ "\t\ttexel = texture2D(inputImageTextureSplit, textureCoordinate).rgb;\n"
				+ "}else if(splitMode==0){\n"
				+ "\t//render camera\n"
				+ "}else{\n"
				+ "\ttexel=texel*0.4+ vec3(0.6,0.6,0.6);\n"
				+ "}\n";
	}
	
	@Override
	public int getIndex(){
		return index;
	}
	
	@Override
	public int getIndex(float oX, float oY) {
		int split = -1;
		// Flips the y axis before testing, so oY 0.9 is tested as 0.1.
		float y= 1-oY;
		for (int i = 0; i < parts.length; i++) {
			RectF part= parts[i];
			if(part.left<oX&&(part.left+part.right)>oX
					&&part.top<y&&(part.top+part.bottom)>y){
				// Edges are exclusive, and a later matching part replaces an earlier one. It stays
				// -1 when the point lies in no part, such as on a border.
				split= i;
			}
		}
		return split;
	}

	@Override
	public String getName() {
		return parts.length +" - "+index;
	}

	@Override
	public String getShaderHeader() {
		return null;
	}

	@Override
	public String[] getTexturePaths() {
		return null;
	}
	
	@Override
	public String getThumbPath() {
		return null;
	}
	
	@Override
	public int getPartCount(){
		return parts.length;
	}
	
	@Override
	public int getStartTextId() {
		return 0;
	}
	
	@Override
	public RectF getViewPort(int index) {
		// index must be from 0 to getPartCount()-1, or the array access throws.
		return parts[index];
	}

}
