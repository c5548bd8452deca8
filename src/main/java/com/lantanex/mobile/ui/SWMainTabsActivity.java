/*
 * Runs the app's main tab host. onCreate takes the shared SWParkWorld from the splash screen, or
 * rebuilds it from a saved path. It hands that world and a location manager to many other
 * activities through their static fields. It then adds 18 tabs in TabsActivityEnum order, hides
 * all but the first five, and moves the bar below the content and restyles it. onTabChanged moves
 * the highlight to the current visible tab. The static th, width, height and list let other
 * screens switch tabs and read the screen size and the last active POI list.
 * makeStringFromDistance turns metres into a yard or mile label.
 */
package com.lantanex.mobile.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.lantanex.gpscaddie.GPSCaddieMapActivity;
import com.lantanex.mobile.R;
import com.lantanex.mobile.SWParkWorld;
import com.lantanex.mobile.data.SWPoiData;
import com.lantanex.mobile.location.SWLocationManager;
import com.lantanex.mobile.location.SWMapGeoPositionLayer;
import com.lantanex.mobile.util.SWPoiSearchProvider;
import com.lantanex.mobile.util.SWUtils;
import com.lantanex.scorecard.ScoreCardLoginActivity;
import com.lantanex.scorecard.ScorecardActivity;

import java.util.List;

import pl.magot.vetch.ancal.AnCal;

public class SWMainTabsActivity extends TabActivity implements TabHost.OnTabChangeListener {

   public static final boolean isRetinaSupported = true;

    /**
     * Ordinals equal tab indices in the order addTab is called, so callers pass
     * TabsActivityEnum.X.ordinal() to th.setCurrentTab. For example, HOME is 0 (tbs1), MORE is 4
     * (tbs5) and SW_CAMERA_AR is 17 (tbs18). Changing either the enum order or the addTab order
     * shifts every later index.
     */
    public enum TabsActivityEnum {
        HOME, CLUB_INFO, CAMERA, DIRECTIONS, MORE,
        SW_POI_SEARCH_RESULT_ACTIVITY, SW_POI_DETAILS_ACTIVITY,
        SW_POI_SEARCH_ACTIVITY, INFO_HELP, INFO_TRAVEL, INFO_DIRECTION,
        INFO_WEATHER, SEARCH_BOX_ACTIVITY, SW_STAY_CONNECTED, SW_SCORE_CARD_LOGIN,
        SW_CARFINDER, SW_SPECIAL_OFFERS, SW_CAMERA_AR
    }

    /**
     * Taken from SplashScreenActivity or rebuilt in onCreate, and cleared in onDestroy.
     */
    public static SWParkWorld parkWorld = null;
    /**
     * Consulted only when parkWorld has to be rebuilt. If it is null then, it is loaded from the
     * "selectedPath" preference, defaulting to "".
     */
    public static String path;
    public static String langId;

    /**
     * width and height are copied from the display metrics in onCreate and are 0 until then.
     */
    public static int width;  // screen width
    public static int height; // screen height
    public static TabHost.TabSpec tbs1;
    /**
     * Index of the tab currently drawn as selected. It starts at 0 because onCreate gives tab 0
     * the selected look.
     */
    int tabSelected = 0;

    /**
     * Captured from tab 0's original background in onCreate and reused by onTabChanged for
     * whichever tab becomes selected.
     */
    public static Drawable selectedDrawable;
    StateListDrawable stateDrawable;

    /**
     * Null until onCreate runs. Other screens call getCurrentTab and setCurrentTab on it.
     */
    public static TabHost th = null;

    private static SWMainTabsActivity instance;

    private static DisplayMetrics metrics = new DisplayMetrics();

    /**
     * Filled in onStop with the POI manager's active list.
     */
    public static List<SWPoiData> list = null;
    
    /**
     * Returns the most recently constructed instance. It is set in the constructor, before
     * onCreate, and is never cleared in this class.
     */
    public static SWMainTabsActivity getInstance() {
        return instance;
    }

