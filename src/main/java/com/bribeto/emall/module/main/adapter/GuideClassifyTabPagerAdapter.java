/*
 * Supplies one category goods page per entry of a category list to a keyed fragment pager. getItem
 * builds a GuideClassifyGoodsFragment from the entry's cat_id and cat_name. getKeyForPosition,
 * isSameKey and getKeyPosition let the base class match existing pages to list entries by the
 * entry object itself, so entries need consistent equals behaviour. The list is held by reference,
 * not copied.
 */
package com.bribeto.emall.module.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.belvirel.pageadapter.FragmentStatePagerAdapterEx;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;
import com.bribeto.emall.module.main.fragment.GuideClassifyGoodsFragment;

import java.util.List;

public class GuideClassifyTabPagerAdapter extends FragmentStatePagerAdapterEx<DaoGouPddIndexPddEntity.DataBeanX.CatListBean> {
    /**
     * Shared with the caller. getCount and getKeyPosition accept null, but getItem and
     * getKeyForPosition need it non-null.
     */
    private List<DaoGouPddIndexPddEntity.DataBeanX.CatListBean> catList;

    public GuideClassifyTabPagerAdapter(@NonNull FragmentManager fragmentManager, List<DaoGouPddIndexPddEntity.DataBeanX.CatListBean> catList) {
        super(fragmentManager);
        this.catList = catList;
    }

    @Override
    public int getCount() {
        return catList != null ? catList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return new GuideClassifyGoodsFragment(catList.get(position).getCat_id(),catList.get(position).getCat_name());
    }

    /**
     * Does not call super, so the base class's own destroy handling is not run for pages leaving
     * the pager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public DaoGouPddIndexPddEntity.DataBeanX.CatListBean getKeyForPosition(int position) {
        // An index outside the list gives a null key, and isSameKey treats two null keys as equal.
        if (position >= 0 && position < catList.size()) {
            return catList.get(position);
        }
        return null;
    }

    @Override
    public boolean isSameKey(DaoGouPddIndexPddEntity.DataBeanX.CatListBean key1,  DaoGouPddIndexPddEntity.DataBeanX.CatListBean key2) {
        if (key1 == null) {
            return key2 == null;
        }
        return key1.equals(key2);
    }

    @Override
    public int getKeyPosition(DaoGouPddIndexPddEntity.DataBeanX.CatListBean key) {
        // indexOf uses equals and gives -1 when the key is no longer in the list; a null list
        // gives 0.
        return catList != null ? catList.indexOf(key) : 0;
    }
}
