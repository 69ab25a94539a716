/*
 * Editor helper for the alignment step: it writes the image produced by the surface view to
 * outputFile, then either forwards it to a next activity or reports success to the caller. The
 * constructor reads once, from the intent extras, where to go next and whether the activity
 * closes. The surface view is an AlignmentBaseGLSV, and no operation menus are offered.
 */
package com.elberia.corephoto.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.elberia.corephoto.PhotoAlignmentBaseActivity;
import com.elberia.corephoto.PhotoEditorBaseActivity;
import com.elberia.corephoto.R;
import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.surface.AlignmentBaseGLSV;
import com.elberia.corephoto.surface.EditorBaseGLSV;
import com.elberia.corephoto.surface.operation.IOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AlignmentBaseHelper extends PhotoEditorBaseHelper {
	private Class<?> destActivityClass;
	private boolean finishItself;

	public AlignmentBaseHelper(PhotoEditorBaseActivity activity) {
		super(activity);

		this.destActivityClass = (Class<?>) activity.getIntent().getExtras().getSerializable(AppConstants.INTENT_DEST_ACTIVITY);
		// If this extra is absent, the activity closes itself after the result is handled.
		this.finishItself = activity.getIntent().getExtras().getBoolean(AppConstants.INTENT_FINISH_ITSELF, true);

		super.showText(activity.getString(R.string.alignment_bottom_text));
	}

	@Override
	public void onImageReady(Bitmap bitmap) {
		try {
			if (bitmap != null) {
				AppUtils.getInstance().copyImageToFile(bitmap, outputFile);

				// The file is written for every non-null image. Only when goingToFinish is set
				// does it go on to the next screen or return RESULT_OK. The flag is then cleared,
				// so a later image is only saved. A null bitmap does nothing.
				if (goingToFinish) {
					if (!doneToFinish) {
						gotoActivity(destActivityClass);
					} else {
						activity.setResult(Activity.RESULT_OK);
					}
					goingToFinish = false;

					if (finishItself) {
						activity.finish();
					}
					resetToHome();
				} else {
					resetToHome();
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void gotoActivity(Class<?> destActivityClass) {
		Intent intent = new Intent(activity, destActivityClass);
		intent.putExtra(AppConstants.INTENT_FILES, new File[] { outputFile });

		// The next activity gets the current file as input and a fresh timestamped file for its
		// own output.
		File newOutputFile = new File(AppUtils.getInstance().getRootFolder(), AppUtils.getTimeStamp() + AppConstants.JPEG_FILE_SUFFIX);
		intent.putExtra(AppConstants.INTENT_FILE, newOutputFile);

		activity.startActivityForResult(intent, PhotoAlignmentBaseActivity.REQUEST_FURTHER_PROCESS);
	}

	@Override
	protected void createSurfaceView(EditorBaseGLSV surfaceView) {
		this.surfaceView = new AlignmentBaseGLSV(activity,this);
	}

	@Override
	protected List<IOperation> loadMenus() {
		return new ArrayList<IOperation>();
	}
}
