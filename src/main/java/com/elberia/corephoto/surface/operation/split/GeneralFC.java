/*
 * Lays parts out as columns of equal width, each split into its own number of equal rows. The
 * constructor copies the per-column counts and sizes parts to their sum before filling it.
 */
package com.elberia.corephoto.surface.operation.split;

import android.graphics.RectF;

public class GeneralFC extends AbstractSplit {

	//normal vertical horizontally split.
	protected int[] columns;

	public GeneralFC(int... columns){
		super();
		int total=0;
		int length= columns.length;
		this.columns= new int[length];
		for(int i=0;i<length;++i){
			total+=columns[i];
			this.columns[i]= columns[i];
		}
		borderWidth= 0.02f;
		parts= new RectF[total];
		updateParts();
	}

	@Override
	public void updateParts(){
		// With border 0.02 and two columns, each column is (1-3*0.02)/2 = 0.47 wide, starting at x
		// 0.02 and 0.51.
		float colWidth= (1-(columns.length+1)*borderWidth)/columns.length;
		for(int i=0,k=0;i<columns.length;++i){
			int column= columns[i];
			float rowH= (1-(column+1)*borderWidth)/column;
			float x= colWidth*i+borderWidth*(1+i);
			for(int j=0;j<column;++j){
				float y= rowH*j+borderWidth*(1+j);
				// A width or height that the borders use up is clamped to 0.01, so no rect is
				// empty or negative.
				if (colWidth <= 0)
					colWidth = 0.01f;
				if (rowH <= 0)
					rowH = 0.01f;
				parts[k++]= new RectF(x,y,colWidth,rowH);
			}
		}
	}
}
