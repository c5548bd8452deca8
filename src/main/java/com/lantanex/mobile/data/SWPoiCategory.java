/*
 * A POI category: a group fixed at construction and an on/off status that starts false, which
 * SWPoiManager sets and its activePoiList reads.
 */
package com.lantanex.mobile.data;

public class SWPoiCategory {

	public enum SWPoiCategoryGroupId {
		SW_CAT_GROUP_SHOWS, SW_CAT_GROUP_DINING, SW_CAT_GROUP_SERVICES
	}

	private final SWPoiCategoryGroupId groupId;
	private boolean status;

	public SWPoiCategory(SWPoiCategoryGroupId groupId) {
		this.groupId = groupId;
	}

	public SWPoiCategoryGroupId getGroupId() {
		return groupId;
	}

	public boolean getStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