    public SWMainTabsActivity() {
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("*****SWMainTabsActivity: onCreate: path: " + path +"**************");
        parkWorld = SplashScreenActivity.parkWorld;
    	// This fallback covers a start without the splash screen's world. Preference mode 0 is
    	// MODE_PRIVATE.
    	if (parkWorld==null){
	        System.out.println("*****SWMainTabsActivity: onCreate: parkWorld is NULL**************");
            SWUtils.checkData();
	       	if (path == null) {
		       	SharedPreferences settings = this.getSharedPreferences("granada-park-prefs", 0);        	
		       	path = settings.getString("selectedPath", "");
	       	}	        
	   		parkWorld = new SWParkWorld(path, langId, this);
    	}
        MainActivity.childActivity = this;
        // Runs only after parkWorld is known to be non-null from either branch above.
        parkWorld.generateUpdateManagers();

        // The single static metrics object is overwritten on each onCreate.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        // These static hand-offs come before addTab below. Adding the first tab makes the tab host
        // start its activity, which can read them.
        SWPoiSearchControllerActivity.park = parkWorld;
        UITableViewCell.park = parkWorld;
        SWPoiSearchResultControllerActivity.parkWorld = parkWorld;
        SWWheelControllerActivity.parkWorld = parkWorld;
        SWStayConnectedControllerActivity.parkWorld = parkWorld;
        SWSpecialOffersControllerActivity.parkWorld = parkWorld;
        SWPoiDetailsControllerActivity.parkWorld = parkWorld;
        ScorecardActivity.parkWorld = parkWorld;
        GPSCaddieMapActivity.parkWorld = parkWorld;

		SWLocationManager locManager = SWLocationManager.getLocationManager(this);
		
		parkWorld.setLocationManager(locManager);
		
		SWWheelControllerActivity.locationManager = locManager;
		SWMapGeoPositionLayer.locationManager = locManager;
		SWMapScene.locationManager = locManager;


		String club_info_url = parkWorld.getParkInfo().getClubInfoURL();
		SWWebViewControllerActivity.setUrlStr(club_info_url);

		String directions_url = parkWorld.getParkInfo().getDirectionsURL();
		SWWebViewControllerActivity.setUrlStr(directions_url);

		String weather_url = parkWorld.getParkInfo().getWeatherServiceURL();
		SWWebViewControllerActivity.setUrlStr(weather_url);

		SWGeneralInformationControllerActivity.parkWorld = parkWorld;
		SWInformationControllerActivity.parkWorld = parkWorld;
		SWMapGeoPositionLayer.locationManager = locManager;
		SWMapScene.locationManager = locManager;
		SWOurCommitmentController.parkWorld = parkWorld;
		AnCal.park = parkWorld;
		SWPoiSearchProvider.parkWorld = parkWorld;
		SearchBoxActivity.parkWorld = parkWorld;
		SWWebViewControllerActivity.parkWorld = parkWorld;
		
        th = this.getTabHost();

        tbs1 = th.newTabSpec("Home");
        tbs1.setIndicator("Home", getResources().getDrawable(R.drawable.tb_icon_home));
        tbs1.setContent(new Intent(this, SWWheelControllerActivity.class));

        TabHost.TabSpec tbs2 = th.newTabSpec("Contact");
        tbs2.setIndicator("Contact", getResources().getDrawable(R.drawable.tb_icon_contact));
        // The Contact, Weather and Directions tabs each open the web view activity with their park
        // URL as the "urlstr" extra and a blank "title".
        Intent i = new Intent(this, SWWebViewControllerActivity.class);
        i.putExtra("title", " ");
        i.putExtra("urlstr", club_info_url);
        tbs2.setContent(i);

        TabHost.TabSpec tbs3 = th.newTabSpec("Weather");
        tbs3.setIndicator("Weather", getResources().getDrawable(R.drawable.tb_icon_weather));
        i = new Intent(this, SWWebViewControllerActivity.class);
        i.putExtra("title", " ");
        i.putExtra("urlstr", weather_url);
        tbs3.setContent(i);
        
        TabHost.TabSpec tbs4 = th.newTabSpec("Directions");
        tbs4.setIndicator("Directions", getResources().getDrawable(R.drawable.tb_icon_directions));
        i = new Intent(this, SWWebViewControllerActivity.class);
        i.putExtra("urlstr", directions_url);
        i.putExtra("title", " ");
        tbs4.setContent(i);

        TabHost.TabSpec tbs5 = th.newTabSpec("More");
        tbs5.setIndicator("More", getResources().getDrawable(R.drawable.tb_icon_more));
        tbs5.setContent(new Intent(this, SWInformationControllerActivity.class));

        TabHost.TabSpec tbs6 = th.newTabSpec("SW_POI_SEARCH_RESULT_ACTIVITY");
        tbs6.setIndicator("Much More", getResources().getDrawable(R.drawable.tb_icon_more));
        tbs6.setContent(new Intent(this, SWPoiSearchResultControllerActivity.class));

        TabHost.TabSpec tbs7 = th.newTabSpec("PoiDetails");
        tbs7.setIndicator("PoiDetails");
        tbs7.setContent(new Intent(this, SWPoiDetailsControllerActivity.class));

        TabHost.TabSpec tbs8 = th.newTabSpec("PoiSearchActivity");
        tbs8.setIndicator("PoiSearch");
        tbs8.setContent(new Intent(this, SWPoiSearchControllerActivity.class));

        // Tabs from tbs6 on are hidden below, so they are reached only by calling setCurrentTab
        // with their TabsActivityEnum ordinal.
        TabHost.TabSpec tbs9 = th.newTabSpec("Info_Help");
        tbs9.setIndicator("Info_Help");
        tbs9.setContent(new Intent(this, SWWebViewControllerActivity.class));

        TabHost.TabSpec tbs10 = th.newTabSpec("Info_Travel");
        tbs10.setIndicator("Info_Travel");
        tbs10.setContent(new Intent(this, SWWebViewControllerActivity.class));

        TabHost.TabSpec tbs11 = th.newTabSpec("Info_Direction");
        tbs11.setIndicator("Info_Direction");
        tbs11.setContent(new Intent(this, NotImplementedActivity.class));

        TabHost.TabSpec tbs12 = th.newTabSpec("Info_Weather");
        tbs12.setIndicator("Info_Weather");
        tbs12.setContent(new Intent(this, SWWebViewControllerActivity.class));

        TabHost.TabSpec tbs13 = th.newTabSpec("Search_Box");
        tbs13.setIndicator("Search_Box");
        tbs13.setContent(new Intent(this, SearchBoxActivity.class));

        TabHost.TabSpec tbs14 = th.newTabSpec("Stay_Connect");
        tbs14.setIndicator("Stay_Connect");
        tbs14.setContent(new Intent(this, SWStayConnectedControllerActivity.class));

        TabHost.TabSpec tbs15 = th.newTabSpec("score_card_LOGIN");
        tbs15.setIndicator("score_card_LOGIN");
        tbs15.setContent(new Intent(this, ScoreCardLoginActivity.class));

        TabHost.TabSpec tbs16 = th.newTabSpec("car_finder");
        tbs16.setIndicator("car_finder");
        tbs16.setContent(new Intent(this, SWCarFinderActivity.class));

        TabHost.TabSpec tbs17 = th.newTabSpec("Special_Offers");
        tbs17.setIndicator("Special_Offers");
        tbs17.setContent(new Intent(this, SWSpecialOffersControllerActivity.class));

        TabHost.TabSpec tbs18 = th.newTabSpec("Range_Finder");
        tbs18.setIndicator("Range_Finder");
        tbs18.setContent(new Intent(this, SWCameraControllerPickerAR.class));


        System.gc();

        th.addTab(tbs1);
        th.addTab(tbs2);
        th.addTab(tbs3);
        th.addTab(tbs4);
        th.addTab(tbs5);
        th.addTab(tbs6);
        th.addTab(tbs7);
        th.addTab(tbs8);
        th.addTab(tbs9);
        th.addTab(tbs10);
        th.addTab(tbs11);
        th.addTab(tbs12);
        th.addTab(tbs13);
        th.addTab(tbs14);
        th.addTab(tbs15);
        th.addTab(tbs16);
        th.addTab(tbs17);
        th.addTab(tbs18);
        
        // Indicator views 5 to 17 are hidden, leaving Home, Contact, Weather, Directions and More
        // on the bar. The hidden tabs can still be switched to from code.
        getTabWidget().getChildAt(5).setVisibility(View.GONE);
        getTabWidget().getChildAt(6).setVisibility(View.GONE);
        getTabWidget().getChildAt(7).setVisibility(View.GONE);
        getTabWidget().getChildAt(8).setVisibility(View.GONE);
        getTabWidget().getChildAt(9).setVisibility(View.GONE);
        getTabWidget().getChildAt(10).setVisibility(View.GONE);
        getTabWidget().getChildAt(11).setVisibility(View.GONE);
        getTabWidget().getChildAt(12).setVisibility(View.GONE);
        getTabWidget().getChildAt(13).setVisibility(View.GONE);
        getTabWidget().getChildAt(14).setVisibility(View.GONE);
        getTabWidget().getChildAt(15).setVisibility(View.GONE);
        getTabWidget().getChildAt(16).setVisibility(View.GONE);
        getTabWidget().getChildAt(17).setVisibility(View.GONE);

        Log.d("Tabs", "" + getTabWidget().getTabCount());

        // This assumes the default TabActivity layout, where the tab host's first child is a
        // LinearLayout whose first child is the TabWidget. Removing the widget and adding it again
        // puts it after the content frame, at the bottom.
        TabWidget t = (TabWidget)((LinearLayout)th.getChildAt(0)).getChildAt(0);


        //change order: move the tab bar below the content
        ((LinearLayout)th.getChildAt(0)).removeView(t);
        ((LinearLayout)th.getChildAt(0)).addView(t);
        t.setBackgroundColor(Color.BLACK);
        // A null divider drawable removes the separators between indicators.
        t.setDividerDrawable(null);

        // The selected-look drawable is captured from tab 0's original state list background, as
        // tab 0 is the selected tab. This must happen before its background is replaced below.
        stateDrawable = (StateListDrawable)t.getChildTabViewAt(0).getBackground();
        selectedDrawable = stateDrawable.getCurrent();

        getTabWidget().getChildAt(0).setBackgroundDrawable(selectedDrawable);//this is the selected
        ViewGroup vg = (ViewGroup) t.getChildTabViewAt(0);
        // Index 1 of the default indicator view is its label, with the icon at index 0. The same
        // cast is repeated for every tab in the loop.
        TextView tv = (TextView) vg.getChildAt(1);
        tv.setTextColor(Color.WHITE);
        // Every tab other than 0, hidden ones included, starts with a dark grey background.
        for (int i1 = 1; i1 < getTabWidget().getChildCount(); i1++) {
            getTabWidget().getChildTabViewAt(i1).setBackgroundColor(Color.DKGRAY);
            vg = (ViewGroup) t.getChildTabViewAt(i1);
            tv = (TextView) vg.getChildAt(1);
            tv.setTextColor(Color.WHITE);
        }

        // Registered after the tabs are added and styled, so the initial selection made by addTab
        // never reaches onTabChanged.
        th.setOnTabChangedListener(this);
    }
    
