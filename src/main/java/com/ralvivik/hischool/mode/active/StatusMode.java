/*
 * An ActiveAndroid row in status_table for one status message. It holds a subject, a type, a
 * content text, a time stored as text, a seek id and type, and the related contact.
 */
package com.ralvivik.hischool.mode.active;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "status_table")
public class StatusMode extends Model {
    @Column(name = "subject")
    public String subject;

    @Column(name = "type")
    public int type;

    @Column(name = "content")
    public String content;

    @Column(name = "time")
    public String time;

    @Column(name = "seek_id")
    public String seekId;

    @Column(name = "seek_type")
    public int seekType;

    /**
     * This column holds a Model, so ActiveAndroid stores the related contact row's id here. Save
     * the ContactMode first so that it has an id to store.
     */
    @Column(name = "contact")
    public ContactMode contact;

    /**
     * No-argument constructor that ActiveAndroid uses when it loads rows.
     */
    public StatusMode() {
    }

    public StatusMode(String subject, int type, String content, String time,
                      String seekId, int seekType, ContactMode contact) {
        this.subject = subject;
        this.type = type;
        this.content = content;
        this.time = time;
        this.seekId = seekId;
        this.seekType = seekType;
        this.contact = contact;
    }

}
