/*
 * Application object holding process-wide state: the signed-in user, a contact map kept in memory
 * and saved through ContactDao, a message list, and lazily fetched store singletons. onCreate sets
 * up ActiveAndroid and the IM helper. Most getters build their value on first use. The contact map
 * is loaded from the database once, and putContact saves new or changed contacts through
 * ContactDao.
 */
package com.ralvivik.hischool;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.ralvivik.hischool.im.ImHelper;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.mode.Bean.MessageListBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.mode.active.ContactMode;
import com.ralvivik.hischool.storage.ContactDao;
import com.ralvivik.hischool.storage.state.AccountManager;
import com.ralvivik.hischool.storage.state.SessionCache;
import com.ralvivik.hischool.storage.state.StatusManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HApp
		extends Application {

	private ArrayList<MessageListBean> messages;
	private HashMap<String, ContactBean> contactMap;
	private UserBean user;
	/**
	 * Set to true by addContact and set to any value through setContactsDirty; nothing here reads
	 * it except isContactsDirty.
	 */
	private boolean contactsDirty;
	private SessionCache cacheStore;
	private AccountManager userStore;
	private StatusManager statusManager;
	private boolean enabled = false;

	/**
	 * Runs from onCreate, so ActiveAndroid is set up before the IM helper and before any activity
	 * is created.
	 */
	private void initLibraries() {
		ActiveAndroid.initialize(this);
		new ImHelper().init(this);
	}

	/**
	 * Marks contacts dirty even when the contact is already known. It loads the map from the
	 * database first, so the duplicate check also sees stored contacts. A uid that is already
	 * present is ignored even if its other fields differ, unlike in putContact.
	 */
	public void addContact(ContactBean contact) {

		this.contactsDirty = true;
		String uid = String.valueOf(contact.getUid());
		if(this.contactMap == null) {
			getContactMap();
		}
		if(!this.contactMap.containsKey(uid)) {
			putContact(contact);
		}
	}

	/**
	 * userStore is filled in first because login is called on the field directly; the store gets
	 * the bean's toString form and its token.
	 */
	public void setUser(UserBean user) {

		this.user = user;
		if(userStore == null) {
			getUserStore();
		}
		userStore.login(user.toString(), user.getToken());
	}

	public void setEnabled(boolean enabled) { this.enabled = enabled; }

	public boolean isEnabled() { return this.enabled; }

	public StatusManager getStatusManager() {

		if(this.statusManager == null) {
			this.statusManager = StatusManager.getInstance(this);
		}
		return this.statusManager;
	}

	/**
	 * Needs contactMap already loaded, since it is not null-checked here; addContact makes sure of
	 * this. A new uid is stored and saved. An existing uid is saved and replaced only when equals
	 * reports a difference, so an identical bean causes no write. Keys are uid strings: uid 42
	 * becomes "42".
	 */
	public synchronized void putContact(ContactBean contact) {

		String uid = String.valueOf(contact.getUid());
		if(!this.contactMap.containsKey(uid)) {
			this.contactMap.put(uid, contact);
			ContactDao.saveContact(contact);
		} else {
			if(!contact.equals(this.contactMap.get(uid))) {
				ContactDao.saveContact(contact);
				this.contactMap.put(uid, contact);
			}
		}
	}

	public void setContactsDirty(boolean dirty) {
		this.contactsDirty = dirty; }

	public SessionCache getCacheStore() {

		if(cacheStore == null) {
			this.cacheStore = SessionCache.getInstance(this);
		}
		return this.cacheStore;
	}

	public AccountManager getUserStore() {

		if(this.userStore == null) {
			this.userStore = AccountManager.getInstance(this);
		}
		return this.userStore;
	}

	public boolean isContactsDirty() { return contactsDirty; }

	public ArrayList<MessageListBean> getMessages() {

		if(this.messages == null) {
			this.messages = new ArrayList<>();
		}
		return this.messages;
	}

	/**
	 * After clearUser, the next call reloads the user from the account store rather than keeping
	 * the field null.
	 */
	public UserBean getUserBean() {

		if(this.user == null) {
			this.user = getUserStore().getUser();
		}
		return this.user;
	}

	public void clearUser() {
		this.user = null; }

	/**
	 * Built once from ContactDao's rows, turning each ContactMode into a ContactBean keyed by its
	 * uid string. Later calls return the same map, so rows saved elsewhere afterwards are not
	 * reloaded.
	 */
	public HashMap<String, ContactBean> getContactMap() {

		if(this.contactMap == null) {
			this.contactMap = new HashMap<>();
			List<ContactMode> contacts = ContactDao.getContacts();
			for(ContactMode contact : contacts) {
				String uid = String.valueOf(contact.uid);
				ContactBean bean = new ContactBean(contact.uid, contact.nick, contact.avatar, contact.sex);
				contactMap.put(uid, bean);
			}
		}
		return contactMap;
	}

	@Override public void onCreate() {
		super.onCreate();
		initLibraries();
	}

	@Override public void onLowMemory() { super.onLowMemory(); }

	@Override public void onTerminate() { super.onTerminate(); }
}
