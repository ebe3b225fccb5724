/*
 * Lets the user enter a new password twice and submits both, together with the kid extra, through
 * SetPasswordPresenter. Text watchers on the two fields recompute whether confirm is allowed, and
 * they show each field's eye toggle only while that field has text. Each toggle flips its checkbox
 * and switches its field between hidden and visible input. When the presenter reports success
 * through onPasswordSet, the screen closes and posts a login-success event carrying the returned
 * LoginEntity.
 */
package com.bribeto.emall.module.user;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.module.user.presenter.SetPasswordPresenter;
import com.bribeto.emall.module.user.presenter.SetPasswordView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseActivity implements SetPasswordView {

    @BindView(R.id.ll_pass_word)
    LinearLayout llPassWord;
    @BindView(R.id.et_pass_word)
    EditTextView etPassWord;
    @BindView(R.id.ll_pass_word_eye)
    LinearLayout llPassWordEye;
    @BindView(R.id.cb_pass_word_eye)
    CheckBox cbPassWordEye;
    @BindView(R.id.ll_pass_word1)
    LinearLayout llPassWord1;
    @BindView(R.id.et_pass_word1)
    EditTextView etPassWord1;
    @BindView(R.id.ll_pass_word_eye1)
    LinearLayout llPassWordEye1;
    @BindView(R.id.cb_pass_word_eye1)
    CheckBox cbPassWordEye1;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * -1 when the kid extra is missing; it is passed to the presenter unchanged.
     */
    private int kid;
    private SetPasswordPresenter presenter;

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("设置密码");
        kid = getIntent().getIntExtra("kid", -1);
    }

    @Override
    protected void initData() {
        etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit of either field because the button depends on both; watching
                // only one field would leave the button stale when the other changes.
                updateConfirmButton();
                // Hidden while the field is empty, so the eye can't be toggled when there is
                // nothing to show.
                llPassWordEye.setVisibility(StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        etPassWord1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
                llPassWordEye1.setVisibility(StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        presenter = new SetPasswordPresenter(this, this);
    }

    // Enables the confirm button only when both passwords have at least 6 characters
    private void updateConfirmButton() {
        // Lengths are measured after trim: "  abc12 " counts 5 and keeps the button disabled,
        // while " abcdef " counts 6 and enables it. The two passwords don't have to match here.
        boolean allFilled = !StringUtil.isEmpty(etPassWord.getText().toString().trim())
                && etPassWord.getText().toString().trim().length() >= 6
                && !StringUtil.isEmpty(etPassWord1.getText().toString().trim())
                && etPassWord1.getText().toString().trim().length() >= 6;
        btnConfirm.setEnabled(allFilled);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @OnClick({R.id.ll_pass_word_eye, R.id.ll_pass_word_eye1, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pass_word_eye:
                // The checkbox state decides the direction: unchecked means hidden, so a click
                // checks it and shows the text, and the next click reverses both.
                if (!cbPassWordEye.isChecked()) {
                    cbPassWordEye.setChecked(true);
                    etPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
                } else {
                    cbPassWordEye.setChecked(false);
                    etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.ll_pass_word_eye1:
                if (!cbPassWordEye1.isChecked()) {
                    cbPassWordEye1.setChecked(true);
                    etPassWord1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
                } else {
                    cbPassWordEye1.setChecked(false);
                    etPassWord1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.btn_confirm:
                // Returns early on a repeated tap, as judged by CommUtil, so one confirm sends one
                // request.
                if (CommUtil.getInstance().isDoubleClick()) return;
                // Both values are sent trimmed, matching what updateConfirmButton measured.
                presenter.resetPassword(kid, etPassWord.getText().toString().trim(), etPassWord1.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPasswordSet(LoginEntity loginEntity) {
        // The screen finishes before the event is posted; EventBus subscribers receive the
        // LoginEntity the presenter returned.
        finish();
        EventBus.getDefault().post(new EventModel.LoginSuccessToMain(loginEntity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is assigned only in initData.
        if (presenter != null) presenter.onDestroy();
    }
}