	@Override
	public void onTabChanged( String tabId) {
		//this will set the tab selected when we switching tab by using TabSpec#setContent()
		getTabWidget().setVisibility(View.VISIBLE);
	    Log.v("TABCHANGE", "Tab changed to " + tabId);
	    // Switching to a hidden tab leaves the highlight and tabSelected on the last visible tab.
	    // For example, going from More (4) to PoiDetails (6) keeps More highlighted. A later
	    // switch to Home then greys tab 4 and highlights tab 0.
	    if(getTabWidget().getChildAt(th.getCurrentTab()).getVisibility() != View.GONE){
		    th.getTabWidget().getChildTabViewAt(tabSelected).setBackgroundColor(Color.DKGRAY);
		    th.getCurrentTabView().setBackgroundDrawable(selectedDrawable);
	    	tabSelected = th.getCurrentTab();
	    }
		System.gc();
	}

    public static void shutDown() {
        // Ends the whole process at once, so no further lifecycle callbacks run.
        System.exit(0);
    }

	@Override
	protected void onStop() {
		super.onStop();
		// Saves the active POI list in the static field each time the activity stops being
		// visible.
		list = parkWorld.getPoiManager().activePoiList();

	}
	
    @Override
    protected void onRestart(){
    	super.onRestart();
    	System.gc();
    }

