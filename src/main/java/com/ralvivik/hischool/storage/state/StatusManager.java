/*
 * Caches status updates stored through ActiveAndroid and tracks how many are unread. getStatuses
 * lazily builds the newest page of ten. addStatus puts a status at the front of that list and
 * saves it on a background StatusSaveTask. loadNextPage reads older pages by advancing a counter.
 * The unread count is raised once per added status and is written to preferences only by
 * saveUnreadCount or clearUnreadCount.
 */
package com.ralvivik.hischool.storage.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.ralvivik.hischool.mode.Bean.StatusBean;
import com.ralvivik.hischool.mode.active.ContactMode;
import com.ralvivik.hischool.mode.active.StatusMode;
import com.ralvivik.hischool.storage.ContactDao;
import com.ralvivik.hischool.storage.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class StatusManager extends BaseManager {

    private static StatusManager instance = null;
    private Context appContext;
    private ArrayList<StatusBean> statuses;
    private int unreadCount = 0;
    /**
     * Index of the last page handed out; page 0 is the one getStatuses builds.
     */
    private int page = 0; // 动态的分页数

    private StatusManager(Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
    }

    public static StatusManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ContactDao.class) {
                if (instance == null) {
                    instance = new StatusManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns up to ten rows, newest first, starting at offset, so offset 20 returns rows 21 to 30
     * by time.
     */
    private List<StatusMode> queryStatusPage(int offset) {
        return new Select().from(StatusMode.class)
                .offset(offset)
                .orderBy("time DESC")
                .limit(10)
                .execute();
    }

    private void deleteAllStatuses() {
        new Delete().from(StatusMode.class).execute();
    }

    public ArrayList<StatusBean> getStatuses() {
        if (statuses == null) {
            statuses = buildStatusPage(0);
        }
        return statuses;
    }

    public ArrayList<StatusBean> buildStatusPage(int page) {
        ArrayList<StatusBean> statuses = new ArrayList<>();
        List<StatusMode> ss = queryStatusPage(page * 10);
        for (StatusMode sm : ss) {
            ContactMode cm = sm.contact;
            // Each status row must have a contact, and the contact's uid and sex are turned into
            // strings for the bean.
            StatusBean.UserEntity u = new StatusBean.UserEntity(cm.nick, String.valueOf(cm.uid), String.valueOf(cm.sex), cm.avatar);
            statuses.add(new StatusBean(sm.subject, sm.type, sm.time, sm.content, sm.seekId, sm.seekType, u));
        }
        return statuses;
    }

    public void addStatus(StatusBean bean) {
        if (statuses == null) {
            statuses = buildStatusPage(0);
        }
        // Inserting at index 0 keeps the list newest first, matching the query order.
        statuses.add(0, bean);
        // The database write runs off the calling thread, so the row may not exist yet when this
        // method returns.
        new Thread(new StatusSaveTask(this, bean)).start();
        unreadCount++;
    }

    public ArrayList<StatusBean> loadNextPage() {
        // The pre-increment means the first call returns page 1 at offset 10, since page 0 came
        // from getStatuses.
        ArrayList<StatusBean> nextPage = buildStatusPage(++page);
        return nextPage;
    }

    public void saveUnreadCount() {
        SharedPreferences.Editor getter = PrefManager.getInstance(appContext).getPrefs().edit();
        getter.putInt("status_unread_count", unreadCount);
        getter.apply();
    }

    public int getUnreadCount() {
        // Zero is treated as not loaded, so a zero in memory is replaced by the stored value.
        if (unreadCount == 0) {
            SharedPreferences getter = PrefManager.getInstance(appContext).getPrefs();
            unreadCount = getter.getInt("status_unread_count", 0);
        }
        return unreadCount;
    }

    public void clearUnreadCount() {
        unreadCount = 0;
        SharedPreferences.Editor getter = PrefManager.getInstance(appContext).getPrefs().edit();
        getter.putInt("status_unread_count", 0);
        getter.apply();
    }

    public void clearStatuses() {
        statuses.clear();
        deleteAllStatuses();
    }
}
