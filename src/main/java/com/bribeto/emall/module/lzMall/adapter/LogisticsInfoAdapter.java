/*
 * Shows a shipment tracking timeline and turns phone numbers inside each entry's text into links
 * that dial them. Row position decides the decoration: the first row gets the position icon and
 * the date memo, and the connecting lines are cut at both ends of the list. The text is scanned
 * with a regular expression, and each match is found in order in the text and covered with a span
 * that dials it.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EmallLogisticsInfoEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 物流信息适配器
 */
public class LogisticsInfoAdapter extends BaseQuickAdapter<EmallLogisticsInfoEntity.DataBeanX.DataBean, BaseViewHolder> {

    public LogisticsInfoAdapter() {
        super(R.layout.adapter_logistics_info_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmallLogisticsInfoEntity.DataBeanX.DataBean item) {
        // At the ends the lines are made invisible rather than removed, so the row keeps its
        // layout: the first row has no top line and the last has no bottom line.
        helper.setVisible(R.id.top_line, helper.getAdapterPosition() > 0);//头部线
        helper.setVisible(R.id.bottom_line, helper.getAdapterPosition() < getItemCount() - 1);//底部线
        helper.setGone(R.id.tv_date_memo, helper.getAdapterPosition() == 0);//时间备注
        helper.setGone(R.id.iv_delivery_status, true);//送货状态
        helper.setImageResource(R.id.iv_delivery_status, helper.getAdapterPosition() == 0 ? R.drawable.ic_delivery_position : R.drawable.ic_delivery);//送货状态
        TextView tv = helper.getView(R.id.tv_content);
        linkifyPhoneNumbers(tv, StringUtil.nullToEmpty(item.getContext()));//物流信息
        helper.setText(R.id.tv_time, StringUtil.nullToEmpty(item.getFtime()));//物流时间
    }

    /**
     * 将文本中的电话号码设为可点击拨号
     */
    private void linkifyPhoneNumbers(TextView txtView, String sourceStr) {
        SpannableString spanStr = new SpannableString(sourceStr);
        // Alternatives are tried left to right at each position: "0571-88886666" fails the plain
        // run of 7 to 18 digits at its start, so it matches the dashed form as one number.
        final List<String> phones = findMatches(sourceStr, "\\d{7,18}|\\d{3,4}-\\d{7,18}|\\d{5,6}-\\d{3,6}|(\\d{3,6}-){2,3}\\d{3,6}");
        // findMatches returns null for empty text, so this check also covers an empty entry.
        if (phones != null && phones.size() > 0) {
            int searchFrom = 0;
            for (int i = 0; i < phones.size(); i++) {
                int phoneLength = phones.get(i).length();
                // Searching from the end of the previous match means a number that appears twice
                // gets a span on each occurrence, instead of both spans landing on the first.
                int indexStart = sourceStr.indexOf(phones.get(i), searchFrom);
                searchFrom = indexStart + phoneLength;
                int phoneIndex = i;
                spanStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(final View widget) {
                        if (StringUtil.isEmpty(phones.get(phoneIndex))) {
                            return;
                        } else {
                            CommUtil.getInstance().dialPhone(mContext, phones.get(phoneIndex));
                        }
                    }
                }, indexStart, phoneLength + indexStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        txtView.setText(spanStr);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        txtView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private List<String> findMatches(String sourceStr, String regex) {
        if (TextUtils.isEmpty(sourceStr)){
            return null;
        }
        List<String> matches = new ArrayList<>();
        // An empty pattern makes the whole source a single match.
        if (TextUtils.isEmpty(regex)) {
            matches.add(sourceStr);
            return matches;
        }
        Matcher matcher = Pattern.compile(regex).matcher(sourceStr);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

}
