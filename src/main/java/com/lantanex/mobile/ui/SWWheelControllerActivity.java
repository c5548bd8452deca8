/*
 * Draws an eight-sector touch wheel and turns a tap on it into navigation to one of the app's
 * sections. onCreate stacks the background, wheel, sector highlight and compass images in a frame
 * under a header whose button finishes the activity, and sends every touch on that frame to
 * onTouch. onTouch measures the touch's distance from centerX/centerY. Inside the ring it moves a
 * half-transparent highlight and, on release, maps the angle to a sector index; a release on the
 * hub opens the sponsor page. changeActivity refreshes route distances, then either starts another
 * activity or fills SWWebViewControllerActivity's static fields and switches the shared tab host.
 */
package com.lantanex.mobile.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantanex.gpscaddie.GPSCaddieMapActivity;
import com.lantanex.mobile.R;
import com.lantanex.mobile.SWParkWorld;
import com.lantanex.mobile.data.SWPoiCategory;
import com.lantanex.mobile.location.SWLocationF;
import com.lantanex.mobile.location.SWLocationManager;
import com.lantanex.mobile.location.SWLocationManagerDelegate;
import com.lantanex.scorecard.Pref;
import com.lantanex.scorecard.ScorecardActivity;

public class SWWheelControllerActivity extends BaseActivity implements SWLocationManagerDelegate, View.OnTouchListener 
{

	/**
	 * Role codes passed to MyImageView as its third constructor argument.
	 */
	static final int BACKGROUNDIMAGE=0;
	static final int WHEEL_IMAGE=1;
	static final int WHEEL_SECTOR=2;
	static final int WHEEL_COMPASS=3;
	static final int COMPASS_OUTSIDE=4;
	
	/**
	 * Eight sectors of 45 degrees cover the full circle; calculateSectorNumber uses the count to
	 * wrap index 8 back to 0.
	 */
	final int SW_WHEEL_SECTOR_NUMBER=8;
	final double SW_WHEEL_SECTOR_ANGLE=45;
	final int SW_WHEEL_SECTOR_DEADZONE=5;
	final int SW_COMPASS_DEFAULT=15;
	
	private FrameLayout headerLayout; 
	MyImageView backGroundImage;
	MyImageView wheelImage;
	MyImageView wheelSector;
	MyImageView wheelCompass;
	MyImageView compassOutside;
	ImageView logo;
	/**
	 * Coordinates of the previous touch event, stored at the end of every onTouch call, so the
	 * move threshold compares consecutive events rather than distance from the initial press.
	 */
	double prevX;
	double prevY;
	/**
	 * Set on a ring press and cleared on release or on the first move step over 10 px; while set,
	 * moves leave the highlight snapped at the sector centre.
	 */
	private boolean dontMoveInitially;
	/**
	 * Wheel centre in the touch frame's coordinates, read by onTouch and both angle helpers; event
	 * coordinates come from the frame that owns the listener, so the centre has to be in that
	 * frame's space.
	 */
	static int centerX=0;
	static int centerY=0;
	
	static final int CENTER_OFFSET=20; 
	/**
	 * Ring bounds in the same pixel space; both tests in onTouch are strict, so a touch exactly 45
	 * px from the centre falls to the outer else branch and only hides the highlight.
	 */
	public static float SW_WHEEL_TOUCH_RAD_MIN=45.0F;
	public static float SW_WHEEL_TOUCH_RAD_MAX=200.0F;
	

	/**
	 * Sector indices as returned by calculateSectorNumber. Angles come from atan2 on screen
	 * coordinates, where y grows downward, so index 0 is centred on the right of the wheel and
	 * indices increase clockwise in 45 degree steps, e.g. 2 is straight below the centre.
	 */
	static final int SW_GPS_CADDIE=0;
	static final int SW_TROON_REWARDS=1;
	static final int SW_SOCIAL_MEDIA=2;
	static final int SW_SWING_TIPS=3;
	static final int SW_POST_GHIN=4;
	static final int SW_SPECIAL_OFFERS=5;
	static final int SW_BOOK_TEE_TIMES=6;
	static final int SW_SCORECARD=7;
	private static final String TAG = "SWWheelControllerActivity";
	
