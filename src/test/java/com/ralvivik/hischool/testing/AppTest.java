/*
 * Base class for the app's Robolectric tests. A static initializer starts the in-process API
 * server once per JVM and publishes its root in a system property. Each test gets a fresh
 * non-printing AppHost. After each test, reflection clears the static fields of the listed
 * classes.
 */
package com.ralvivik.hischool.testing;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import apiserver.ApiServer;

/**
 * Base of the app's tests: the API server replacement runs once per JVM on a free loopback port
 * and the setting points the app at it; each test drives the app through an AppHost.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** Process-wide singletons that would otherwise carry one test's Application into the next. */
	private static final String[] SINGLETONS = {
			"com.ralvivik.hischool.storage.PrefManager",
			"com.ralvivik.hischool.storage.state.AccountManager",
			"com.ralvivik.hischool.storage.state.SessionCache",
			"com.ralvivik.hischool.storage.state.StatusManager",
			"com.ralvivik.hischool.net.VolleyClient",
			"com.ralvivik.hischool.im.sdk.ChatManager",
			"com.activeandroid.ActiveAndroid",
			"com.easemob.chat.EMChatManager",
			"de.greenrobot.event.EventBus",
			"cn.smssdk.SMSSDK",
			"com.igexin.sdk.PushManager",
			"com.tencent.mm.sdk.openapi.WXAPIFactory",
	};

	protected AppHost host;

	public static synchronized void startServer() {

		// The property doubles as the once-only flag, and synchronized keeps two threads from
		// starting two servers. A value set from outside is kept, and then no server starts.
		if(System.getProperty("hischool.server") == null) {
			try {
				System.setProperty("hischool.server", ApiServer.start(0).root());
			} catch(java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	static {
		startServer();
	}

	@Before public void createHost() {
		host = new AppHost(false);
	}

	@After public void resetSingletons() throws Exception {

		for(String name : SINGLETONS) {
			Class<?> type;
			try {
				type = Class.forName(name);
			} catch(ClassNotFoundException e) {
				// A listed class missing from the test classpath is skipped.
				continue;
			}
			for(Field field : type.getDeclaredFields()) {
				if(Modifier.isStatic(field.getModifiers())) {
					reset(field, null, type);
				}
			}
		}
	}

	/** Nulls a reference, empties a final collection, and resets a final instance of its own class. */
	private static void reset(Field field, Object owner, Class<?> type) throws Exception {

		// Primitive statics keep their values; only references are reset.
		if(field.getType().isPrimitive()) return;
		field.setAccessible(true);
		Object value = field.get(owner);
		// Collections and maps are emptied in place, which also covers final fields that cannot be
		// set.
		if(value instanceof java.util.Collection) {
			((java.util.Collection<?>) value).clear();
		} else if(value instanceof java.util.Map) {
			((java.util.Map<?, ?>) value).clear();
		} else if(!Modifier.isFinal(field.getModifiers())) {
			field.set(owner, null);
		} else if(value != null && value.getClass() == type && owner == null) {
			for(Field inner : type.getDeclaredFields()) {
				if(!Modifier.isStatic(inner.getModifiers())) reset(inner, value, type);
			}
		}
	}
}
