package com.elberia.corephoto.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;

/**
 * Modal confirm dialog that reports the chosen button through a caller-supplied Message.
 */
public class AppAlertDialog extends AlertDialog implements android.content.DialogInterface.OnClickListener {
	
	private Message mResponse;

	public AppAlertDialog(Context context, int titleId, int messageId, 
			int negTxtId, int posTxtId, Message response) {
		super(context);
		setTitle(titleId);
		setMessage(context.getString(messageId));
		setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(negTxtId), this);
		setButton(DialogInterface.BUTTON_POSITIVE, context.getString(posTxtId), this);
		mResponse = response;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The pressed button constant travels in arg1, so the handler tells positive from negative
		// by arg1.
		mResponse.arg1 = which;
		// A Message can be sent only once, so each click sends a copy and the dialog can be shown
		// again.
		Message.obtain(mResponse).sendToTarget();
		dismiss();
	}

}
