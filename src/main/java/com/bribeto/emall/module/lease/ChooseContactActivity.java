/*
 * Lets the user pick one phone contact and returns its name and phone to the caller as the
 * activity result. loadContacts reads contacts on an IO thread, drops any whose phone is in the
 * comma-separated "phones" extra, sorts them by first letter and inserts header entries of item
 * type 1. Back on the main thread it hands the list to the adapter and builds the index side bar
 * letters. Typing in the search field filters that list by pinyin or name, touching a side bar
 * letter scrolls to its header, and keyboard open or close slides the search tip out or back.
 * Loading, searching and the side bar all share the contacts, searchResults and sideBarLetters
 * fields.
 */
package com.bribeto.emall.module.lease;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.ContactInfo;
import com.bribeto.emall.module.lease.adapter.ChooseContactAdapter;
import com.bribeto.emall.utils.ContactUtils;
import com.bribeto.emall.utils.SoftKeyboardStateHelper;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.IndexSideBar;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发起租赁中决定联系人的页面
 */
public class ChooseContactActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.side_bar)
    IndexSideBar sideBar;

    @BindView(R.id.country_dialog)
    TextView countryDialog;

    @BindView(R.id.et_search)
    EditTextView etSearch;

    @BindView(R.id.ll_search_tip)
    LinearLayout llSearchTip;

    @BindView(R.id.iv_search_tip_icon)
    ImageView ivSearchTipIcon;

    /**
     * Current full list, headers included; it starts empty so the adapter and its empty view have
     * data before loading ends, and onNext replaces it with the loaded list.
     */
    private ArrayList<ContactInfo> contacts = new ArrayList<>();
    private ChooseContactAdapter contactAdapter;

    /**
     * Reused for every non-empty search: cleared and refilled from contacts on each text change.
     */
    private ArrayList<ContactInfo> searchResults = new ArrayList<>();

    /**
     * Held so onDestroy can cancel a load that is still running when the screen closes.
     */
    private Subscription subscription;

    /**
     * Null when no "phones" extra was passed; the values come from splitting on commas with no
     * trimming, so a contact matches only by exact string equality.
     */
    private String[] excludedPhones; // 排除的手机号
    /**
     * Distinct upper-case letters in list order, rebuilt after loading and after each search, then
     * passed to the side bar.
     */
    private ArrayList<String> sideBarLetters = new ArrayList<>();

    private void loadContacts() {
        showProgressWithText("读取中...");
        // readContacts runs on the IO scheduler chosen by subscribeOn below; the source emits one
        // list and completes.
        subscription = Observable.create(subscriber -> {
            ArrayList<ContactInfo> contacts = ContactUtils.readContacts(this);
            subscriber.onNext(contacts);
            subscriber.onCompleted();
        }).flatMap(result -> {
            // 排除 excludedPhones
            ArrayList<ContactInfo> clist = (ArrayList<ContactInfo>) result;
            if (excludedPhones != null && excludedPhones.length > 0) {
                ArrayList<ContactInfo> match_contacts = new ArrayList<>();
                for (ContactInfo contact : clist) {
                    // A contact survives only when its phone equals none of the excluded values;
                    // e.g. the extra "a,b" removes contacts whose phone is exactly a or b.
                    if (!Arrays.asList(excludedPhones).contains(contact.getPhone())) {
                        match_contacts.add(contact);
                    }
                }
                clist = match_contacts;
            }

            //根据a-z进行排序源数据
            Collections.sort(clist, new PinyinComparator());

            ArrayList<ContactInfo> sorts = new ArrayList<>();
            if (clist != null && clist.size() > 0) {
                ContactInfo firstContact = clist.get(0);
                // The first header takes the first sorted contact's letter, so the loop below adds
                // no second header for contacts sharing that letter.
                ContactInfo header = new ContactInfo();
                header.setItemType(1);
                header.setTypeTitle(firstContact.getFirstLetter().toUpperCase());
                sorts.add(header);

                for (ContactInfo c : clist) {
                    // Because the list is sorted by first letter, a new header is needed only when
                    // the letter changes; letters A, A, B yield header A, both A contacts, header
                    // B, then the B contact.
                    if (!c.getFirstLetter().toUpperCase().equals(header.getTypeTitle())) {
                        header = new ContactInfo();
                        header.setItemType(1);
                        header.setTypeTitle(c.getFirstLetter().toUpperCase());
                        sorts.add(header);
                    }
                    // Members carry the same typeTitle as their header, which onNext reads to
                    // build the side bar letters.
                    c.setTypeTitle(c.getFirstLetter().toUpperCase());
                    sorts.add(c);
                }
            }
            return Observable.just(sorts);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<ContactInfo>>() {
            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // On failure contacts is not replaced; only the progress dialog is closed.
                dismissProgress();
            }

            @Override
            public void onNext(ArrayList<ContactInfo> cinfos) {
                // observeOn posts this to the main thread, so it runs after initData has created
                // contactAdapter even though loadContacts is called first.
                contacts = cinfos;
                contactAdapter.setNewData(contacts);
                contactAdapter.setContacts(contacts);

                // 获取 a-z 列表
                if (contacts.size() > 0) {
                    sideBarLetters.clear();
                    for (ContactInfo info : contacts) {
                        // Headers and members share typeTitle, so each letter is added once; e.g.
                        // titles A, A, A, B give [A, B].
                        if (!sideBarLetters.contains(info.getTypeTitle().toUpperCase())) {
                            sideBarLetters.add(info.getTypeTitle().toUpperCase());
                        }
                    }
                    sideBar.setDataResource(sideBarLetters.toArray(new String[sideBarLetters.size()]));
                }
            }
        });
    }

    public void setSearchTipVisible(boolean visible) {
        if (visible) {
            // Slides the tip from the centre toward the start edge: -(field width / 2) + (tip
            // width / 2) + JUtils.dpToPx(10f). For example, a 1000 px field and a 200 px tip give -400
            // plus that value.
            llSearchTip.animate().translationX(0 - etSearch.getMeasuredWidth() / 2 + llSearchTip.getMeasuredWidth() / 2 + JUtils.dpToPx(10f)).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The icon is hidden and the hint set only when the slide-out ends, so the
                    // hint does not show under the moving tip.
                    ivSearchTipIcon.setVisibility(View.GONE);
                    etSearch.setHint("搜索联系人");
                }
            }).start();
        } else {
            // With text present the tip stays hidden, so closing the keyboard does not bring it
            // back over typed text.
            if (etSearch.getText().length() > 0) {
                return;
            }

            ivSearchTipIcon.setVisibility(View.VISIBLE);
            etSearch.setHint("");
            llSearchTip.animate().translationX(0).alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                }
            }).start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contacts_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("联系人");
        // The "phones" extra is optional; without it excludedPhones stays null and no contact is
        // filtered out.
        if (getIntent() != null && getIntent().getStringExtra("phones") != null) {
            excludedPhones = getIntent().getStringExtra("phones").split(",");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // subscription is assigned by loadContacts from initData; unsubscribing stops a pending
        // load from delivering its list after destruction.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick({R.id.et_search, R.id.ll_search_tip})
    public void onViewClicked(View view) {
        // Both the field and the tip focus the field and open the keyboard, which fires the
        // keyboard listener that slides the tip away.
        switch (view.getId()) {
            case R.id.et_search:
            case R.id.ll_search_tip:
                etSearch.requestFocus();
                etSearch.showSoftInput(this);
                break;
        }
    }

    @Override
    protected void initData() {
        loadContacts();

        contactAdapter = new ChooseContactAdapter(contacts);
        contactAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Type 1 matches the itemType given to header entries, so those rows pin at the top while
        // the list scrolls.
        PinnedHeaderItemDecoration.Builder builder = new PinnedHeaderItemDecoration.Builder(1);
        builder.enableDivider(false);
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration = builder.create();
        rvList.addItemDecoration(pinnedHeaderItemDecoration);

        contactAdapter.setEmptyView(createFullMessageView("无联系人~"));
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContactInfo contact = (ContactInfo) adapter.getData().get(position);
            // Header rows are not selectable; a contact row returns its name and phone as the
            // "name" and "phone" extras with RESULT_OK.
            if (contact.getItemType() == 1) {
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("name", contact.getName()).putExtra("phone", contact.getPhone()));
            finish();
        });
        contactAdapter.setNewData(contacts);

        sideBar.setTextView(countryDialog);
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            if (contactAdapter != null
                    && contactAdapter.getData().size() > 0) {
                int position = contactAdapter.findTypeTitlePosition(s);
                // findTypeTitlePosition's -1 means the letter has no row, in which case nothing
                // scrolls.
                if (position != -1) {
                    scrollToIndex(position);
                }
            }
        });

        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(getRootView());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                setSearchTipVisible(true);
            }

            @Override
            public void onSoftKeyboardClosed() {
                setSearchTipVisible(false);
                etSearch.clearFocus();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search restores the full list, re-sorted by first letter, and
                // rebuilds the side bar letters from it.
                if (s.length() == 0) {
                    //根据a-z进行排序源数据
                    Collections.sort(contacts, new PinyinComparator());
                    contactAdapter.setNewData(contacts);
                    contactAdapter.setContacts(contacts);
                    if (contacts.size() > 0) {
                        sideBarLetters.clear();
                        for (ContactInfo info : contacts) {
                            if (!(sideBarLetters.indexOf(info.getFirstLetter().toUpperCase()) >= 0)) {
                                sideBarLetters.add(info.getFirstLetter().toUpperCase());
                            }
                        }
                        sideBar.setDataResource(sideBarLetters.toArray(new String[sideBarLetters.size()]));
                    }
                } else {
                    searchResults.clear();
                    for (ContactInfo c : contacts) {
                        // Matching is a case-sensitive substring test on the pinyin or on the
                        // displayed name; e.g. "li" matches any contact whose pinyin contains
                        // "li".
                        if (c.getPinyin().indexOf(s.toString()) > -1 || c.getName().indexOf(s.toString()) > -1) {
                            searchResults.add(c);
                        }
                    }
                    Collections.sort(searchResults, new PinyinComparator());
                    contactAdapter.setNewData(searchResults);
                    contactAdapter.setContacts(searchResults);
                    // When nothing matches, the side bar keeps its previous letters.
                    if (searchResults.size() > 0) {
                        sideBarLetters.clear();
                        for (ContactInfo info : searchResults) {
                            if (!(sideBarLetters.indexOf(info.getFirstLetter().toUpperCase()) >= 0)) {
                                sideBarLetters.add(info.getFirstLetter().toUpperCase());
                            }
                        }
                        sideBar.setDataResource(sideBarLetters.toArray(new String[sideBarLetters.size()]));
                    }
                }
            }
        });
    }

    private void scrollToIndex(int position) {
        if (position != -1) {
            // scrollToPosition alone only brings the row into view; scrollToPositionWithOffset
            // with offset 0 then places it at the top edge.
            rvList.scrollToPosition(position);
            LinearLayoutManager mManager = (LinearLayoutManager) rvList.getLayoutManager();
            mManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Orders by the firstLetter field only: "@" before everything, "#" after everything, other
     * letters by String.compareTo, equal letters as 0. E.g. "@" vs "A" gives -1, "#" vs "Z" gives
     * 1, "B" vs "A" gives a positive value; Collections.sort is stable, so contacts with the same
     * letter keep their read order.
     */
    public class PinyinComparator implements Comparator<ContactInfo> {
        @Override
        public int compare(ContactInfo o1, ContactInfo o2) {
            if (o1.firstLetter.equals(o2.firstLetter)) {
                return 0;
            } else if (o1.firstLetter.equals("@") || o2.firstLetter.equals("#")) {
                return -1;
            } else if (o1.firstLetter.equals("#") || o2.firstLetter.equals("@")) {
                return 1;
            } else {
                return o1.firstLetter.compareTo(o2.firstLetter);
            }
        }
    }
}
