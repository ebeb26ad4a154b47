/*
 * Carries the result of a service-quote lookup back to callers. Baggage, meal and seat options are
 * split into onward and return lists, alongside two baggage-upgrade flags, a seat row string and
 * an error list. Only errorList starts non-null; each option list stays null until its setter is
 * called, so readers must tell an unset list from an empty one. The class extends
 * AbstractResponseBean and holds plain state with no logic linking the fields.
 */
package com.ws.services.flight.bean.flydubai.servicequote;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.util.WsErrorBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped during Jackson 1.x deserialization rather than raising an
 * error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RetrieveServiceQuotesResponseBean extends AbstractResponseBean{
    
     /**
      * There are six option lists, one per service type and direction. None is initialised, so
      * each getter returns null until a setter runs.
      */
     private List<SpecialServiceOption> onwardBaggageServiceList ;
     private List<SpecialServiceOption> returnBaggageServiceList  ;
     private List<SpecialServiceOption> onwardMealServiceList;
     private List<SpecialServiceOption> returnMealServiceList ;
     private List<SpecialServiceOption> onwardSeatServiceList ;
     private List<SpecialServiceOption> returnSeatServiceList ;
     /**
      * The two upgrade flags are package-private fields, unlike the rest, and start false; the
      * explicit initialisers repeat the Java default.
      */
     boolean onwardBaggageUpgrade = false; 
     boolean returnBaggageUpgrade = false; 
     /**
      * seatRow is not included in toString, so it does not appear wherever this bean is printed.
      */
     private String seatRow;
     
     /**
      * errorList starts as an empty ArrayList so callers can add errors without a null check.
      * setErrorList replaces the reference and can set it back to null.
      */
     private List<WsErrorBean> errorList =new ArrayList<WsErrorBean>() ;

 	public List<WsErrorBean> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<WsErrorBean> errorList) {
        this.errorList = errorList;
    }

    public List<SpecialServiceOption> getOnwardBaggageServiceList() {
        return onwardBaggageServiceList;
    }

    public void setOnwardBaggageServiceList(List<SpecialServiceOption> onwardBaggageServiceList) {
        this.onwardBaggageServiceList = onwardBaggageServiceList;
    }

    public List<SpecialServiceOption> getReturnBaggageServiceList() {
        return returnBaggageServiceList;
    }

    public void setReturnBaggageServiceList(List<SpecialServiceOption> returnBaggageServiceList) {
        this.returnBaggageServiceList = returnBaggageServiceList;
    }

    public List<SpecialServiceOption> getOnwardMealServiceList() {
        return onwardMealServiceList;
    }

    public void setOnwardMealServiceList(List<SpecialServiceOption> onwardMealServiceList) {
        this.onwardMealServiceList = onwardMealServiceList;
    }

    public List<SpecialServiceOption> getReturnMealServiceList() {
        return returnMealServiceList;
    }

    public void setReturnMealServiceList(List<SpecialServiceOption> returnMealServiceList) {
        this.returnMealServiceList = returnMealServiceList;
    }

    public List<SpecialServiceOption> getOnwardSeatServiceList() {
        return onwardSeatServiceList;
    }

    public void setOnwardSeatServiceList(List<SpecialServiceOption> onwardSeatServiceList) {
        this.onwardSeatServiceList = onwardSeatServiceList;
    }

    public List<SpecialServiceOption> getReturnSeatServiceList() {
        return returnSeatServiceList;
    }

    public void setReturnSeatServiceList(List<SpecialServiceOption> returnSeatServiceList) {
        this.returnSeatServiceList = returnSeatServiceList;
    }

    public boolean isOnwardBaggageUpgrade() {
        return onwardBaggageUpgrade;
    }

    public void setOnwardBaggageUpgrade(boolean onwardBaggageUpgrade) {
        this.onwardBaggageUpgrade = onwardBaggageUpgrade;
    }

    public boolean isReturnBaggageUpgrade() {
        return returnBaggageUpgrade;
    }

    public void setReturnBaggageUpgrade(boolean returnBaggageUpgrade) {
        this.returnBaggageUpgrade = returnBaggageUpgrade;
    }

    /**
     * The output lists the six option lists and the two flags only; errorList and seatRow are left
     * out.
     */
    @Override
    public String toString() {
        return "RetrieveServiceQuotesResponseBean [onwardBaggageServiceList=" + onwardBaggageServiceList + ", returnBaggageServiceList=" + returnBaggageServiceList + ", onwardMealServiceList=" + onwardMealServiceList + ", returnMealServiceList=" + returnMealServiceList + ", onwardSeatServiceList=" + onwardSeatServiceList + ", returnSeatServiceList=" + returnSeatServiceList + ", onwardBaggageUpgrade=" + onwardBaggageUpgrade + ", returnBaggageUpgrade=" + returnBaggageUpgrade + "]";
    }

	public String getSeatRow() {
		return seatRow;
	}

	public void setSeatRow(String seatRow) {
		this.seatRow = seatRow;
	}


    
}
