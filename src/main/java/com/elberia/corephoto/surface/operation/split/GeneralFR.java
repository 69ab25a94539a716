/*
 * Lays parts out as rows of equal height, each split into its own number of equal columns, with
 * the count for each row given by the arguments.
 */
package com.elberia.corephoto.surface.operation.split;

import android.graphics.RectF;

public class GeneralFR extends AbstractSplit {

	//normal vertical vertically split.
	protected int[] rows;

	public GeneralFR(int... rows){
		super();
		int total=0;
		int length= rows.length;
		this.rows= new int[length];
		for(int i=0;i<length;++i){
			total+=rows[i];
			// Stores the counts reversed: arguments (1, 2) become {2, 1}, so the last argument
			// gets the smallest y.
			this.rows[i]= rows[length-i-1];
		}
		borderWidth= 0.02f;
		parts= new RectF[total];
		updateParts();
	}

	@Override
	public void updateParts(){
		// With stored rows {2, 1} and border 0.02, each row is 0.47 high; the first row holds two
		// parts 0.47 wide at x 0.02 and 0.51.
		float rowH= (1-(rows.length+1)*borderWidth)/rows.length;
		for(int i=0,k=0;i<rows.length;++i){
			int row= rows[i];
			float colWidth= (1-(row+1)*borderWidth)/row;
			float y= rowH*i+borderWidth*(1+i);
			for(int j=0;j<row;++j){
				float x= colWidth*j+borderWidth*(1+j);
				if (colWidth <= 0)
					colWidth = 0.01f;
				if (rowH <= 0)
					rowH = 0.01f;
				parts[k++]= new RectF(x,y,colWidth,rowH);
			}
		}
	}
}
