package com.cyredex.smart.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyredex.smart.databinding.SelectPopItemBinding;

/**
 * Bottom menu for the profile picture: pick from the gallery, take a photo, save the current one,
 * or cancel. The three actions go to the caller's listeners; cancel and taps outside the menu
 * close it.
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Activity activity, View.OnClickListener selectListener,
                            View.OnClickListener cameraListener, View.OnClickListener saveListener) {
        super(activity);
        SelectPopItemBinding binding = SelectPopItemBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.iconBtnSelect.setOnClickListener(selectListener);
        binding.iconBtnCamera.setOnClickListener(cameraListener);
        binding.iconBtnSave.setOnClickListener(saveListener);
        binding.iconBtnCancel.setOnClickListener(v -> dismiss());
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.llPop.setClickable(true);
    }
}
