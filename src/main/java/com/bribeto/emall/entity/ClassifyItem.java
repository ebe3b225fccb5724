package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the category drawer: a header for a top category (with its id, so the whole category can
 * be picked) or an item wrapping one sub-category.
 */
public class ClassifyItem extends SectionEntity<ClassifyEntity.DataBean.SonCatBean> {

    private int secetionCatId;
    private boolean selctionCheck;

    public ClassifyItem(boolean isHeader, String header, int secetionCatId) {
        super(isHeader, header);
        this.secetionCatId = secetionCatId;
    }

    public ClassifyItem(ClassifyEntity.DataBean.SonCatBean sonCatBean) {
        super(sonCatBean);
    }

    public int getSecetionCatId() {
        return secetionCatId;
    }

    public boolean isSelctionCheck() {
        return selctionCheck;
    }

    public void setSecetionCatId(int secetionCatId) {
        this.secetionCatId = secetionCatId;
    }

    public void setSelctionCheck(boolean selctionCheck) {
        this.selctionCheck = selctionCheck;
    }
}
