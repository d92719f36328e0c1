/*
 * Holds the data for one row of a message list: a time, a string contact id, the contact's
 * details, an unread count and a content text. Every field can be read and changed through its
 * getter and setter.
 */
package com.ralvivik.hischool.mode.Bean;

public class MessageListBean extends BaseBean {
    private long time;
    /**
     * Kept as a String, while ContactBean uses an int uid. Nothing in this class keeps contactId
     * and contact in step.
     */
    private String contactId;
    private ContactBean contact;
    private int unReadMsgCount;
    /**
     * The constructor does not set this field, so it stays null until setContent is called.
     */
    private String content;

    public MessageListBean(long time, String contactId, ContactBean contact, int unReadMsgCount) {
        this.time = time;
        this.contactId = contactId;
        this.contact = contact;
        this.unReadMsgCount = unReadMsgCount;
    }

    public ContactBean getContact() {
        return contact;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }
}
