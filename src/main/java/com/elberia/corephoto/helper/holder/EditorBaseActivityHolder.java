/*
 * Activity base whose subclasses must supply the view returned by getActionBarView.
 */
package com.elberia.corephoto.helper.holder;

import android.app.Activity;
import android.view.View;

public abstract class EditorBaseActivityHolder extends Activity {
	
	public abstract View getActionBarView();
}