	/**
	 * Screen pixel counts multiplied by the density factor, not raw pixel sizes; e.g. 480 px at
	 * density 1.5 gives 720.
	 */
	public static float WIDTH ;
	public static float HEIGHT ;
	public static int DENSITY_DPI;

	/**
	 * Read by changeActivity and copied into SWWebViewControllerActivity; this class never assigns
	 * it, so it has to be set before a sector is chosen.
	 */
	static SWParkWorld parkWorld;

	/**
	 * Used in onCreate to register this activity as a delegate; this class never assigns it, so it
	 * has to be set before onCreate runs.
	 */
	static SWLocationManager locationManager=null;
	/**
	 * Created on the UI thread in onCreate; the hub tap posts through it so changeActivity runs on
	 * that thread.
	 */
	private Handler handler;
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		DisplayMetrics metrics = new DisplayMetrics();
	    getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    DENSITY_DPI = metrics.densityDpi;
		
		float density = metrics.density;
		WIDTH = metrics.widthPixels * density;
		HEIGHT = metrics.heightPixels * density;
		
		
		Pref.init(this);
		locationManager.registerDelegate(this);
		
		FrameLayout mainLayout = new FrameLayout(this);
		
		handler=new Handler(); 
		try
		{
			// After 100 ms, asks the shared image locator for the logo bitmap; the result is
			// dropped and any exception is swallowed, so a failed lookup cannot break creation.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run() 
				{
					try
					{
						SWMainTabsActivity.parkWorld.getImageLocator().locateBitmapByName("sw_logo_title.png");
					}
					catch(Exception ex){}
					
				}       	 
		       },100);

		}
		catch(Exception ex){}
		
		backGroundImage = new MyImageView(this, R.drawable.wheel_background, BACKGROUNDIMAGE);
		
		wheelImage = new MyImageView(this, R.drawable.wheel_only, WHEEL_IMAGE);
		
		wheelSector = new MyImageView(this, R.drawable.wheel_sector, WHEEL_SECTOR);
		
		wheelCompass = new MyImageView(this, R.drawable.wheel_compass, WHEEL_COMPASS);
		// The highlight starts fully transparent and is shown only while a finger is on the ring.
		wheelSector.setAlpha(0);
		wheelSector.invalidate();
		
		
		LinearLayout linlayout = new LinearLayout(this);
		linlayout.setOrientation(LinearLayout.VERTICAL);
		
		headerLayout=new FrameLayout(this);
		logo=new ImageView(this);
		logo.setImageResource(R.drawable.sw_logo_title);
		Button parks=new Button(this);
		parks.setGravity(Gravity.CENTER);
		parks.setText("<<<");
		parks.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) 
			{
				finish();
			}                              
			    
			    });
		
		  FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		  layoutParams.gravity=Gravity.CENTER_VERTICAL;
		  headerLayout.addView(parks, layoutParams);
		  // The logo fills the header and is added after the button, so the frame draws it over
		  // the button.
		  headerLayout.addView(logo, new FrameLayout.LayoutParams( FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		  headerLayout.setBackgroundColor(Color.parseColor("#6F919F"));
		  
		  mainLayout.setBackgroundColor(Color.parseColor("#6F919F"));

		// Layers are added bottom to top: background, wheel, highlight, then compass, so the
		// compass is drawn over the highlight.
		mainLayout.addView(backGroundImage,new LinearLayout.LayoutParams( FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

		
		mainLayout.addView(wheelImage);
		mainLayout.addView(wheelSector);
		mainLayout.addView(wheelCompass);
		// Touches are handled on the whole frame, so onTouch receives coordinates relative to it.
		mainLayout.setOnTouchListener(this);
		
		LinearLayout mylayout=new LinearLayout(this);
		mylayout.setOrientation(LinearLayout.VERTICAL);
		mylayout.addView(headerLayout, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mylayout.addView(mainLayout, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		setContentView(mylayout);
		// This second Handler replaces the first; the hub tap in onTouch posts through this one.
		handler=new Handler(); 
		Log.v("Windoparams" , " width " + metrics.widthPixels*metrics.density + "Height = "+ metrics.heightPixels*metrics.density);
		
		Log.v("density params" , "Density "+ metrics.density);
		Log.v("density params" , "DensityDpi "+ metrics.densityDpi);
	}


	/**
	 * Returns false only for ring moves still under the jitter threshold and for other actions
	 * inside the ring; every other touch is consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		boolean result=false;
		double touchRad=0;
		boolean moved=true;
		double currentX=event.getX();
		double currentY=event.getY();
        
        // The distance from the wheel centre picks one of three zones: ring, hub, or outside.
        double xdistance= (currentX - centerX);
        double ydistance= (currentY - centerY);
        
        touchRad=Math.sqrt(xdistance*xdistance + ydistance *ydistance );
        
        Log.d("==Wheel==", String.valueOf(touchRad));
		
        Log.v("WheelParam" , " radius " + touchRad);
        Log.v("WheelParam" , " X " + currentX);
		Log.v("WheelParam" , "Y " + currentY);
		
		Log.v("WheelParam" , " min radius \t" + SW_WHEEL_TOUCH_RAD_MIN);
		Log.v("WheelParam" , " max radius \t" + SW_WHEEL_TOUCH_RAD_MAX);
		
		if(touchRad> SW_WHEEL_TOUCH_RAD_MIN && touchRad <SW_WHEEL_TOUCH_RAD_MAX)
		{
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
				{
					dontMoveInitially=true;
					
					// On press the highlight snaps to the nearest sector centre, e.g. a touch at
					// 100 degrees rounds to sector 2 and is drawn at 90.
					int sectorNumber=calculateSectorNumber(currentX,currentY);
					 float sectorAngle=calculateSectorAngle(sectorNumber);
					
					wheelSector.setAlpha(150);
					wheelSector.degrees=sectorAngle;
	        		wheelSector.invalidate();
	        		result=true;
	        		break;
				}
				
				case MotionEvent.ACTION_UP:
				{
					dontMoveInitially=false;
					wheelSector.setAlpha(0);
					wheelSector.invalidate();
					
					// The sector comes from the release point, not the press point, so sliding to
					// another sector before lifting opens that one.
					int sectorNumber=calculateSectorNumber(currentX,currentY);
					changeActivity(sectorNumber);
					 
				result=true;
				break;
				}
				
				case MotionEvent.ACTION_MOVE:
				{
					// Step size since the previous event, per axis; because prevX/prevY are
					// updated every event, slow drags of a few pixels per event never pass the
					// threshold.
					double xStep=Math.abs(prevX-currentX);
					double yStep=Math.abs(prevY-currentY);
					 double sectorAngle=0;
					moved=false;     
					
					// ignore small jitter right after the finger goes down
					if(dontMoveInitially)
					{
				         if(xStep>10 || yStep>10)
				         {
				        	 moved=true;
				        	 dontMoveInitially=false;
				         }
					}
					else
					{
						moved=true;
					}
			         if(moved )
			         {
			         // Once moving, the highlight follows the exact finger angle rather than the
			         // snapped sector centre.
			         sectorAngle=calculateSectorAngle(currentX,currentY);
			        
	        		wheelSector.setAlpha(150);
	        		wheelSector.degrees=(float) sectorAngle;
	        		wheelSector.invalidate();
	    		
					result=true;
			         }
				
				break;
				}
				default:
				break;
			}
			
		}
		else if(touchRad < SW_WHEEL_TOUCH_RAD_MIN)
		{
			
			wheelSector.setAlpha(0);
    		wheelSector.invalidate();
    		
    		// lifting the finger on the hub opens the sponsor page, once per tap
    		if(event.getAction()==MotionEvent.ACTION_UP)
    		{
    		// The worker thread only posts back to the handler, so changeActivity still runs on
    		// the handler's thread, after the current touch dispatch has returned.
    		Thread thread=   new Thread(new Runnable(){
                @Override
                public void run() 
                {
                	handler.post(new Runnable(){
                        public void run() 
                        {
                        	changeActivity(SW_SPECIAL_OFFERS + 10);
                        	
                        	}
                    });
                }}
                );
			thread.start();
    		}
    		result=true;
		}
		else
		{
			// Touches beyond the outer radius, or exactly on the inner one, hide the highlight and
			// are consumed without navigating.
			wheelSector.setAlpha(0);
    		wheelSector.invalidate();
    		
			result=true;
		}
		
		 prevX=currentX;
		 prevY=currentY;
         return result;
	}
	
	/**
	 * Before choosing a target, rebuilds the route distance tree from the GPS fix when it is valid
	 * and otherwise invalidates the route manager, so the next screen sees current distances.
	 */
	private void changeActivity(int sectorNumber)
	{
		Log.v(TAG , "Sector no " +sectorNumber);
	
		
		
        if(parkWorld.getLocationManager().gpsLocationValid())
        {
        	parkWorld.getRouteManager().buildDistanceTreeFromLocation(parkWorld.getLocationManager().getGpsLocation());
        	parkWorld.getPoiManager().updatePoiWithoutPin();
        	
        }
        else{
    		parkWorld.getRouteManager().invalidate();
    	}
        
		// Sector numbers follow the SW_* index constants. SW_SPECIAL_OFFERS + 10 from the hub is
		// handled separately. Any other value does nothing beyond the route refresh above.
		switch (sectorNumber)
		{
			case SW_SWING_TIPS:
			{
				Intent i = new Intent();
		                       i.setAction(Intent.ACTION_VIEW);
		       
	       // Swing tips leave the app through an ACTION_VIEW intent; its URL comes from
	       // SWMainTabsActivity's parkWorld rather than this class's field.
	       i.setData(Uri.parse(SWMainTabsActivity.parkWorld.getParkInfo().getThreeURL()));
	    		 startActivity(i);
			}
			break;
			case SW_TROON_REWARDS:
			{
				 // Each web case sets SWWebViewControllerActivity's static title, URL, HOME back
				 // target, world and the tab to return to, all before switching the shared tab
				 // host to the INFO_WEATHER tab.
				 SWWebViewControllerActivity.titleText=" ";
				SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getOneURL());
				Log.v(TAG , "Troon Rewards  "+parkWorld.getParkInfo().getOneURL());
				SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
				SWWebViewControllerActivity.parkWorld=this.parkWorld;
				SWWebViewControllerActivity.previousActivityIndex=SWMainTabsActivity.th.getCurrentTab();
				SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
	        }
			
			
			break;
			case SW_GPS_CADDIE:
			{
				startActivity(new Intent(this, GPSCaddieMapActivity.class));
			}break;
			case SW_SOCIAL_MEDIA:
			{
				SWWebViewControllerActivity.titleText=" ";
				SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getParkFacebookURL());
				Log.v(TAG , "Social Media  "+parkWorld.getParkInfo().getParkFacebookURL());
				SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
				SWWebViewControllerActivity.parkWorld=this.parkWorld;
				SWWebViewControllerActivity.previousActivityIndex=SWMainTabsActivity.th.getCurrentTab();
				SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
				
			}
				
			break;
			case SW_POST_GHIN:
			{
				
					SWWebViewControllerActivity.titleText=" ";
					SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getTwoURL());
					Log.v(TAG , "Post GHIN  "+parkWorld.getParkInfo().getTwoURL());
					SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
					SWWebViewControllerActivity.parkWorld=this.parkWorld;
					SWWebViewControllerActivity.previousActivityIndex=SWMainTabsActivity.th.getCurrentTab();
					SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
				
			}
			break;
			
			case SW_SPECIAL_OFFERS:
			{
				SWWebViewControllerActivity.titleText=" ";
				SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getSpecialOffersURL());
				Log.v(TAG , "Special Offers  "+parkWorld.getParkInfo().getSpecialOffersURL());
				SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
				SWWebViewControllerActivity.parkWorld=this.parkWorld;
				SWWebViewControllerActivity.previousActivityIndex=SWMainTabsActivity.th.getCurrentTab();
				SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
				
			}
			break; 
			
			
			case SW_BOOK_TEE_TIMES:
			{
				SWWebViewControllerActivity.titleText=" ";
				SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getTeeTimesURL());
				Log.v(TAG , "Book Tee Times  "+parkWorld.getParkInfo().getTeeTimesURL());
				SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
				SWWebViewControllerActivity.parkWorld=this.parkWorld;
				SWWebViewControllerActivity.previousActivityIndex=SWMainTabsActivity.th.getCurrentTab();
				SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
			}
			break;
			case SW_SCORECARD:
				Log.v(TAG , "ShowScorecard" );
				// Hides every category group and category, then re-enables only the SHOWS group
				// before starting the scorecard screen.
				parkWorld.getPoiManager().setAllCategoryGroupsStatus(false, true);
				parkWorld.getPoiManager().setAllCatStatus(false);
				parkWorld.getPoiManager().setCategoryGroupStatusByIdx(
					SWPoiCategory.SWPoiCategoryGroupId.SW_CAT_GROUP_SHOWS.ordinal(),true, true);
				Intent intent = new Intent(this, ScorecardActivity.class);
				startActivity(intent);
				
			break;
			
			// sponsor page, opened from the wheel hub
			case SW_SPECIAL_OFFERS+ 10:
			{
				SWWebViewControllerActivity.titleText=" ";
				SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getSponsorURL());
				Log.v(TAG , "Sponsor  "+parkWorld.getParkInfo().getSponsorURL());
				SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
				SWWebViewControllerActivity.parkWorld=this.parkWorld;
				SWWebViewControllerActivity.previousActivityIndex=SWMainTabsActivity.th.getCurrentTab();
				SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
				
			}
			break;
			
			
			default: break;
		}
	}
	
	/**
	 * Angle of the point about the wheel centre in degrees, in the range 0 up to but not including
	 * 360; e.g. dx = -10, dy = -10 gives atan2 -135, shifted to 225, which is sector 5.
	 */
	private float calculateSectorAngle(double currentX, double currentY)
	{
		double xdistance= (currentX - centerX);
        double ydistance= (currentY - centerY);
		
        double alpha=Math.atan2(ydistance, xdistance);
        alpha= Math.toDegrees(alpha)  ;
        if(alpha<0)
        	alpha=alpha+360;
        
		// The modulo folds a value that rounds to exactly 360 after adding 360 back to 0.
		return (float) (alpha%360);
	}
	
	/**
	 * Rounds to the nearest multiple of 45, so each sector spans 22.5 degrees either side of its
	 * centre; Math.round sends exactly 22.5 to sector 1.
	 */
	private int calculateSectorNumber(double currentX, double currentY)
	{
		float alpha= calculateSectorAngle(currentX, currentY);
		int sectorNumber=  (int) Math.round(alpha/SW_WHEEL_SECTOR_ANGLE);

         // Angles from 337.5 up round to 8, e.g. 350 / 45 = 7.78 rounds to 8, which is the same
         // sector as 0.
         if(sectorNumber==SW_WHEEL_SECTOR_NUMBER)
        	 sectorNumber=0;
		return sectorNumber;
	}
	
	
	/**
	 * Centre angle of a sector, e.g. sector 3 gives 135; used to snap the highlight on press.
	 */
	private float calculateSectorAngle(int sectorNumber)
	{
		float alpha= (float) (sectorNumber*SW_WHEEL_SECTOR_ANGLE);
                   
		return alpha;
	}
	
	/**
	 * Swallows the search key's down event; every other key returns false without calling the
	 * superclass handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (event.getAction() == KeyEvent.ACTION_DOWN) {
	        switch (keyCode) {

	        case KeyEvent.KEYCODE_SEARCH:
	            return true;
	        }
	    }
	    return false;
	}
	
	
	
	/**
	 * Location updates run only while the activity is in front; onPause stops them.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SWLocationManager.getLocationManager(this).start();
	}

	/**
	 * Coming back from a stopped state turns all POI categories off before the wheel is shown
	 * again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		parkWorld.getPoiManager().setAllCatStatus(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SWLocationManager.getLocationManager(this).stop();

	}

	/**
	 * The location delegate callbacks do nothing; route state is refreshed only when a sector is
	 * chosen.
	 */
	public void locationUpdated(SWLocationF location) {
	}

	public void headingUpdated(float f) {
	}

	public void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode) {
	}
}
