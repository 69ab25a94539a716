/*
 * Operations that divide the view into parts, draw a thumbnail, and map a point or an index to a
 * part. In AbstractSplit, setBorderWidth does not rebuild parts, so updateParts must follow it.
 */
package com.elberia.corephoto.surface.operation.split;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.elberia.corephoto.surface.operation.IOperation;

public interface ISplit extends IOperation{
	
	public final String THUMB_PATH= "thumbs/splits/";
	
	public void setIndex(int index);
	
	public void setBorderWidth(float bw);
	
	public void setBorderColor(int color);
	
	public void updateParts();
	
	public void drawThumb(Canvas canvas, int width, int height);
	
	public int getIndex();

	public int getIndex(float ux,float uy);

	public int getPartCount();

	public RectF getViewPort(int index);
	
}
