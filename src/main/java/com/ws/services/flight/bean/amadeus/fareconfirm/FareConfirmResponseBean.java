package com.ws.services.flight.bean.amadeus.fareconfirm;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.UpgradeFlightBookingRequestBean;
import com.ws.services.util.WsErrorBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The Class FareConfirmResponseBean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FareConfirmResponseBean extends AbstractResponseBean {
	
	/** flightBookingRequestBean. */
	private FlightBookingRequestBean flightBookingRequestBean;
	
	/** Error Message *. */
	private String errorMessage;
	
	/** Error Code *. */
	private String errorCode;
	
	/** Fare Status *. */
	private String fareStatus;
	
	/** Current Price * . */
	private double currentPrice;
	
	/** Old Price . */
	private double oldPrice;
	
	/** Price difference. */
	private double priceDiffernce;
	
	/** Price difference for the upgraded fare. */
	private double priceDiffernceUpgrade;

	/** Whether an upgrade fare is available. */
	private boolean upgradeFareAvl = false;
	
	/** Boolean for determining ticketing pcc has changed. */
	private boolean ticketingPCCChanged = false;	
	
	/** upgradeFlightBookingRequestBean. */
	private UpgradeFlightBookingRequestBean upgradeFlightBookingRequestBean;
	
	/** List For Error Handling. */
	private List<WsErrorBean> errorList = new ArrayList<WsErrorBean>();

	/** Whether RBD booking is allowed. */
	private boolean rbdBookingAllowed = true;
	
	/** Whether ticketing uses the search PCC. */
	private boolean ticketUsingSearchPCC = false;
	
	/** TicketingPCC . */
	private String ticketingPCCId;

	public String getTicketingPCCId() {
		return ticketingPCCId;
	}
	public void setTicketingPCCId(String ticketingPCCId) {
		this.ticketingPCCId = ticketingPCCId;
	}
	/**
	 * @return the ticketUsingSearchPCC
	 */
	public boolean isTicketUsingSearchPCC() {
		return ticketUsingSearchPCC;
	}
	/**
	 * @param ticketUsingSearchPCC the ticketUsingSearchPCC to set
	 */
	public void setTicketUsingSearchPCC(boolean ticketUsingSearchPCC) {
		this.ticketUsingSearchPCC = ticketUsingSearchPCC;
	}
	/**
	 * @return the ticketingPCCChanged
	 */
	public boolean isTicketingPCCChanged() {
		return ticketingPCCChanged;
	}
	/**
	 * @param ticketingPCCChanged the ticketingPCCChanged to set
	 */
	public void setTicketingPCCChanged(boolean ticketingPCCChanged) {
		this.ticketingPCCChanged = ticketingPCCChanged;
	}
	/**
	 * @return the rbdBookingAllowed
	 */
	public boolean isRbdBookingAllowed() {
		return rbdBookingAllowed;
	}
	/**
	 * @param rbdBookingAllowed the rbdBookingAllowed to set
	 */
	public void setRbdBookingAllowed(boolean rbdBookingAllowed) {
		this.rbdBookingAllowed = rbdBookingAllowed;
	}
	/**
	 * @return the errorList
	 */
	public List<WsErrorBean> getErrorList() {
		return errorList;
	}
	/**
	 * @param errorList the errorList to set
	 */
	public void setErrorList(List<WsErrorBean> errorList) {
		this.errorList = errorList;
	}
	
	
	/**
	 * @return the flightBookingRequestBean
	 */
	public FlightBookingRequestBean getFlightBookingRequestBean() {
		return flightBookingRequestBean;
	}
	/**
	 * @param flightBookingRequestBean the flightBookingRequestBean to set
	 */
	public void setFlightBookingRequestBean(
			FlightBookingRequestBean flightBookingRequestBean) {
		this.flightBookingRequestBean = flightBookingRequestBean;
	}
	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	/**
	 * @return the currentPrice
	 */
	public double getCurrentPrice() {
		return currentPrice;
	}
	/**
	 * @param currentPrice the currentPrice to set
	 */
	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}
	/**
	 * @return the fareStatus
	 */
	public String getFareStatus() {
		return fareStatus;
	}
	/**
	 * @param fareStatus the fareStatus to set
	 */
	public void setFareStatus(String fareStatus) {
		this.fareStatus = fareStatus;
	}
	
	
	/**
	 * @return the oldPrice
	 */
	public double getOldPrice() {
		return oldPrice;
	}
	/**
	 * @param oldPrice the oldPrice to set
	 */
	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}
	/**
	 * @return the priceDiffernce
	 */
	public double getPriceDiffernce() {
		return priceDiffernce;
	}
	/**
	 * @param priceDiffernce the priceDiffernce to set
	 */
	public void setPriceDiffernce(double priceDiffernce) {
		this.priceDiffernce = priceDiffernce;
	}
	/**
	 * @return the upgradeFlightBookingRequestBean
	 */
	public UpgradeFlightBookingRequestBean getUpgradeFlightBookingRequestBean() {
		return upgradeFlightBookingRequestBean;
	}
	/**
	 * @param upgradeFlightBookingRequestBean the upgradeFlightBookingRequestBean to set
	 */
	public void setUpgradeFlightBookingRequestBean(
			UpgradeFlightBookingRequestBean upgradeFlightBookingRequestBean) {
		this.upgradeFlightBookingRequestBean = upgradeFlightBookingRequestBean;
	}
	/**
	 * @return the priceDiffernceUpgrade
	 */
	public double getPriceDiffernceUpgrade() {
		return priceDiffernceUpgrade;
	}
	/**
	 * @param priceDiffernceUpgrade the priceDiffernceUpgrade to set
	 */
	public void setPriceDiffernceUpgrade(double priceDiffernceUpgrade) {
		this.priceDiffernceUpgrade = priceDiffernceUpgrade;
	}
	/**
	 * @return the upgradeFareAvl
	 */
	public boolean isUpgradeFareAvl() {
		return upgradeFareAvl;
	}
	/**
	 * @param upgradeFareAvl the upgradeFareAvl to set
	 */
	public void setUpgradeFareAvl(boolean upgradeFareAvl) {
		this.upgradeFareAvl = upgradeFareAvl;
	}
	@Override
	public String toString() {
		return "FareConfirmResponseBean [flightBookingRequestBean="
				+ flightBookingRequestBean + ", errorMessage=" + errorMessage
				+ ", errorCode=" + errorCode + ", fareStatus=" + fareStatus
				+ ", currentPrice=" + currentPrice + ", oldPrice=" + oldPrice
				+ ", priceDiffernce=" + priceDiffernce
				+ ", priceDiffernceUpgrade=" + priceDiffernceUpgrade
				+ ", upgradeFareAvl=" + upgradeFareAvl
				+ ", ticketingPCCChanged=" + ticketingPCCChanged
				+ ", upgradeFlightBookingRequestBean="
				+ upgradeFlightBookingRequestBean + ", errorList=" + errorList
				+ ", rbdBookingAllowed=" + rbdBookingAllowed
				+ ", ticketUsingSearchPCC=" + ticketUsingSearchPCC
				+ ", ticketingPCCId=" + ticketingPCCId + "]";
	}
	
	
}
