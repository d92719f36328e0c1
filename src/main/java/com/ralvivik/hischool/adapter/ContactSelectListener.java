/*
 * Reports either an index picked from a list or a picked contact.
 */
package com.ralvivik.hischool.adapter;

import com.ralvivik.hischool.mode.Bean.ContactBean;

public interface ContactSelectListener {


    void onIndexSelected(int index);


    void onContactSelected(ContactBean bean);
}
