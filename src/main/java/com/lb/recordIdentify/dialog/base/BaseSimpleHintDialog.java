package com.lb.recordIdentify.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import b.k.g;

import app.common.main.databinding.DialogSimpleHintBinding;
import app.ui.viewmodel.TitleViewModel;
import app.ui.viewmodel.ViewClickListener;

import com.lb.recordIdentify.web.R;

public abstract class BaseSimpleHintDialog extends Dialog implements ViewClickListener {

    public final DialogSimpleHintBinding binding;

    public BaseSimpleHintDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        binding = (DialogSimpleHintBinding) g.a(LayoutInflater.from(context), R.layout.dialog_simple_hint, null, false);
        setContentView(binding.qW);
        binding.setListener(this);
        binding.setViewModel(new TitleViewModel());
        // Called last, after binding has its listener and view model. Subclass fields are not yet
        // initialized at this point.
        initViews();
    }

    public abstract void initViews();

    /**
     * No-op by default; subclasses override only the buttons they handle.
     */
    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }
}
