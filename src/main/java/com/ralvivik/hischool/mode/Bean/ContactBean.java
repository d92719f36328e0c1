/*
 * A Serializable contact record with a numeric user id, a nickname, an avatar and a sex value. Two
 * records are equal when all four fields match, and hashCode uses the same four fields.
 * getDefaultContact builds a placeholder when only the id is known.
 */
package com.ralvivik.hischool.mode.Bean;

import java.io.Serializable;

public class ContactBean extends BaseBean implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2L;

    private static final int DEFAULT_SEX = 1;
    /**
     * A single space, not an empty string, is used as the placeholder nickname.
     */
    public static final String DEFAULT_NAME = " ";

    private int uid;
    private String nick;
    private String avatar;
    private int sex;

    public ContactBean(int uid, String nick, String avatar, int sex) {
        this.uid = uid;
        this.nick = nick;
        this.avatar = avatar;
        this.sex = sex;
    }

    /**
     * Builds a placeholder for an id with no known details: the nickname is a single space, the
     * avatar is null and the sex is 1. Two defaults built for the same uid are therefore equal.
     */
    public static ContactBean getDefaultContact(int uid) {
        return new ContactBean(uid, DEFAULT_NAME, null, DEFAULT_SEX);
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a ContactBean. It
     * then compares uid, sex, nick and avatar. Two null nicks or two null avatars count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ContactBean other = (ContactBean) obj;
        if (uid != other.getUid())
            return false;
        if (sex != other.getSex())
            return false;
        if (nick == null) {
            if (other.getNick() != null)
                return false;
        } else if (!nick.equals(other.getNick()))
            return false;
        if (avatar == null) {
            if (other.getAvatar() != null)
                return false;
        } else if (!avatar.equals(other.getAvatar()))
            return false;
        return true;
    }

    /** Built from the same fields as equals. */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(uid, sex, nick, avatar);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
