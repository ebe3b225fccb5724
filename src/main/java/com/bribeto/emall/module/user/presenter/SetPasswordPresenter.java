/*
 * Checks two password entries and, when both pass and are identical, submits them with the user id
 * to changePassword. On success it shows a toast and calls onPasswordSet.
 */
package com.bribeto.emall.module.user.presenter;

import android.content.Context;

import com.blankj.utilcode.util.RegexUtils;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.utils.ToastUtils;

public class SetPasswordPresenter extends BasePresenter {

    public SetPasswordPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Whitespace is stripped first, so "abc 123" becomes "abc123". The pattern accepts 6 to 16
     * ASCII letters and digits that are neither all digits nor all letters: "abc123" passes,
     * "123456" and "abcdef" fail the lookaheads, and "ab12" fails on length.
     */
    public void resetPassword(int userId, String oldPassword, String newPassword) {
        oldPassword = oldPassword.replaceAll("\\s*", ""); //去掉所有空格
        newPassword = newPassword.replaceAll("\\s*", ""); //去掉所有空格
        //密码为6-16数字加英文
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", oldPassword)) {
            ToastUtils.show("请设置6-16位数字加英文密码");
            return;
        }
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", newPassword)) {
            ToastUtils.show("请设置6-16位数字加英文密码");
            return;
        }
        // Checked only after both entries match the pattern, so a format error is reported before
        // a mismatch.
        if (!oldPassword.equals(newPassword)) {
            ToastUtils.show("密码输入不一致");
            return;
        }

        addSubscription(ApiModel.getInstance().changePassword(userId, oldPassword, newPassword)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LoginEntity>() {
                    @Override
                    public void onNext(LoginEntity entity) {
                        super.onNext(entity);
                        ToastUtils.show("密码设置成功");
                        ((SetPasswordView) view).onPasswordSet(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }


}
