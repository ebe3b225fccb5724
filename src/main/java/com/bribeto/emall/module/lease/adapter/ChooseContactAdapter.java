/*
 * Shows a contact list that mixes two row kinds, section title rows (type 1) and contact rows
 * (type 2), with the kind taken from each ContactInfo. Title rows are made full span, so they
 * stretch across grid or staggered layouts. findTypeTitlePosition reads the list kept in contacts
 * to find the row a letter index should scroll to.
 */
package com.bribeto.emall.module.lease.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ContactInfo;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public class ChooseContactAdapter extends BaseMultiItemQuickAdapter<ContactInfo, BaseViewHolder> {

    /**
     * The list searched by findTypeTitlePosition; it starts as the list given to the adapter and
     * can be swapped with setContacts.
     */
    private List<ContactInfo> contacts;

    public ChooseContactAdapter(List<ContactInfo> data) {
        super(data);
        contacts = data;
        // The type numbers must match the item type each ContactInfo reports, or convert's switch
        // binds nothing.
        addItemType(1, R.layout.item_contact_type);
        addItemType(2,R.layout.item_contact_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactInfo item) {
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tv_item_title,item.getTypeTitle());
                break;
            case 2:
                helper.setText(R.id.tv_contact_number,item.getPhone());
                helper.setText(R.id.tv_contact_name,item.getName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passing type 1 makes only section title rows take the full span.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }


    /**
     * Returns the first position whose type title equals firstLetter ignoring case, or -1 when the
     * list is null, empty or has no match. firstLetter must not be null. The loop is bounded by
     * getItemCount() but reads contacts, so the two must be the same length.
     */
    public int findTypeTitlePosition(String firstLetter){
        if (contacts == null || contacts.size() == 0) {
            return -1;
        }
        for (int index = 0; index < getItemCount(); index++) {
            if (firstLetter.equalsIgnoreCase(contacts.get(index).getTypeTitle())) {
                return index;
            }
        }
        return -1;
    }

    public void setContacts(List<ContactInfo> contacts) {
        this.contacts = contacts;
    }

}
