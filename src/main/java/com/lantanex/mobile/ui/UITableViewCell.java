/*
 * A row view for the More list: an icon beside a title over a subtitle, and the whole row is
 * clickable. A click picks its action from sectionId. Most sections fill the web view tab's static
 * fields and switch to a given tab, while the car finder switches straight to its own tab. The
 * static park must be set before a row that reads the club's URLs is tapped.
 */
package com.lantanex.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantanex.mobile.SWParkWorld;
import com.lantanex.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

/**
 * A row of the More list: icon, title and subtitle. A tap opens the row's section.
 */
public class UITableViewCell extends LinearLayout implements View.OnClickListener {

	public static SWParkWorld park;

	private final String title;
	private final int sectionId;

	public UITableViewCell(Context context, String title, String subtitle, Bitmap icon, int sectionId) {
		super(context);
		this.title = title;
		this.sectionId = sectionId;
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(8, 8, 8, 8);
		ImageView iconView = new ImageView(context);
		iconView.setImageBitmap(icon);
		addView(iconView);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setPadding(12, 0, 0, 0);
		for (String text : new String[] { title, subtitle }) {
			TextView view = new TextView(context);
			view.setText(text);
			view.setTextColor(Color.BLACK);
			texts.addView(view);
		}
		addView(texts);
		setOnClickListener(this);
	}

	public void onClick(View v) {
		// A sectionId that matches no case does nothing on click.
		switch (sectionId) {
		case SWInformationControllerActivity.SW_SECTION_CLUBSPECIALS:
			// Specials, dining and instruction all open on the INFO_WEATHER tab, each with its own
			// URL and the row's title.
			openWebPage(park.getParkInfo().getSpecialsURL(), TabsActivityEnum.INFO_WEATHER);
			break;
		case SWInformationControllerActivity.SW_SECTION_DINING:
			openWebPage(park.getParkInfo().getFoodURL(), TabsActivityEnum.INFO_WEATHER);
			break;
		case SWInformationControllerActivity.SW_SECTION_TRAVEL:
			// Travel takes its URL from SWInformationControllerActivity, not from the club info.
			openWebPage(SWInformationControllerActivity.travelUrl, TabsActivityEnum.INFO_TRAVEL);
			break;
		case SWInformationControllerActivity.SW_SECTION_INSTRUCTION:
			openWebPage(park.getParkInfo().getInstructionURL(), TabsActivityEnum.INFO_WEATHER);
			break;
		case SWInformationControllerActivity.SW_SECTION_HELP:
			openWebPage(park.getParkInfo().getHelpURL(), TabsActivityEnum.INFO_HELP);
			break;
		case SWInformationControllerActivity.SW_SECTION_CARFINDER:
			// The car finder needs no page, so no web view field is set.
			SWMainTabsActivity.th.setCurrentTab(TabsActivityEnum.SW_CARFINDER.ordinal());
			break;
		}
	}

	/**
	 * As the wheel opens its pages: the web view tab reads these static fields when it is shown.
	 */
	private void openWebPage(String url, TabsActivityEnum tab) {
		SWWebViewControllerActivity.titleText = title;
		SWWebViewControllerActivity.setUrlStr(url);
		// The page's Back button returns to the More tab, whatever tab the page opened on.
		SWWebViewControllerActivity.setBackButtonActivity(TabsActivityEnum.MORE.ordinal());
		SWWebViewControllerActivity.parkWorld = park;
		// Read before the switch, so the hardware Back key returns to the tab that was current
		// when the row was tapped.
		SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab();
		SWMainTabsActivity.th.setCurrentTab(tab.ordinal());
	}
}
