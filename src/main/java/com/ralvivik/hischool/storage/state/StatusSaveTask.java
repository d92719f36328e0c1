/*
 * Persists one status on a background thread. It first upserts the poster as a ContactMode by uid,
 * then saves a StatusMode row linked to that contact.
 */
package com.ralvivik.hischool.storage.state;

import com.activeandroid.query.Select;
import com.ralvivik.hischool.mode.Bean.StatusBean;
import com.ralvivik.hischool.mode.active.ContactMode;
import com.ralvivik.hischool.mode.active.StatusMode;

class StatusSaveTask implements Runnable {
    final StatusManager owner;
    final StatusBean bean;

    StatusSaveTask(StatusManager theOwner, StatusBean statusBean) {
        owner = theOwner;
        bean = statusBean;
    }

    @Override
    public void run() {
        // Locking StatusMode.class runs these tasks one at a time, so two saves for the same new
        // uid cannot both create a contact.
        synchronized (StatusMode.class) {
            StatusBean.UserEntity u = bean.getUser();
            String uid = u.getUid();
            ContactMode user = new Select().from(ContactMode.class).where("uid = ?", uid).executeSingle();
            if (user != null) {
                // 更新联系人信息
                user.nick = u.getNick();
                // A non-numeric sex or uid throws NumberFormatException before any save, and the
                // thread ends with nothing written.
                user.sex = Integer.parseInt(u.getSex());
                user.avatar = u.getAvatar();
            } else {
                // 创建联系人信息
                user = new ContactMode(Integer.parseInt(uid), u.getNick(), u.getAvatar(), Integer.parseInt(u.getSex()));
            }
            // The contact is saved first so that the status row can reference it.
            user.save();
            new StatusMode(bean.getTitle(), bean.getType(), bean.getContent(),
                    bean.getCreate_time(), bean.getSeek_id(), bean.getSeek_type(), user).save();
        }
    }
}
