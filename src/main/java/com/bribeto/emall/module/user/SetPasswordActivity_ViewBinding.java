/*
 * Connects a SetPasswordActivity to its layout. The constructor fills the nine view fields by id.
 * For both eye rows and the confirm button it also attaches a listener that forwards to
 * onViewClicked(View). Each clickable view is found once, cast to its field type and kept here, so
 * that unbind can detach its listener. unbind may run only once; it nulls the activity's fields
 * and removes the three listeners.
 */
package com.bribeto.emall.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and a second unbind call throws because of that.
     */
    private SetPasswordActivity target;

    private View viewPassWordEye;
    private View viewPassWordEye1;
    private View viewBtnConfirm;

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.llPassWord = Utils.findRequiredViewAsType(source, R.id.ll_pass_word, "field 'llPassWord'", LinearLayout.class);
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditTextView.class);
        // Found once as a plain view and then cast, so the field and the click target are the same
        // object. A missing id or a view that is not a LinearLayout throws here.
        view = Utils.findRequiredView(source, R.id.ll_pass_word_eye, "field 'llPassWordEye' and method 'onViewClicked'");
        target.llPassWordEye = Utils.castView(view, R.id.ll_pass_word_eye, "field 'llPassWordEye'", LinearLayout.class);
        viewPassWordEye = view;
        // Debounced, so a fast double tap on the eye row does not flip visibility twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbPassWordEye = Utils.findRequiredViewAsType(source, R.id.cb_pass_word_eye, "field 'cbPassWordEye'", CheckBox.class);
        target.llPassWord1 = Utils.findRequiredViewAsType(source, R.id.ll_pass_word1, "field 'llPassWord1'", LinearLayout.class);
        target.etPassWord1 = Utils.findRequiredViewAsType(source, R.id.et_pass_word1, "field 'etPassWord1'", EditTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pass_word_eye1, "field 'llPassWordEye1' and method 'onViewClicked'");
        target.llPassWordEye1 = Utils.castView(view, R.id.ll_pass_word_eye1, "field 'llPassWordEye1'", LinearLayout.class);
        viewPassWordEye1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbPassWordEye1 = Utils.findRequiredViewAsType(source, R.id.cb_pass_word_eye1, "field 'cbPassWordEye1'", CheckBox.class);
        // A confirm press passes this debouncer and then the activity's own isDoubleClick check
        // before it reaches the presenter.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // Checked before anything is nulled, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPassWord = null;
        target.etPassWord = null;
        target.llPassWordEye = null;
        target.cbPassWordEye = null;
        target.llPassWord1 = null;
        target.etPassWord1 = null;
        target.llPassWordEye1 = null;
        target.cbPassWordEye1 = null;
        target.btnConfirm = null;

        // Removing the listeners lets go of the anonymous listeners, which hold the activity
        // through the captured target.
        viewPassWordEye.setOnClickListener(null);
        viewPassWordEye = null;
        viewPassWordEye1.setOnClickListener(null);
        viewPassWordEye1 = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
