package com.lantanex.mobile;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Pass-through shadows in place of Robolectric's fake tab ones, so that the real TabHost and
 * LocalActivityManager run the tab activities (../shared/HOST-NOTES.md).
 */
public class TabShadows {

	/**
	 * These empty shadows replace Robolectric's own for these classes, so the framework code
	 * itself runs.
	 */
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends ShadowActivityGroup {
	}

	/** No app here runs in an SDK sandbox; the real check needs a system context. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class SandboxAuthority {
		/**
		 * Always false, so a tab activity's intent is never treated as a sandbox one and the
		 * system context is never needed.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
