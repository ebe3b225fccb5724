/*
 * Reads the phone numbers in the device contacts and keeps only those that reduce to an
 * 11-character number accepted by CheckUtil. It returns them as ContactInfo entries of name and
 * number. Rows come in sort-key order, and a contact with several qualifying numbers yields one
 * entry per number.
 */
package com.bribeto.emall.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.bribeto.emall.entity.ContactInfo;

import java.util.ArrayList;

public class ContactUtils {

    /**
     * 通过系统方式加载本地联系人
     */
    public static ArrayList<ContactInfo> readContacts(Context context) {

        ArrayList<ContactInfo> arrayList = new ArrayList<>();

        final String[] PHONES_PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                "phonebook_label", ContactsContract.CommonDataKinds.Phone.PHOTO_ID};
        // Sorted by sort_key using the localized collation.
        Cursor cursor = context.getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, "sort_key COLLATE LOCALIZED ASC");
        // A null or empty cursor shows a toast and returns an empty list; the cursor is closed in
        // either case.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            ToastUtils.show("未获得读取联系人权限 或 未获得联系人数据");
            return arrayList;
        }

        int PHONES_NUMBER_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int PHONES_DISPLAY_NAME_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int SORT_KEY_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        int PHONES_CONTACT_LABEL = cursor.getColumnIndex("phonebook_label");
        int PHONES_PHOTO_ID_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID);

        if (cursor.getCount() > 0) {
            //  通过getCount值判断是否有通讯录数据。
            while (cursor.moveToNext()) {

                String phoneNumber = cursor.getString(PHONES_NUMBER_INDEX);
                // Rows without a number are skipped before anything else is read.
                if (TextUtils.isEmpty(phoneNumber))
                    continue;

                long photoId = cursor.getLong(PHONES_PHOTO_ID_INDEX);

                String phoneName = cursor.getString(PHONES_DISPLAY_NAME_INDEX);

                String sortKey = cursor.getString(SORT_KEY_INDEX);

                String contactLabel = cursor.getString(PHONES_CONTACT_LABEL);
                String mobileNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                // Any number containing "+" loses its first three characters, so "+86
                // 138-1234-5678" becomes " 138-1234-5678".
                if(mobileNumber.contains("+")){
                    mobileNumber = mobileNumber.substring(3);
                }

                // Hyphens, "——" and spaces are stripped, so the example above ends as
                // "13812345678", 11 characters.
                mobileNumber = mobileNumber.replaceAll("-", "").replaceAll("——", "").replaceAll(" ", "");

                // Anything not exactly 11 characters long, or rejected by CheckUtil.isMobileNo, is
                // dropped.
                if (mobileNumber.length() != 11 ||  !CheckUtil.isMobileNo(mobileNumber)) {
                    //不是手机号码
                    continue;
                }
                // The first ContactInfo argument is left null.
                arrayList.add(new ContactInfo(null, phoneName, mobileNumber));
            }
        }
        //记得要把cursor给close掉！
        cursor.close();

        return arrayList;
    }
}
