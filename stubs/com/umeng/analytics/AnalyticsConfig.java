// Stand-in for Umeng analytics (not rebuilt): a no-op.
package com.umeng.analytics;

public class AnalyticsConfig {

	public static void enableEncrypt(boolean enabled) {
	}
}
