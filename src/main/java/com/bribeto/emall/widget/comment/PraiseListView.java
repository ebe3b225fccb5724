package com.bribeto.emall.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.bribeto.emall.entity.ActiveEntity;

import java.util.List;

/**
 * Names of the users who liked a post, as one line: "♥ 张三，李四".
 */
public class PraiseListView extends AppCompatTextView {

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#629369"));
    }

    /**
     * null or an empty list shows nothing; the row hides the view itself then.
     */
    public void setDatas(List<ActiveEntity.DataBeanX.DataBean.ZhanListBean> datas) {
        if (datas == null || datas.isEmpty()) {
            setText("");
            return;
        }
        StringBuilder names = new StringBuilder("♥ ");
        for (int i = 0; i < datas.size(); i++) {
            if (i > 0) {
                names.append("，");
            }
            String name = datas.get(i).getUsername();
            names.append(TextUtils.isEmpty(name) ? "" : name);
        }
        setText(names);
    }
}
