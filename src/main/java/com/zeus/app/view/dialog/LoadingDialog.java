/*
 * Keeps one static ProgressDialog: show first dismisses the current one, then builds and shows a
 * new one on the given activity.
 */
package com.zeus.app.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * One shared progress dialog; a new show replaces the one before.
 */
public class LoadingDialog {

	private static ProgressDialog dialog;

	@SuppressWarnings("deprecation")
	public static void show(Activity activity, String msg, DialogInterface.OnCancelListener listener) {
		dismiss();
		dialog = new ProgressDialog(activity);
		dialog.setMessage(msg);
		dialog.setOnCancelListener(listener);
		dialog.show();
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cleared even when not showing, so the static field no longer holds the activity.
		dialog = null;
	}
}
