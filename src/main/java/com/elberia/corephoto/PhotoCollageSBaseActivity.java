/*
 * Editor variant whose work is delegated to a PhotoCollageSBaseHelper made in createHelper.
 */
package com.elberia.corephoto;

import com.elberia.corephoto.helper.PhotoCollageSBaseHelper;

public class PhotoCollageSBaseActivity extends PhotoEditorBaseActivity {

	@Override
	protected void createHelper() {
		helper = new PhotoCollageSBaseHelper(this);
	}

}
