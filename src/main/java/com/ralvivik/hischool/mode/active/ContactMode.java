/*
 * An ActiveAndroid row in contact_table. Its public uid, nick, avatar and sex columns mirror the
 * fields of ContactBean.
 */
package com.ralvivik.hischool.mode.active;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "contact_table")
public class ContactMode extends Model {

    @Column(name = "uid")
    public int uid;

    @Column(name = "nick")
    public String nick;

    @Column(name = "avatar")
    public String avatar;

    @Column(name = "sex")
    public int sex;

    /**
     * ActiveAndroid models need a no-argument constructor so that rows loaded from the database
     * can be instantiated.
     */
    public ContactMode() {
    }

    public ContactMode(int uid, String nick, String avatar, int sex) {
        this.uid = uid;
        this.nick = nick;
        this.avatar = avatar;
        this.sex = sex;
    }
}
