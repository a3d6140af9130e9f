/*
 * Base for simple hint dialogs built from a data-binding layout. This dialog is bound as the click
 * listener and a new title view model is bound in.
 */
package com.lb.recordIdentify.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogSimpleHintBinding;
import app.ui.viewmodel.TitleViewModel;
import app.ui.viewmodel.ViewClickListener;

import com.lb.recordIdentify.web.R;

public abstract class BaseSimpleHintDialog extends Dialog implements ViewClickListener {

    public final DialogSimpleHintBinding binding;

    public BaseSimpleHintDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        binding = (DialogSimpleHintBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simple_hint, null, false);
        setContentView(binding.getRoot());
        binding.setListener(this);
        binding.setViewModel(new TitleViewModel());
        // Called from the base constructor once binding is set. Subclass fields are not yet
        // initialized at this point, so subclasses should fill the binding here.
        initViews();
    }

    public abstract void initViews();

}
