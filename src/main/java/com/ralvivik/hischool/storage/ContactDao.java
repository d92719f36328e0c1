/*
 * Reads and writes cached contacts through ActiveAndroid, keyed by uid.
 */
package com.ralvivik.hischool.storage;

import com.activeandroid.query.Select;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.mode.active.ContactMode;

import java.util.List;

public class ContactDao {

    /**
     * Nothing assigns this field, and every method is static.
     */
    private static ContactDao instance = null;

    private ContactDao() {
    }

    public static List<ContactMode> getContacts() {
        return new Select().from(ContactMode.class).execute();
    }

    public static void saveContact(ContactBean bean) {
        // Looking up the row by uid lets a save update an existing contact in place instead of
        // adding a duplicate; when there is no match, a new row is created.
        ContactMode contact = new Select().from(ContactMode.class).where("uid = ?", bean.getUid()).executeSingle();
        if (contact == null) {
            contact = new ContactMode();
        }
        contact.uid = bean.getUid();
        contact.nick = bean.getNick();
        contact.avatar = bean.getAvatar();
        contact.sex = bean.getSex();
        contact.save();
    }
}
