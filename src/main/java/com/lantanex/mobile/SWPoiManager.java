/*
 * Builds the category and POI lists once from the POI plist and keeps the on/off filter that
 * activePoiList reads. Each POI holds one shared category object chosen by index, so switching a
 * category or its group changes which POIs activePoiList returns. SWParkWorld sets the route
 * manager after construction, and updatePoiWithoutPin then copies its distances into the POIs.
 */
package com.lantanex.mobile;

import com.lantanex.mobile.data.PList;
import com.lantanex.mobile.data.SWPoiCategory;
import com.lantanex.mobile.data.SWPoiCategory.SWPoiCategoryGroupId;
import com.lantanex.mobile.data.SWPoiData;
import com.lantanex.mobile.location.SWLocationF;

import java.util.ArrayList;
import java.util.List;

/**
 * The club's POI categories and POIs, read from the POI plist with indexed keys (CategoryGroup0,
 * PoiName0...), and the on/off filter of the categories and their groups. All start on.
 */
public class SWPoiManager {

	private final List<SWPoiCategory> categories = new ArrayList<SWPoiCategory>();
	private final List<SWPoiData> pois = new ArrayList<SWPoiData>();
	/**
	 * One flag per group, indexed by the SWPoiCategoryGroupId ordinal.
	 */
	private final boolean[] groupStatus = new boolean[SWPoiCategoryGroupId.values().length];
	/**
	 * Null until SWParkWorld assigns it, and updatePoiWithoutPin needs it set.
	 */
	SWRouteManager routeManager;

	SWPoiManager(PList plist) {
		// A missing or non-Integer count reads as null and gives no entries of that kind.
		Integer categoryNum = plist.getInteger("CategoryNum"), poiNum = plist.getInteger("PoiNum");
		// Each group name must be the exact name of an SWPoiCategoryGroupId constant, or valueOf
		// throws.
		for (int i = 0; categoryNum != null && i < categoryNum; i++)
			categories.add(new SWPoiCategory(SWPoiCategoryGroupId.valueOf(plist.getString("CategoryGroup" + i))));
		// PoiCategory is an index into the categories built above, e.g. 0 for the category read
		// from CategoryGroup0. Longitude comes before latitude, matching SWLocationF's x and y.
		for (int i = 0; poiNum != null && i < poiNum; i++)
			pois.add(new SWPoiData(plist.getString("PoiName" + i), categories.get(plist.getInteger("PoiCategory" + i)),
					new SWLocationF(plist.getFloat("PoiLon" + i), plist.getFloat("PoiLat" + i))));
		// SWPoiCategory starts with its status false, so this call is what switches every category
		// on.
		setAllCategoryGroupsStatus(true, true);
	}

	public List<SWPoiData> getPoiList() {
		return pois;
	}

	public void setAllCategoryGroupsStatus(boolean status, boolean withCategories) {
		for (int i = 0; i < groupStatus.length; i++)
			setCategoryGroupStatusByIdx(i, status, withCategories);
	}

	public void setAllCatStatus(boolean status) {
		for (SWPoiCategory category : categories)
			category.setStatus(status);
	}

	/**
	 * With withCategories false only the group flag changes. groupIdx must be below the enum's
	 * count.
	 */
	public void setCategoryGroupStatusByIdx(int groupIdx, boolean status, boolean withCategories) {
		groupStatus[groupIdx] = status;
		for (SWPoiCategory category : categories)
			if (withCategories && category.getGroupId().ordinal() == groupIdx)
				category.setStatus(status);
	}

	/**
	 * The POIs whose category is on.
	 */
	public List<SWPoiData> activePoiList() {
		List<SWPoiData> active = new ArrayList<SWPoiData>();
		for (SWPoiData poi : pois)
			if (poi.getCategory().getStatus())
				active.add(poi);
		return active;
	}

	/**
	 * Gives each POI its distance from the route manager.
	 */
	public void updatePoiWithoutPin() {
		// Every POI is overwritten, so a POI with no built distance gets Integer.MAX_VALUE.
		for (SWPoiData poi : pois)
			poi.setDistance(routeManager.getDistance(poi));
	}
}
