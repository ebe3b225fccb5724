/*
 * Connects a RegisterActivity to its layout. The constructor finds each required view by id, casts
 * it to the field's declared type and stores it in the activity. For the five clickable views it
 * also registers a listener that forwards to the activity's one onViewClicked(View). A view that
 * is both a field and a click target is found once and then cast, so the field and the listener
 * refer to the same object; Agreement_img is a click target only and has no field. unbind reverses
 * all of this once: it drops the activity, nulls its ten view fields and detaches the five
 * listeners.
 */
package com.bribeto.emall.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; null marks the binding as cleared.
     */
    private RegisterActivity target;

    /**
     * Kept only so that unbind can remove the click listeners; the activity's own fields are
     * nulled separately.
     */
    private View viewCheckCodeBtu;
    private View viewRegisterNext;
    private View viewRegisterEyes;
    private View viewUserAgreement;
    private View viewAgreementImg;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if checkCode_btu is absent, and castView then throws if the view is not a Button.
        // The description strings name the field and method in those messages.
        view = Utils.findRequiredView(source, R.id.checkCode_btu, "field 'checkCodeBtu' and method 'onViewClicked'");
        target.checkCodeBtu = Utils.castView(view, R.id.checkCode_btu, "field 'checkCodeBtu'", Button.class);
        viewCheckCodeBtu = view;
        // Debouncing drops a repeat click that comes before the first has been handled, so a
        // double tap does not make two SMS-code requests to the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_next, "field 'registerNext' and method 'onViewClicked'");
        target.registerNext = Utils.castView(view, R.id.register_next, "field 'registerNext'", TextView.class);
        viewRegisterNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.registerUserName = Utils.findRequiredViewAsType(source, R.id.register_userName, "field 'registerUserName'", EditTextView.class);
        target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditTextView.class);
        target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditTextView.class);
        target.registerConfirmpwd = Utils.findRequiredViewAsType(source, R.id.register_confirmpwd, "field 'registerConfirmpwd'", EditTextView.class);
        target.registerCheckCode = Utils.findRequiredViewAsType(source, R.id.register_checkCode, "field 'registerCheckCode'", EditTextView.class);
        view = Utils.findRequiredView(source, R.id.register_eyes, "field 'registerEyes' and method 'onViewClicked'");
        target.registerEyes = Utils.castView(view, R.id.register_eyes, "field 'registerEyes'", CheckBox.class);
        viewRegisterEyes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.AgreementCheckbox = Utils.findRequiredViewAsType(source, R.id.Agreement_checkbox, "field 'AgreementCheckbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
        target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Listener only, with no field: the activity reaches this view solely through
        // onViewClicked, where the click toggles the agreement checkbox.
        view = Utils.findRequiredView(source, R.id.Agreement_img, "method 'onViewClicked'");
        viewAgreementImg = view;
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
        RegisterActivity target = this.target;
        // A second unbind throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkCodeBtu = null;
        target.registerNext = null;
        target.registerUserName = null;
        target.registerPhone = null;
        target.registerPassword = null;
        target.registerConfirmpwd = null;
        target.registerCheckCode = null;
        target.registerEyes = null;
        target.AgreementCheckbox = null;
        target.userAgreement = null;

        // Listeners are removed after the fields are cleared, and each view stays held by this
        // object until its field is nulled.
        viewCheckCodeBtu.setOnClickListener(null);
        viewCheckCodeBtu = null;
        viewRegisterNext.setOnClickListener(null);
        viewRegisterNext = null;
        viewRegisterEyes.setOnClickListener(null);
        viewRegisterEyes = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewAgreementImg.setOnClickListener(null);
        viewAgreementImg = null;
    }
}
