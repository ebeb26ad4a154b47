/*
 * Runs one activities request for one supplier on its own thread. run delegates to processRequest,
 * which asks ActivitiesConnectorFactory for a connector built from the supplier config and the
 * request and response beans. It then compares the request's service name against the
 * ProductEnum.Activities values and calls the single matching ActivitiesService method. Any
 * exception is logged at level 30 and not rethrown, so the caller gets no failure signal from the
 * thread itself.
 */
package com.ws.services.activities.base;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.activities.factory.ActivitiesConnectorFactory;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

public class ActivitiesThread implements Runnable {

    /**
     * Log prefix, combined with the supplier name in processRequest.
     */
    public String className = "[HotelThread]";  
	
	/**
	 * The three fields are set only by the constructor and passed unchanged to the factory.
	 */
	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;
	
	public ActivitiesThread(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean,
			AbstractResponseBean abstractResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean = abstractRequestBean;
		this.abstractResponseBean = abstractResponseBean;
	}

	@Override
	public void run() {
		// processRequest catches its own exceptions, so this catch mainly sees failures from
		// building logStr, such as a null supplierConfigModal.
		try {
			processRequest();
		} catch (Exception e) {
		      CallLog.error(30,new StringBuilder("Exception occurs inside run method :: error cause = ").append(e).toString());
		      CallLog.printStackTrace(30,e);
		}
	}

	public void processRequest() {

	    // Built before the try block, so a null supplierConfigModal throws out of processRequest
	    // to the handler in run.
	    String logStr = new StringBuilder(String.valueOf(this.className)).append("[processRequest]SP[").append(this.supplierConfigModal.getSupplierName()).append("]").toString();
	    
		try {
		    CallLog.info(30,new StringBuilder(String.valueOf(logStr)).append(" Inside Thread Method ").toString());
	            
			// With no request bean nothing is done and nothing is logged beyond the entry line.
			if (this.abstractRequestBean != null) {
				ActivitiesService activitiesConnectorObj = ActivitiesConnectorFactory.getActivitiesConnectorObj(this.supplierConfigModal,
						this.abstractRequestBean, this.abstractResponseBean);
				
				 // The connector class is logged, or null when the factory found no connector for
				 // this supplier.
				 CallLog.info(30,new StringBuilder(String.valueOf(logStr)).append(" Activities Connector Obj Created : ").append(activitiesConnectorObj == null ? null : activitiesConnectorObj.getClass()).toString());
				 CallLog.info(30,new StringBuilder(String.valueOf(logStr)).append(" Activities Connector for service :").append(this.abstractRequestBean.getServiceName()).toString());
				
				// A null connector ends the request silently after the log lines above.
				if (activitiesConnectorObj != null) {
					
					// Checks are tried in order and the first equal name wins; a name matching no
					// value falls through with no call and no log. A null service name throws
					// NullPointerException here, caught and logged below. The search value maps to
					// getActivityDetailSimple, not to a method named after search.
					if (abstractRequestBean.getServiceName().equals(ProductEnum.Activities.search.toString())){

						activitiesConnectorObj.getActivityDetailSimple();
						
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.countries.toString())){

						activitiesConnectorObj.getActivityCountries();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.hotels.toString())){

						activitiesConnectorObj.getActivityHotels();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.searchMulti.toString())){

						activitiesConnectorObj.getActivityDetailMulti();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.segmentation.toString())){

						activitiesConnectorObj.getActivitySegmentationList();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.languages.toString())){

						activitiesConnectorObj.getActivityLanguages();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.currency.toString())){

						activitiesConnectorObj.getActivityCurrencies();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.destination.toString())){

						activitiesConnectorObj.getActivityDestinations();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.searchActivities.toString())){

						// searchActivities, unlike search, goes to getActivitySearchResult.
						activitiesConnectorObj.getActivitySearchResult();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.activityDetail.toString())){

						activitiesConnectorObj.getActivityDetails();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.activityPickups.toString())){

						activitiesConnectorObj.getActivityPickups();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.bookingConfirm.toString())){

						activitiesConnectorObj.getActivityBookingConfirm();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.bookingPreConfirm.toString())){

						activitiesConnectorObj.getActivityBookingPreConfirm();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.bookingReConfirm.toString())){

						activitiesConnectorObj.getActivityBookingReConfirm();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.bookingDetail.toString())){

						activitiesConnectorObj.getActivityBookingDetails();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.cancellation.toString())){

						activitiesConnectorObj.getActivityBookingCancellation();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.modifyBooking.toString())){

						activitiesConnectorObj.getBookingModifyActivities();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.addBooking.toString())){

						activitiesConnectorObj.getBookingAddActivities();

					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.Activities.removeBooking.toString())){

						activitiesConnectorObj.getBookingRemoveActivities();

					}
				}
			}

		} catch (Exception e) {
		       // Errors from the factory or the chosen connector method all land here, logged with
		       // the same message.
		       CallLog.error(30,new StringBuilder(String.valueOf(logStr)).append("Error while initializing Activities connector object :: error cause = ").append(e).toString());
		       CallLog.printStackTrace(30,e);
		}

	}
	
	
}