    /**
     * Integer.MAX_VALUE is the "no distance" marker and yields the localized "N/A". Metres become
     * yards, and anything under 880 yd (half a mile, about 805 m) is shown as rounded yards. For
     * 500 m that is 546.8 yd, shown as "~ 547 yd". For 1000 m that is 1093.6 yd, which divided by
     * 1760 gives "~ 0.6 mi". Negative inputs take the yard branch.
     */
    public String makeStringFromDistance(int dist_meters){
    	String dist_str = "";
    	if(dist_meters == Integer.MAX_VALUE){
    		dist_str = parkWorld.getStringManager().getLocalizedString("global.n/a", "N/A");
    	}else{
    		float dist_yards = dist_meters * 1.0936133f;
    		float yardsInAMile = 1760f;
    		if(dist_yards < yardsInAMile / 2f){
    			String yd_str = parkWorld.getStringManager().getLocalizedString("dist.yd", "yd");
    			dist_str = String.format("~ %2.0f %s", dist_yards, yd_str);
    		}else{
    			String mi_str = parkWorld.getStringManager().getLocalizedString("dist.mi", "mi");
    			dist_str = String.format("~ %2.1f %s", dist_yards / yardsInAMile, mi_str);
    		}
    	}
    	return dist_str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this field is cleared. The copies handed to other activities in onCreate keep their
        // reference, and the next onCreate either takes the world from the splash screen or
        // rebuilds it.
        parkWorld = null;
        this.finish();
        System.gc();
	  }

}
