/*
 * Shows a bottom-anchored dialog with three actions: pick from the album, take a photo, or cancel.
 * The constructor builds the view and wires all three buttons, and the caller attaches an
 * OnChooseAvatarListener through the chainable setter before calling show(). Each choice forwards
 * to the listener if one is set and then dismisses, so the dialog never stays open after a tap.
 */
package com.mivatix.box.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.mivatix.sdk.app.R;
import com.mivatix.sdk.app.databinding.XsSdkDialogChooseAvatarBinding;

public class ChooseAvatarDialog extends Dialog {

    private final XsSdkDialogChooseAvatarBinding mBinding;
    private OnChooseAvatarListener onChooseAvatarListener;

    public ChooseAvatarDialog(Context context) {
        super(context, R.style.xs_sdk_MyDialogStyle);
        this.mBinding = XsSdkDialogChooseAvatarBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own shape show. Full width plus
            // bottom gravity pins the sheet to the lower edge of the screen.
            window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.xs_sdk_transparent));
            window.setWindowAnimations(R.style.xs_sdk_BottomToTopAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.tvChooseAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is null if the setter was never called. In that case the tap still
                // closes the dialog without any callback.
                if (onChooseAvatarListener != null) {
                    onChooseAvatarListener.onChooseAlbum();
                }
                dismiss();
            }
        });
        mBinding.tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChooseAvatarListener != null) {
                    onChooseAvatarListener.onChooseTakePhoto();
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this so a caller can chain show() directly. A later call replaces the earlier
     * listener, so one dialog instance can be reused with fresh callbacks.
     */
    public ChooseAvatarDialog setOnChooseAvatarListener(OnChooseAvatarListener onChooseAvatarListener) {
        this.onChooseAvatarListener = onChooseAvatarListener;
        return this;
    }

    public interface OnChooseAvatarListener {

        void onChooseAlbum();

        void onChooseTakePhoto();

    }

}
