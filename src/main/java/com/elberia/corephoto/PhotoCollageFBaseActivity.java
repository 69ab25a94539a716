/*
 * Editor variant whose work is delegated to a PhotoCollageFBaseHelper made in createHelper.
 */
package com.elberia.corephoto;

import com.elberia.corephoto.helper.PhotoCollageFBaseHelper;

public class PhotoCollageFBaseActivity extends PhotoEditorBaseActivity {

	@Override
	protected void createHelper() {
		helper = new PhotoCollageFBaseHelper(this);
	}

}
