/*
 * Pager adapter that keeps one fragment per page and saves the state of destroyed pages. It also
 * tracks a subclass-defined key for each page, so pages can move or disappear when the data
 * changes. Each page object handed to ViewPager is an ItemInfo holding the fragment, its key and
 * its current position; itemInfos and savedStates are both indexed by position. instantiateItem
 * and destroyItem queue adds and removes on one transaction, which finishUpdate commits. After a
 * data change, getItemPosition uses the keys to record new positions, and compactItems, run from
 * notifyDataSetChanged, moves the entries to match.
 */
package com.github.belvirel.pageadapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FragmentStatePagerAdapterEx<T> extends PagerAdapter {

    private FragmentManager fragmentManager;
    /**
     * A null entry means no state was kept for that page.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    private ArrayList<ItemInfo<T>> itemInfos = new ArrayList<>();
    /**
     * Shared pending transaction, created lazily by instantiateItem or destroyItem and committed
     * and cleared in finishUpdate.
     */
    private FragmentTransaction fragmentTransaction;
    private Fragment currentPrimary;
    /**
     * Set by getItemPosition so that the next compactItems call rebuilds itemInfos; cleared once
     * that rebuild is done.
     */
    private boolean needsRefresh;

    public FragmentStatePagerAdapterEx(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ItemInfo<T> itemInfo = (ItemInfo)object;
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        // Pads with nulls so that set() below stays in range when the destroyed position lies
        // beyond the list's end.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        // State is saved only for fragments still added to the manager; otherwise the slot is
        // cleared, so a later instantiateItem starts that page fresh.
        savedStates.set(position,itemInfo.fragment.isAdded()? fragmentManager.saveFragmentInstanceState(itemInfo.fragment):null);
        itemInfos.set(position,null);
        fragmentTransaction.remove(itemInfo.fragment);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if(fragmentTransaction != null) {
            // Commits synchronously, so the queued adds and removes have taken effect when this
            // returns; allowing state loss avoids an exception if this runs after the host has
            // saved its state.
            fragmentTransaction.commitNowAllowingStateLoss();
            fragmentTransaction = null;
        }
    }


    /**
     * isSameKey compares a page's stored key with the key now at its old index; getKeyPosition
     * returns the key's new index, or a negative number when the key is gone.
     */
    public abstract boolean isSameKey(T oldKey,T newKey);
    public abstract int getKeyPosition(T key);


    @Override
    public int getItemPosition(Object object) {
        // Every call marks the list for compaction, even when no position changes.
        this.needsRefresh = true;
        ItemInfo<T> itemInfo = (ItemInfo<T>)object;
        int index = itemInfos.indexOf(itemInfo);
        if (index >= 0) {
            T key = itemInfo.key;
            T newKey = this.getKeyForPosition(index);
            if(isSameKey(key,newKey)){
                // -1 equals POSITION_UNCHANGED, so the page stays because the same key still sits
                // at this index.
                return -1;
            }
            itemInfo = this.itemInfos.get(index);
            // Example: pages have keys A, B and C, and A is removed from the data. B's lookup
            // returns 0 and C's returns 1. A's returns a negative value that becomes
            // POSITION_NONE, so ViewPager destroys that page.
            int position = this.getKeyPosition(key);

            if (position < 0) {
                position = PagerAdapter.POSITION_NONE;
            }

            if (itemInfo != null) {
                // The new position is stored so that compactItems can move the entry to its new
                // slot.
                itemInfo.position = position;
            }

            return position;
        } else {
            // Objects not found in itemInfos are reported as unchanged.
            return POSITION_UNCHANGED;
        }

    }




    public abstract T getKeyForPosition(int position);

    public abstract Fragment getItem(int position);


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d("FragmentStatePagerAdapt","instantiateItem() called with:" +
                "position = [" + position + "]");

        // If the stored item at this slot has a matching position, its fragment is still attached
        // and is returned as is. If the position does not match, the pages have moved, so the list
        // is compacted before a new fragment is created here.
        if (this.itemInfos.size() > position) {
            ItemInfo<T> itemInfo = this.itemInfos.get(position);
            if (itemInfo != null) {
                if (itemInfo.position == position) {
                    return itemInfo;
                }

                compactItems();
            }
        }

        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        if (savedStates.size() > position) {
            Fragment.SavedState savedState = savedStates.get(position);
            if (savedState != null) {
                // Restores the state that destroyItem kept for this index, so a page recreated
                // here gets its earlier state back.
                fragment.setInitialSavedState(savedState);
            }
        }
        while (itemInfos.size() <= position) {
            itemInfos.add(null);
        }

        // New pages start hidden; setPrimaryItem turns on the menu and the user-visible hint only
        // for the current page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);


        ItemInfo<T> itemInfo = new ItemInfo<>(fragment,getKeyForPosition(position),position);
        itemInfos.set(position, itemInfo);
        // Queued on the shared transaction and applied in finishUpdate; this is why startUpdate
        // requires a container id.
        fragmentTransaction.add(container.getId(),fragment);
        return itemInfo;
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ItemInfo<T>) object).fragment.getView() == view;
    }

    /**
     * Builds a new list in which each entry sits at its recorded position and entries with a
     * negative position are dropped. Continuing the A, B, C example, with positions -2, 0 and 1,
     * the list [A, B, C] becomes [B, C, null]. The list grows when a position lies beyond its old
     * size.
     */
    private void compactItems() {
        if (needsRefresh) {
            needsRefresh = false;
            ArrayList<ItemInfo<T>> array = new ArrayList<>(itemInfos.size());
            for (int i =0;i < itemInfos.size();i ++) {
                array.add(null);
            }

            for (ItemInfo<T> itemInfo : itemInfos) {
                if (itemInfo != null && itemInfo.position >= 0) {
                    while (array.size() <= itemInfo.position) {
                        array.add(null);
                    }
                    array.set(itemInfo.position,itemInfo);
                }
            }

            itemInfos = array;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the superclass call, by which time ViewPager has queried getItemPosition for
        // its pages, so the list is rebuilt from the current positions.
        compactItems();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle parcelable = (Bundle) state;
            parcelable.setClassLoader(loader);
            // The bundle layout matches saveState: a states array plus one fragment entry per key,
            // where each key is f followed by the position.
            Parcelable[] states = parcelable.getParcelableArray("states");
            savedStates.clear();
            itemInfos.clear();
            if (states != null) {
                for (int i = 0; i < states.length ;i ++) {
                    savedStates.add((Fragment.SavedState)states[i]);
                }
            }

            Iterator<String> iterator = parcelable.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.startsWith("f")) {
                    // The number after the f prefix is the page, so key f3 restores page 3. The
                    // key is rebuilt with getKeyForPosition, so the subclass's data must already
                    // be in place.
                    int position = Integer.parseInt(key.substring(1));
                    Fragment fragment = fragmentManager.getFragment(parcelable, key);
                    if (fragment != null) {
                        while (itemInfos.size() <= position) {
                            itemInfos.add(null);
                        }
                        fragment.setMenuVisibility(false);
                        ItemInfo<T> itemInfo = new ItemInfo<>(fragment,getKeyForPosition(position),position);
                        itemInfos.set(position,itemInfo);
                    }else {
                        Log.w("FragmentStatePagerAdapt","Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = null;
        // Returns null when no states were saved and no fragment is added.
        if (savedStates.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] array = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(array);
            bundle.putParcelableArray("states",array);
        }

        for (int i=0 ;i < itemInfos.size();i++) {
            ItemInfo<T> itemInfo = itemInfos.get(i);
            if (itemInfo != null) {
                Fragment fragment = itemInfo.fragment;
                if (fragment != null && fragment.isAdded()) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // restoreState reads this key format back.
                    String key = "f" + i;
                    this.fragmentManager.putFragment(bundle,key,fragment);
                }
            }
        }

        return bundle;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container,int position,@NonNull Object object) {
        Fragment fragment =  ((ItemInfo<T>)object).fragment;
        // Acts only when the page changes: the old primary fragment loses menu visibility and the
        // visible hint, and the new one gains them.
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                this.currentPrimary.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }

            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            this.currentPrimary = fragment;
        }
    }


    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Pages are added into the container by its id, so a pager without an id cannot host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }


    /**
     * Page object given to ViewPager. getItemPosition updates its position, which becomes negative
     * once the page's key is gone.
     */
    static class ItemInfo<T> {
        Fragment fragment;
        T key;
        int position;
        public  ItemInfo(Fragment fragment,T key,int position) {
            this.fragment = fragment;
            this.key = key;
            this.position = position;
        }
    }
}
