/*
 * Builds the "More" screen as a white vertical layout inside a ScrollView. The layout holds a
 * navigation bar, a table of six icon cells, a logo, the installed version name and a localized
 * footer. Each cell gets one of the section ids below. The static parkWorld supplies every
 * localized string, and SWMainTabsActivity.th supplies the tab host, so both must be set before
 * onCreate runs. While this screen is shown, the back key switches to the Home tab instead of
 * leaving, and the search key is consumed.
 */
package com.lantanex.mobile.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lantanex.mobile.R;
import com.lantanex.mobile.SWParkWorld;

import pl.magot.vetch.ancal.AnCal;

public class SWInformationControllerActivity extends Activity {

	/**
	 * SWMainTabsActivity assigns this in its onCreate. If it is still null when onCreate here
	 * runs, the first getStringManager() call throws.
	 */
	public static SWParkWorld parkWorld = null;

	public static String travelUrl = "http://acmelinks.example/redirect.php?3489407";

	/**
	 * Each table cell receives one of these ids as its last constructor argument. They run 1 to 6
	 * in the same order the rows are added below.
	 */
	public static final int SW_SECTION_CLUBSPECIALS = 1;
	public static final int SW_SECTION_DINING = 2;
	public static final int SW_SECTION_TRAVEL = 3;
	public static final int SW_SECTION_INSTRUCTION = 4;
	public static final int SW_SECTION_HELP = 5;
	public static final int SW_SECTION_CARFINDER = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set title
		String leftTitleText = parkWorld.getStringManager().getLocalizedString("tb.btn.more_title","More");
		String rightTitleText = " ";
		SWNavigationTitle informationTitle = new SWNavigationTitle(this,
				leftTitleText, rightTitleText);
		UINavigationController informationNavigationBar = new UINavigationController(
				this, informationTitle);

		// set previous tab
		AnCal.previousTab = SWMainTabsActivity.th.getCurrentTab();

		// create scroll view
		ScrollView sv = new ScrollView(this);

		// create layout
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);

		// set title to layout
		ll.addView(informationNavigationBar);

		// add scroll view
		sv.addView(ll);

		// create table
		TableLayout tl = new TableLayout(this);
		// The table sits directly under the navigation bar, and the logo and footer texts are
		// added after it.
		ll.addView(tl);

		// 1st cell - Club Specials
		String title = parkWorld.getStringManager().getLocalizedString("", "Club Specials");
		Bitmap icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.cell_icon_clubspecials);
		UITableViewCell clubSpecials = new UITableViewCell(this, title, " ",
				icon, SW_SECTION_CLUBSPECIALS);

		tl.addView(clubSpecials);
		// A separator follows every cell, including the last one, so the logo below is also set
		// off by a line.
		tl.addView(new TableInfoSeparator(this));

		// 2nd cell - Dining
		title = parkWorld.getStringManager().getLocalizedString("", "Dining");
		icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.cell_icon_dining);
		UITableViewCell dining = new UITableViewCell(this, title, " ", icon,
				SW_SECTION_DINING);

		tl.addView(dining);
		tl.addView(new TableInfoSeparator(this));

		// 3rd cell - Travel
		title = parkWorld.getStringManager().getLocalizedString("", "Acme Links & Travel");
		icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.cell_icon_mag);
		UITableViewCell travel = new UITableViewCell(this, title, " ", icon,
				SW_SECTION_TRAVEL);

		tl.addView(travel);
		tl.addView(new TableInfoSeparator(this));

		// 4th cell - Instruction
		title = parkWorld.getStringManager().getLocalizedString("", "Instruction");
		icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.cell_icon_instruction);
		UITableViewCell instruction = new UITableViewCell(this, title, " ",
				icon, SW_SECTION_INSTRUCTION);

		tl.addView(instruction);
		tl.addView(new TableInfoSeparator(this));

		// 5th cell - Help
		title = parkWorld.getStringManager().getLocalizedString("", "Help");
		icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.cell_icon_help);
		UITableViewCell help = new UITableViewCell(this, title, " ", icon,
				SW_SECTION_HELP);

		tl.addView(help);
		tl.addView(new TableInfoSeparator(this));

		// 6th cell - Car Finder
		title = parkWorld.getStringManager().getLocalizedString("", "Car Finder");
		icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.cell_icon_car);
		UITableViewCell car = new UITableViewCell(this, title, " ", icon,
				SW_SECTION_CARFINDER);

		tl.addView(car);
		tl.addView(new TableInfoSeparator(this));

		// logo image
		ImageView logoImg = new ImageView(this);
		Bitmap logo = BitmapFactory.decodeResource(getResources(),
				R.drawable.cell_logo_seaworld);
		logoImg.setImageBitmap(logo);
		ll.addView(logoImg);

		// "1.2" stays only if the package lookup fails. Otherwise it is replaced by the
		// versionName of the installed package.
		String version = "1.2";
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		TextView txtBottom = new TextView(this);
		// With the fallback label and version, this reads "Version 1.2".
		txtBottom.setText(String.format("%s %s",parkWorld.getStringManager().getLocalizedString("info.version","Version"), version));

		txtBottom.setTextColor(Color.BLACK);
		txtBottom.setGravity(Gravity.CENTER);
		ll.addView(txtBottom);

		txtBottom = new TextView(this);
		txtBottom.setText(parkWorld.getStringManager().getLocalizedString("info.footer","2010 Powered by Example Corp, all rights reserved."));
		txtBottom.setTextColor(Color.LTGRAY);
		txtBottom.setGravity(Gravity.CENTER);
		ll.addView(txtBottom);
		
		
		// The colour is set on the inner layout, not on the ScrollView, so it covers only the area
		// the content fills.
		ll.setBackgroundColor(Color.WHITE);
		setContentView(sv);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only key-down events are handled. Back selects the HOME ordinal and returns true, so the
		// activity is not finished. Search returns true, so no search UI opens. Every other key
		// returns false and gets default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_SEARCH) {
				return true;
			}
		}
		return false;
	}

}
