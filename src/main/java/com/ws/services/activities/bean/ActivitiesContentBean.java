/*
 * Holds the descriptive content of one activity: codes and names, coordinates, starting points,
 * images, feature and segmentation groups, notes, included and excluded text, and one set of
 * route-point values. Four of its lists are reachable under two property names each; for example
 * getLocation and getStartingPointsList both read the single location field, so either setter
 * replaces what the other stored. Every value is kept exactly as set, with no checks, and the
 * class is Serializable with a fixed version id.
 */
package com.ws.services.activities.bean;

import java.io.Serializable;
import java.util.List;

public class ActivitiesContentBean implements Serializable{

	private static final long serialVersionUID = 1L;

	private String contentId;
	private String activityFactsheetType;
	private String activityCode;
	private String activityName;
	private String modalityCode;
	/**
	 * Coordinates are strings, not numbers, and are never parsed or range-checked here.
	 */
	private String latitude;
	private String longitude;
	/**
	 * Each of these four list fields backs two getter and setter pairs; see the alias accessors
	 * below.
	 */
	private List<StartingPointsBean>  location;
	private List<ActivitiesImagesBean>   media;
	private List<FeatureGroupsBean> featureGroups;
	private List<SegmentationGroupsBean>  segmentationGroups;
	/**
	 * One date range covers the whole notesDescription list, so per-note dates cannot be held.
	 */
	private String notesDateFrom;
	private String notesDateTo;
	private List<String>  notesDescription;
	private String description;
	private String excluded;
	private String included;
	private String detailedInfo;
	/**
	 * Each route-point value is a single string, so this bean holds one point's order, stop,
	 * description, type and coordinates, not a list of points.
	 */
	private String routesPointOrder;
	private String routesPointStop;
	private String routesPointDescription;
	private String routesPointType;
	private String routesPointLatitude;
	private String routesPointLongitude;
	private String routesAddress;
	private String routeDescription;
	
	
	/**
	 * Alias of getLocation returning the same list, so a tool that reads bean properties by getter
	 * name sees both startingPointsList and location, with identical contents.
	 */
	public List<StartingPointsBean> getStartingPointsList() {
		return location;
	}

	/**
	 * Writes the same field as setLocation, so the later call wins: setLocation(a) then
	 * setStartingPointsList(b) leaves getLocation() returning b.
	 */
	public void setStartingPointsList(List<StartingPointsBean> location) {
		this.location = location;
	}

	/**
	 * Alias of getMedia, backed by the same media field.
	 */
	public List<ActivitiesImagesBean> getActivitiesImagesList() {
		return media;
	}

	/**
	 * Shares the media field with setMedia; whichever setter runs last decides the value.
	 */
	public void setActivitiesImagesList(List<ActivitiesImagesBean> media) {
		this.media = media;
	}

	/**
	 * Alias of getFeatureGroups over the same field.
	 */
	public List<FeatureGroupsBean> getFeatureGroupsList() {
		return featureGroups;
	}

	public void setFeatureGroupsList(List<FeatureGroupsBean> featureGroups) {
		this.featureGroups = featureGroups;
	}

	/**
	 * Alias of getSegmentationGroups over the same field.
	 */
	public List<SegmentationGroupsBean> getSegmentationGroupsList() {
		return segmentationGroups;
	}

	public void setSegmentationGroupsList(List<SegmentationGroupsBean> segmentationGroups) {
		this.segmentationGroups = segmentationGroups;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getDetailedInfo() {
		return detailedInfo;
	}

	public void setDetailedInfo(String detailedInfo) {
		this.detailedInfo = detailedInfo;
	}

	public String getModalityCode() {
		return modalityCode;
	}

	public void setModalityCode(String modalityCode) {
		this.modalityCode = modalityCode;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getActivityFactsheetType() {
		return activityFactsheetType;
	}

	public void setActivityFactsheetType(String activityFactsheetType) {
		this.activityFactsheetType = activityFactsheetType;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getExcluded() {
		return excluded;
	}

	public void setExcluded(String excluded) {
		this.excluded = excluded;
	}

	public String getIncluded() {
		return included;
	}

	public void setIncluded(String included) {
		this.included = included;
	}

	/**
	 * Named after the field itself; any list set here is also returned by getStartingPointsList.
	 */
	public List<StartingPointsBean> getLocation() {
		return location;
	}

	public void setLocation(List<StartingPointsBean> location) {
		this.location = location;
	}

	public List<ActivitiesImagesBean> getMedia() {
		return media;
	}

	public void setMedia(List<ActivitiesImagesBean> media) {
		this.media = media;
	}

	public List<FeatureGroupsBean> getFeatureGroups() {
		return featureGroups;
	}

	public void setFeatureGroups(List<FeatureGroupsBean> featureGroups) {
		this.featureGroups = featureGroups;
	}

	public List<SegmentationGroupsBean> getSegmentationGroups() {
		return segmentationGroups;
	}

	public void setSegmentationGroups(List<SegmentationGroupsBean> segmentationGroups) {
		this.segmentationGroups = segmentationGroups;
	}

	public String getNotesDateFrom() {
		return notesDateFrom;
	}

	public void setNotesDateFrom(String notesDateFrom) {
		this.notesDateFrom = notesDateFrom;
	}

	public String getNotesDateTo() {
		return notesDateTo;
	}

	public void setNotesDateTo(String notesDateTo) {
		this.notesDateTo = notesDateTo;
	}

	public List<String> getNotesDescription() {
		return notesDescription;
	}

	public void setNotesDescription(List<String> notesDescription) {
		this.notesDescription = notesDescription;
	}

	
	

	/**
	 * Order is kept as text, so ordering points by it as strings puts "10" before "2"; parse it to
	 * sort numerically.
	 */
	public String getRoutesPointOrder() {
		return routesPointOrder;
	}

	public void setRoutesPointOrder(String routesPointOrder) {
		this.routesPointOrder = routesPointOrder;
	}

	public String getRoutesPointStop() {
		return routesPointStop;
	}

	public void setRoutesPointStop(String routesPointStop) {
		this.routesPointStop = routesPointStop;
	}

	public String getRoutesPointDescription() {
		return routesPointDescription;
	}

	public void setRoutesPointDescription(String routesPointDescription) {
		this.routesPointDescription = routesPointDescription;
	}

	public String getRoutesPointType() {
		return routesPointType;
	}

	public void setRoutesPointType(String routesPointType) {
		this.routesPointType = routesPointType;
	}

	public String getRoutesPointLatitude() {
		return routesPointLatitude;
	}

	public void setRoutesPointLatitude(String routesPointLatitude) {
		this.routesPointLatitude = routesPointLatitude;
	}

	public String getRoutesPointLongitude() {
		return routesPointLongitude;
	}

	public void setRoutesPointLongitude(String routesPointLongitude) {
		this.routesPointLongitude = routesPointLongitude;
	}

	public String getRoutesAddress() {
		return routesAddress;
	}

	public void setRoutesAddress(String routesAddress) {
		this.routesAddress = routesAddress;
	}

	public String getRouteDescription() {
		return routeDescription;
	}

	public void setRouteDescription(String routeDescription) {
		this.routeDescription = routeDescription;
	}



	
	
	
	
	
}
