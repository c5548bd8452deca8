package com.lantanex.mobile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantanex.mobile.SWParkWorld;

/**
 * A web page under a title bar. Each time it is shown it takes its intent's "title" and "urlstr",
 * else titleText and the URL last given to setUrlStr: the hidden tabs are created once and shown
 * again with other pages.
 */
public class SWWebViewControllerActivity extends Activity {

	public static SWParkWorld parkWorld;
	public static String titleText = " ";
	/** The tab that Back returns to. */
	public static int previousActivityIndex;
	private static String urlStr;
	/**
	 * The tab that the on-screen Back button switches to. The hardware Back key uses
	 * previousActivityIndex instead.
	 */
	private static int backButtonActivity;

	WebView webView;
	private SWNavigationTitle title;

	public static void setUrlStr(String url) {
		urlStr = url;
	}

	public static void setBackButtonActivity(int tabIndex) {
		backButtonActivity = tabIndex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This only seeds the title; onResume sets it again each time the tab is shown.
		title = new SWNavigationTitle(this, titleText, " ");
		UINavigationController bar = new UINavigationController(this, title);
		Button back = new Button(this);
		back.setText("Back");
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SWMainTabsActivity.th.setCurrentTab(backButtonActivity);
			}
		});
		// Index 0 puts the button before the title.
		bar.addView(back, 0);
		webView = new WebView(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(bar);
		// Fill parent inside a vertical layout, so the page takes the room below the bar.
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// getIntent is the intent that created this activity. Its extras, when present, win over
		// the static fields on every resume.
		String text = getIntent().getStringExtra("title");
		((TextView) title.getChildAt(0)).setText(text != null ? text : titleText);
		String url = getIntent().getStringExtra("urlstr");
		webView.loadUrl(url != null ? url : urlStr);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumed: the activity is not finished, and the tab host switches back instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SWMainTabsActivity.th.setCurrentTab(previousActivityIndex);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
