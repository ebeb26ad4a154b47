/*
 * Carries one page of activity search results. It has header values, two result lists, sets of
 * activity types and features, and paging values (page, items per page, total items) kept as
 * strings. Nothing here works out paging; each value is set and read as given.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;
import java.util.Set;

public class ActivitiesSearchResponseBean extends AbstractResponseBean {
	private String environment;
	private String errorCode;
	private String errorMsg;
	private String processTime;
	private String serverId;
	/**
	 * This list holds ActivitiesContentBean, unlike the confirm response's field of the same name,
	 * which holds ActivitiesBean.
	 */
	private List<ActivitiesContentBean> activitiesContentResp;
	/**
	 * A second result list of ActivitiesBean alongside activitiesContentResp; the bean does not
	 * tie the two lists together or require equal sizes.
	 */
	private List<ActivitiesBean> activitiesList;
	/**
	 * A Set, so each activity type appears once however many results share it.
	 */
	private Set<String> activityTypeSet;
	/**
	 * Despite the name this is a Set, not a List, so duplicate features are dropped and order is
	 * not guaranteed.
	 */
	private Set<String> featuresList;
	/**
	 * Paging values are strings. For example, a page count from totalItems "45" and itemPerPage
	 * "20" needs both parsed, and it rounds up to 3 pages.
	 */
	private String itemPerPage;
	private String operationId;
	private String page;
	private String totalItems;

	public String getEnvironment() {
		return environment;
	}
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getProcessTime() {
		return processTime;
	}
	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public List<ActivitiesContentBean> getActivitiesContentResp() {
		return activitiesContentResp;
	}
	/**
	 * Stores the given list reference rather than a copy.
	 */
	public void setActivitiesContentResp(List<ActivitiesContentBean> activitiesContentResp) {
		this.activitiesContentResp = activitiesContentResp;
	}
	public List<ActivitiesBean> getActivitiesList() {
		return activitiesList;
	}
	public void setActivitiesList(List<ActivitiesBean> activitiesList) {
		this.activitiesList = activitiesList;
	}
	public Set<String> getActivityTypeSet() {
		return activityTypeSet;
	}
	public void setActivityTypeSet(Set<String> activityTypeSet) {
		this.activityTypeSet = activityTypeSet;
	}
	public Set<String> getFeaturesList() {
		return featuresList;
	}
	public void setFeaturesList(Set<String> featuresList) {
		this.featuresList = featuresList;
	}
	public String getItemPerPage() {
		return itemPerPage;
	}
	public void setItemPerPage(String itemPerPage) {
		this.itemPerPage = itemPerPage;
	}
	public String getOperationId() {
		return operationId;
	}
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}
	public String getPage() {
		return page;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public String getTotalItems() {
		return totalItems;
	}
	public void setTotalItems(String totalItems) {
		this.totalItems = totalItems;
	}
}
