/*
 * Implements the download event listener with stock Android UI. Toasts show a message, and dialogs
 * are built from a DialogModel, whose fields give the text, icon and outside-touch behavior. The
 * model's callback receives the positive, negative and cancel events. createDialog shows the
 * dialog itself and returns it already visible.
 */
package com.ss.android.download.api.l;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.config.DownloadEventListener;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DialogModel;
import com.ss.android.download.api.model.DialogModel.DialogCallback;

public class DownloadDialogHandler implements DownloadEventListener {
    @Override
    public void showToast(int i, @Nullable Context context, DownloadModel downloadModel, String str, Drawable drawable, int i2) {
        // A duration of 0 matches Toast.LENGTH_SHORT; the int arguments, the model and the
        // drawable are not used.
        Toast.makeText(context, str, 0).show();
    }

    @Override
    public Dialog createDialog(@NonNull final DialogModel dialogModel) {
        // Returns null for a null model even though the parameter is marked @NonNull, so callers
        // may get no dialog.
        if (dialogModel == null) {
            return null;
        }
        // show() both builds and displays the dialog, so the settings made below apply to a dialog
        // already on screen.
        AlertDialog show = new AlertDialog.Builder(dialogModel.context).setTitle(dialogModel.title).setMessage(dialogModel.message).setPositiveButton(dialogModel.positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The callback is read at click time rather than at build time; if it is null, the
                // button only closes the dialog.
                DialogCallback dialogCallback = dialogModel.callback;
                if (dialogCallback != null) {
                    dialogCallback.onPositive(dialogInterface);
                }
            }
        }).setNegativeButton(dialogModel.negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DialogCallback dialogCallback = dialogModel.callback;
                if (dialogCallback != null) {
                    dialogCallback.onNegative(dialogInterface);
                }
            }
        }).show();
        // This only controls whether a touch outside the dialog cancels it.
        show.setCanceledOnTouchOutside(dialogModel.cancelable);
        // A cancel, such as a back press or an allowed outside touch, goes to onCancel rather than
        // onNegative.
        show.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                DialogCallback dialogCallback = dialogModel.callback;
                if (dialogCallback != null) {
                    dialogCallback.onCancel(dialogInterface);
                }
            }
        });
        // The icon is optional; without one the dialog is shown with no icon.
        Drawable drawable = dialogModel.icon;
        if (drawable != null) {
            show.setIcon(drawable);
        }
        return show;
    }
}
