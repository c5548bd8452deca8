/*
 * Reads one park's settings from a property-list file into fields, which the getters then return
 * unchanged. The constructor looks for the file as a forced resource first and then as a plain
 * path, and keeps the parsed list. It then reads keys in a fixed order, and the first missing
 * required key ends construction early. Fields read before that point stay set; later ones stay
 * null or zero. Only when every key and every tile-layer size has been read does isValid return
 * true, so callers should check it before trusting the getters.
 */
package com.lantanex.mobile;

import com.lantanex.mobile.data.PList;
import com.lantanex.mobile.data.SWSize;
import com.lantanex.mobile.data.SWSizeF;
import com.lantanex.mobile.location.SWLocationF;
import com.lantanex.mobile.util.PlistReader;
import com.lantanex.mobile.util.SWUtils;

import java.io.File;
import java.io.IOException;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class SWParkInfo {

	/**
	 * Set true only as the last step of the constructor, after all required keys and tile layers
	 * were read; it stays false after any early return or caught exception.
	 */
	private boolean valid;

	// The plist as read, valid or not, so its texts are not read a second time.
	private PList plist;

	private String name;
	/**
	 * Read from a language-specific key, the same way as name and description.
	 */
	private String ParkPlist;
	private String description;
	private String revision;

	private String CFBundleVersion;
	private String weatherServiceURL;
	private float entranceLat, entranceLon;

	// Twitter, Facebook
	private String parkFacebookURL, parkTwitterURL;

	private String parkBlogURL, parkEmailUpdateURL;

	/**
	 * Y holds latitude and X longitude. Both objects are created here and only updated in place,
	 * so the getters return them even when the settings are invalid.
	 */
	private SWLocationF geoTopLeft = new SWLocationF(), geoBotRight = new SWLocationF();
	private float azimuth;
	private int tileLayerNum;
	private int tileWidth;
	/**
	 * X is the park width in metres and Y its height, both read as integers.
	 */
	private SWSizeF sizeInMeters = new SWSizeF();

	/**
	 * Only the first tileLayerNum slots are filled; the rest stay null. With TileLayerNum 3, slots
	 * 0 to 2 get sizes and slots 3 to 9 stay null.
	 */
	private SWSize[] tileLayerSizeArray = new SWSize[10];

	/**
	 * Must not exceed the array length of tileLayerSizeArray (10), because the tile loop indexes
	 * the array up to tileLayerNum - 1.
	 */
	private final int SW_TILES_LAYERS_MAX = 10;

	private String parkCalendarUpdateURL, parkShowUpdateURL, parkRideUpdateURL;
	private TimeZone timeZone;
	/**
	 * This field through ThirtyURL each comes from a required key spelled like the field, and each
	 * is read in numeric order.
	 */
	private String OneURL;

	private String TwoURL;

	private String ThreeURL;

	private String FourURL;

	private String FiveURL;

	private String SixURL;

	private String SevenURL;

	private String EightURL;

	private String NineURL;

	private String TenURL;

	private String ElevenURL;

	private String TwelveURL;

	private String ThirteenURL;

	private String FourteenURL;

	private String FifteenURL;

	private String SixteenURL;

	private String SeventeenURL;

	private String EighteenURL;

	private String NineteenURL;

	private String TwentyURL;

	private String TwentyoneURL;

	private String TwentytwoURL;

	private String TwentythreeURL;

	private String TwentyfourURL;

	private String TwentyfiveURL;

	private String TwentysixURL;

	private String TwentysevenURL;

	private String TwentyeightURL;

	private String TwentynineURL;

	private String ThirtyURL;
	/**
	 * These ten URLs are also required and are read after ThirtyURL, in the order declared here.
	 */
	private String TeeTimesURL;
	private String InstructionURL;
	private String FoodURL;
	private String ClubInfoURL;
	private String DirectionsURL;
	private String HelpURL;
	private String SpecialOffersURL;
	private String SpecialsURL;
	private String SponsorURL;
	private String TravelURL;

	// Life cycle
	public SWParkInfo(String parkInfoPList, String languageCode) throws Exception {

		// Kept null until a read succeeds, so the null check below can decide whether to try the
		// plain path.
		PList pParksPlist = null;
		valid = false;

		try {
			
				// Resource lookup comes first; the plain file path is used only if this file is
				// missing or its read gives null.
				File plistFile = SWUtils.getForceResourceFile(parkInfoPList);
				if (plistFile.exists())
					pParksPlist = new PlistReader().readPlist(plistFile);
				if (pParksPlist == null){
					// The argument is used unchanged as a file-system path.
					File plistOuter = new File(parkInfoPList);
					if(plistOuter.exists()){
						pParksPlist = new PlistReader().readPlist(plistOuter);
					}else{
						// Caught by the final catch below, which prints the stack trace; the
						// object is still created, with valid false and plist null.
						throw new Exception("Plist \"" + parkInfoPList + "\" was not loaded");
					}
				}
				// Stored before any key is checked, so getPlist returns the parsed list even when
				// a required key is missing.
				plist = pParksPlist;

				// For languageCode "fr", the key passed is "Name.fr" along with the plain "Name";
				// a null result leaves the object invalid.
				if ((name = pParksPlist.getStringS("Name." + languageCode, "Name")) == null)
					return;

				if ((ParkPlist = pParksPlist.getStringS("ParkPlist." + languageCode, "ParkPlist")) == null)
					return;

				if ((description = pParksPlist.getStringS("Description." + languageCode, "Description")) == null)
					return;

				if ((revision = pParksPlist.getString("Revision")) == null)
					return;

				// CFBundleVersion is optional
				CFBundleVersion = pParksPlist.getString("CFBundleVersion");

				if (revision == null)
					return;

				// The key name carries an Android suffix, unlike the other keys.
				if ((weatherServiceURL = pParksPlist.getString("WeatherServiceURLAndroid")) == null)
					return;

				// One boxed Float is reused for every coordinate; each is null-checked before it
				// is unboxed into a primitive field.
				Float parkFloat;
				if ((parkFloat = pParksPlist.getFloat("EntranceLat")) == null)
					return;
				entranceLat = parkFloat;

				if ((parkFloat = pParksPlist.getFloat("EntranceLon")) == null)
					return;
				entranceLon = parkFloat;

				if ((parkFloat = pParksPlist.getFloat("TopLeftLat")) == null)
					return;
				// Top-left latitude goes into Y and longitude into X; bottom-right below follows
				// the same mapping.
				geoTopLeft.setY(parkFloat);

				if ((parkFloat = pParksPlist.getFloat("TopLeftLon")) == null)
					return;
				geoTopLeft.setX(parkFloat);

				if ((parkFloat = pParksPlist.getFloat("BotRightLat")) == null)
					return;
				geoBotRight.setY(parkFloat);

				if ((parkFloat = pParksPlist.getFloat("BotRightLon")) == null)
					return;
				geoBotRight.setX(parkFloat);

				// ---FB, Twitter
				if ((parkFacebookURL = pParksPlist.getString("ParkFacebookURL")) == null)
					return;
				if ((parkTwitterURL = pParksPlist.getString("ParkTwitterURL")) == null)
					return;

				// Urls
				if ((parkBlogURL = pParksPlist.getString("ParkBlogURL")) == null)
					return;
				if ((parkEmailUpdateURL = pParksPlist.getString("ParkEmailUpdateURL")) == null)
					return;

				// NewURL's//
				if ((OneURL = pParksPlist.getString("OneURL")) == null)
					return;
				if ((TwoURL = pParksPlist.getString("TwoURL")) == null)
					return;
				if ((ThreeURL = pParksPlist.getString("ThreeURL")) == null)
					return;
				if ((FourURL = pParksPlist.getString("FourURL")) == null)
					return;
				if ((FiveURL = pParksPlist.getString("FiveURL")) == null)
					return;
				if ((SixURL = pParksPlist.getString("SixURL")) == null)
					return;
				if ((SevenURL = pParksPlist.getString("SevenURL")) == null)
					return;
				if ((EightURL = pParksPlist.getString("EightURL")) == null)
					return;
				if ((NineURL = pParksPlist.getString("NineURL")) == null)
					return;
				if ((TenURL = pParksPlist.getString("TenURL")) == null)
					return;
				if ((ElevenURL = pParksPlist.getString("ElevenURL")) == null)
					return;
				if ((TwelveURL = pParksPlist.getString("TwelveURL")) == null)
					return;
				if ((ThirteenURL = pParksPlist.getString("ThirteenURL")) == null)
					return;
				if ((FourteenURL = pParksPlist.getString("FourteenURL")) == null)
					return;
				if ((FifteenURL = pParksPlist.getString("FifteenURL")) == null)
					return;
				if ((SixteenURL = pParksPlist.getString("SixteenURL")) == null)
					return;
				if ((SeventeenURL = pParksPlist.getString("SeventeenURL")) == null)
					return;
				if ((EighteenURL = pParksPlist.getString("EighteenURL")) == null)
					return;
				if ((NineteenURL = pParksPlist.getString("NineteenURL")) == null)
					return;
				if ((TwentyURL = pParksPlist.getString("TwentyURL")) == null)
					return;
				if ((TwentyoneURL = pParksPlist.getString("TwentyoneURL")) == null)
					return;
				if ((TwentytwoURL = pParksPlist.getString("TwentytwoURL")) == null)
					return;
				if ((TwentythreeURL = pParksPlist.getString("TwentythreeURL")) == null)
					return;
				if ((TwentyfourURL = pParksPlist.getString("TwentyfourURL")) == null)
					return;
				if ((TwentyfiveURL = pParksPlist.getString("TwentyfiveURL")) == null)
					return;
				if ((TwentysixURL = pParksPlist.getString("TwentysixURL")) == null)
					return;
				if ((TwentysevenURL = pParksPlist.getString("TwentysevenURL")) == null)
					return;
				if ((TwentyeightURL = pParksPlist.getString("TwentyeightURL")) == null)
					return;
				if ((TwentynineURL = pParksPlist.getString("TwentynineURL")) == null)
					return;
				if ((ThirtyURL = pParksPlist.getString("ThirtyURL")) == null)
					return;
				if ((TeeTimesURL = pParksPlist.getString("TeeTimesURL")) == null)
					return;
				if ((InstructionURL = pParksPlist.getString("InstructionURL")) == null)
					return;
				if ((FoodURL = pParksPlist.getString("FoodURL")) == null)
					return;
				if ((ClubInfoURL = pParksPlist.getString("ClubInfoURL")) == null)
					return;
				if ((DirectionsURL = pParksPlist.getString("DirectionsURL")) == null)
					return;
				if ((HelpURL = pParksPlist.getString("HelpURL")) == null)
					return;
				if ((SpecialOffersURL = pParksPlist.getString("SpecialOffersURL")) == null)
					return;
				if ((SpecialsURL = pParksPlist.getString("SpecialsURL")) == null)
					return;
				if ((SponsorURL = pParksPlist.getString("SponsorURL")) == null)
					return;
				if ((TravelURL = pParksPlist.getString("TravelURL")) == null)
					return;

				// ---
				Integer parkInt;
				if ((parkInt = pParksPlist.getInteger("ParkWidthMeters")) == null)
					return;
				sizeInMeters.setX(parkInt);

				if ((parkInt = pParksPlist.getInteger("ParkHeightMeters")) == null)
					return;
				sizeInMeters.setY(parkInt);

				if ((parkInt = pParksPlist.getInteger("Azimuth")) == null)
					return;
				// Read as an integer and stored in a float field, so the azimuth is always a whole
				// number.
				azimuth = parkInt;

				if ((parkInt = pParksPlist.getInteger("TileWidth")) == null)
					return;
				tileWidth = parkInt;

				// ---
				String parkStr;
				if ((parkStr = pParksPlist.getString("ParkCalendarUpdateURL")) == null)
					return;
				parkCalendarUpdateURL = parkStr;

				if ((parkStr = pParksPlist.getString("ParkShowUpdateURL")) == null)
					return;
				parkShowUpdateURL = parkStr;

				if ((parkStr = pParksPlist.getString("ParkRideUpdateURL")) == null)
					return;
				parkRideUpdateURL = parkStr;

				// Not null-checked, so a missing TimeZone key does not make the settings invalid.
				// An unrecognized time-zone ID gives GMT.
				timeZone = TimeZone.getTimeZone(pParksPlist.getString("TimeZone"));

				// ---
				if ((parkInt = pParksPlist.getInteger("TileLayerNum")) == null)
					return;
				tileLayerNum = parkInt;

				// Checked only after every key above was read; zero is rejected as well as
				// negative widths. The exception is caught below, leaving valid false.
				if (tileWidth <= 0)
					throw new Exception("Tile Width is less then 0");

				// Keeps the layer count within 1 to 10. A value of 11 is rejected here; otherwise
				// the loop would index past the array.
				if ((tileLayerNum <= 0) || (tileLayerNum > SW_TILES_LAYERS_MAX))
					throw new Exception("Layer Num is less then 0");

				// Keys are numbered from zero. TileLayerNum 2 reads TileLayerWidth0,
				// TileLayerHeight0, TileLayerWidth1 and TileLayerHeight1.
				for (int i = 0; i < tileLayerNum; i++) {
					try {
						// A fresh size object is made for each layer before its width and height
						// are read.
						tileLayerSizeArray[i] = new SWSize();

						if ((parkInt = pParksPlist.getInteger("TileLayerWidth" + i)) == null)
							return;
						tileLayerSizeArray[i].setX(parkInt);

						if ((parkInt = pParksPlist.getInteger("TileLayerHeight" + i)) == null)
							return;
						tileLayerSizeArray[i].setY(parkInt);
					} catch (Exception ex) {
						// A failure on any one layer leaves the object invalid, and the slots
						// filled so far remain set.
						return;
					}
				}
				// Reached only when every required value above was found and the tile checks
				// passed.
				valid = true;
			
		} catch (SAXException saxe) {
		} catch (IOException IOe) {
		} catch (ParserConfigurationException pce) {
		} catch (Exception e) {
			// Reached for the "not loaded" and tile-check exceptions, among others; SAX, IO and
			// parser-configuration errors are caught above without any output.
			e.printStackTrace();
		}
	}

	// Public
	public boolean isValid() {
		// False whenever construction stopped early, even though some getters may still return
		// values read before the stop.
		return valid;
	}

	/**
	 * The plist these settings were read from; null when none could be read.
	 */
	public PList getPlist() {
		return plist;
	}

	public String getName() {
		// Null if the name key was missing, which is the first key checked.
		return name;
	}

	public String getParkPlist() {
		return ParkPlist;
	}

	public String getDescription() {
		return description;
	}

	public String getRevision() {
		return revision;
	}

	public SWLocationF getGeoTopLeft() {
		// Returns the stored object itself, so changes a caller makes to it change this instance.
		return geoTopLeft;
	}

	public SWLocationF getGeoBotRight() {
		return geoBotRight;
	}

	public float getAzimuth() {
		return azimuth;
	}

	public int getTileLayerNum() {
		// Between 1 and 10 when valid; it is zero if construction stopped before TileLayerNum was
		// read.
		return tileLayerNum;
	}

	public int getTileWidth() {
		// Positive when valid; zero if construction stopped before TileWidth was read.
		return tileWidth;
	}

	public SWSizeF getSizeInMeters() {
		return sizeInMeters;
	}

	public SWSize[] getTileLayerSizeArray() {
		// Returns the internal ten-slot array; entries from index tileLayerNum onward are null.
		return tileLayerSizeArray;
	}

	public String getParkCalendarUpdateURL() {
		return parkCalendarUpdateURL;
	}

	public String getParkShowUpdateURL() {
		return parkShowUpdateURL;
	}

	public String getParkRideUpdateURL() {
		return parkRideUpdateURL;
	}

	public TimeZone getTimeZone() {
		// Null if construction stopped before the TimeZone key was read; otherwise a zone, GMT
		// when the ID was not recognized.
		return timeZone;
	}

	public String getWeatherServiceURL() {
		return weatherServiceURL;
	}

	public float getEntranceLat() {
		// Zero if construction stopped before EntranceLat was read.
		return entranceLat;
	}

	public float getEntranceLon() {
		return entranceLon;
	}

	public String getParkTwitterURL() {
		return parkTwitterURL;
	}

	public String getParkBlogURL() {
		return parkBlogURL;
	}

	public String getParkEmailUpdateURL() {
		return parkEmailUpdateURL;
	}

	public String getParkFacebookURL() {
		return parkFacebookURL;
	}

	public String getCFBundleVersion() {
		// The only string read without a null check, so it can be null even when isValid is true.
		return CFBundleVersion;
	}

	/**
	 * @return the oneURL
	 */
	public String getOneURL() {
		// Null if construction stopped at an earlier key; whenever isValid is true it is non-null.
		return OneURL;
	}

	/**
	 * @return the twoURL
	 */
	public String getTwoURL() {
		return TwoURL;
	}

	/**
	 * @return the threeURL
	 */
	public String getThreeURL() {
		return ThreeURL;
	}

	/**
	 * @return the fourURL
	 */
	public String getFourURL() {
		return FourURL;
	}

	/**
	 * @return the fiveURL
	 */
	public String getFiveURL() {
		return FiveURL;
	}

	/**
	 * @return the sixURL
	 */
	public String getSixURL() {
		return SixURL;
	}

	/**
	 * @return the sevenURL
	 */
	public String getSevenURL() {
		return SevenURL;
	}

	/**
	 * @return the eightURL
	 */
	public String getEightURL() {
		return EightURL;
	}

	/**
	 * @return the nineURL
	 */
	public String getNineURL() {
		return NineURL;
	}

	/**
	 * @return the tenURL
	 */
	public String getTenURL() {
		return TenURL;
	}

	/**
	 * @return the elevenURL
	 */
	public String getElevenURL() {
		return ElevenURL;
	}

	/**
	 * @return the twelveURL
	 */
	public String getTwelveURL() {
		return TwelveURL;
	}

	/**
	 * @return the thirteenURL
	 */
	public String getThirteenURL() {
		return ThirteenURL;
	}

	/**
	 * @return the fourteenURL
	 */
	public String getFourteenURL() {
		return FourteenURL;
	}

	/**
	 * @return the fifteenURL
	 */
	public String getFifteenURL() {
		return FifteenURL;
	}

	/**
	 * @return the sixteenURL
	 */
	public String getSixteenURL() {
		return SixteenURL;
	}

	/**
	 * @return the seventeenURL
	 */
	public String getSeventeenURL() {
		return SeventeenURL;
	}

	/**
	 * @return the eighteenURL
	 */
	public String getEighteenURL() {
		return EighteenURL;
	}

	/**
	 * @return the nineteenURL
	 */
	public String getNineteenURL() {
		return NineteenURL;
	}

	/**
	 * @return the twentyURL
	 */
	public String getTwentyURL() {
		return TwentyURL;
	}

	/**
	 * @return the twentyoneURL
	 */
	public String getTwentyoneURL() {
		return TwentyoneURL;
	}

	/**
	 * @return the twentytwoURL
	 */
	public String getTwentytwoURL() {
		return TwentytwoURL;
	}

	/**
	 * @return the twentythreeURL
	 */
	public String getTwentythreeURL() {
		return TwentythreeURL;
	}

	/**
	 * @return the twentyfourURL
	 */
	public String getTwentyfourURL() {
		return TwentyfourURL;
	}

	/**
	 * @return the twentyfiveURL
	 */
	public String getTwentyfiveURL() {
		return TwentyfiveURL;
	}

	/**
	 * @return the twentysixURL
	 */
	public String getTwentysixURL() {
		return TwentysixURL;
	}

	/**
	 * @return the twentysevenURL
	 */
	public String getTwentysevenURL() {
		return TwentysevenURL;
	}

	/**
	 * @return the twentyeightURL
	 */
	public String getTwentyeightURL() {
		return TwentyeightURL;
	}

	/**
	 * @return the twentynineURL
	 */
	public String getTwentynineURL() {
		return TwentynineURL;
	}

	/**
	 * @return the thirtyURL
	 */
	public String getThirtyURL() {
		return ThirtyURL;
	}

	/**
	 * @return the teeTimesURL
	 */
	public String getTeeTimesURL() {
		return TeeTimesURL;
	}

	/**
	 * @return the instructionURL
	 */
	public String getInstructionURL() {
		return InstructionURL;
	}

	/**
	 * @return the foodURL
	 */
	public String getFoodURL() {
		return FoodURL;
	}

	/**
	 * @return the clubInfoURL
	 */
	public String getClubInfoURL() {
		return ClubInfoURL;
	}

	/**
	 * @return the directionsURL
	 */
	public String getDirectionsURL() {
		return DirectionsURL;
	}

	/**
	 * @return the helpURL
	 */
	public String getHelpURL() {
		return HelpURL;
	}

	/**
	 * @return the specialOffersURL
	 */
	public String getSpecialOffersURL() {
		return SpecialOffersURL;
	}

	/**
	 * @return the specialsURL
	 */
	public String getSpecialsURL() {
		return SpecialsURL;
	}

	/**
	 * @return the sponsorURL
	 */
	public String getSponsorURL() {
		return SponsorURL;
	}

	/**
	 * @return the travelURL
	 */
	public String getTravelURL() {
		// The last URL key read, so when it is non-null, all earlier URL fields are non-null too.
		return TravelURL;
	}
}
