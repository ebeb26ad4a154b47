package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.List;

public class FlightUtil implements ServiceInterface {

    String className = "[FlightUtil]";
    /**
     * A single response bean is held per instance and written by both methods. Results from one
     * call stay visible to the next call on the same object.
     */
    ServiceResponseBean serviceResponseBean = new ServiceResponseBean();


    /**
     * This method resolves the supplier config whose PCC issued the PNR's ticket, then asks that
     * supplier's connector to sync the retrieved PNR into serviceResponseBean. A missing provider
     * list or an unmatched PCC marks the response Failed.
     */
    public void syncPNRRetrieveResponse(ServiceRequestBean requestBean) {
        String logStr = className + "[syncPNRRetrieveResponse]";
        CallLog.info(0, "Inside syncPNRRetrieveResponse Case");
        AbstractResponseBean syncPNRResponseBean = new ImportPNRResponseBean();
        ImportPNRServiceRequestBean syncPNRRequestBean = (ImportPNRServiceRequestBean) requestBean.getRequestBean();
        // The currency is copied onto the request bean before the connector is built, so the
        // connector sees the configured currency.
        syncPNRRequestBean.setCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
        List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
        String serviceVendor = syncPNRRequestBean.getServiceProvider();
        // Any exception thrown inside this block, for example from a null vendor or a null ticket
        // PCC id, ends as a Failed response with the provider-list message.
        try {
            if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
                boolean isTicketingPCCFound = false;
                SupplierConfigModal ticketingConfig = null;
                CallLog.info(0, logStr + " importPNRRequestBean serviceProviderList Size==>" + serviceProviderList.size() + " Booking Ref Id " + syncPNRRequestBean.getFbBookingRefId() + " || Ticket PCC Id = " + syncPNRRequestBean.getTicketPccId());
                // No break follows a match, so when several configs for the same vendor qualify,
                // the last one in list order becomes ticketingConfig.
                for (SupplierConfigModal eachConfig : serviceProviderList) {
                    CallLog.info(0, logStr + "------------>" + eachConfig.getSupplierName() + serviceVendor);
                    // The vendor match ignores case. The substring tests below compare the
                    // config's own name with the exact case it has in the config.
                    if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
                        // The supplier name is tested as a substring of this literal, so a config
                        // named "Amadeus", "Galileo" or "Amadeus_Galileo" all take the
                        // PCC-matching path. Any other name that happens to be a substring also
                        // matches.
                        if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {
                            CallLog.info(0, logStr + "eachConfig.getPccType():" + eachConfig.getPccType());
                            // A SEARCH-type PCC counts as the ticketing PCC when its id equals the
                            // ticket PCC id from the request. The id is compared as text through
                            // String.valueOf, so "123" and "0123" do not match.
                            if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")
                                    && syncPNRRequestBean.getTicketPccId().equals(String.valueOf(eachConfig.getPccId()))) {
                                CallLog.info(5, logStr + "Amadeus syncPNRRetrieveResponse issues ticket with search PCC For Booking Ref = " + syncPNRRequestBean.getFbBookingRefId());
                                isTicketingPCCFound = true;
                                ticketingConfig = eachConfig;
                            } else if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")
                                    && syncPNRRequestBean.getTicketPccId().equals(String.valueOf(eachConfig.getPccId()))) {
                                CallLog.info(5, logStr + "Amadeus syncPNRRetrieveResponse issued ticket with ticketing PCC For Booking Ref = " + syncPNRRequestBean.getFbBookingRefId());
                                isTicketingPCCFound = true;
                                ticketingConfig = eachConfig;
                            }
                        }
                        // Indigo, Spice, AirArbia and FlyDubai need no PCC match. Any config whose
                        // name matches the vendor is accepted as-is.
                        if ("Indigo".contains(eachConfig.getSupplierName())) {
                            isTicketingPCCFound = true;
                            ticketingConfig = eachConfig;
                        }
                        if ("Spice".contains(eachConfig.getSupplierName())) {
                            isTicketingPCCFound = true;
                            ticketingConfig = eachConfig;
                        }
                        if ("AirArbia".contains(eachConfig.getSupplierName())) {
                            isTicketingPCCFound = true;
                            ticketingConfig = eachConfig;
                        }
                        if ("FlyDubai".contains(eachConfig.getSupplierName())) {
                            isTicketingPCCFound = true;
                            ticketingConfig = eachConfig;
                        }
                    }
                }
                CallLog.info(5, logStr + "syncPNRRetrieveResponse isTicketingPCCFound = " + isTicketingPCCFound + " || booking reference = " + syncPNRRequestBean.getFbBookingRefId());
                // Both the flag and the config are checked. A SupplierConfigModal is always
                // assigned together with the flag, so either condition alone would give the same
                // result here.
                if (isTicketingPCCFound && ticketingConfig != null) {
                    FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig,syncPNRRequestBean, syncPNRResponseBean);
                    CallLog.info(0, logStr + " Flight Connector Obj Created to Sync Retrieve PNR : " + flightConnectorObj.getClass() + " for service :" + requestBean.getServiceName());
                    // The connector is only invoked when the request's service name is syncPNR.
                    // For any other name nothing is written to serviceResponseBean, and it keeps
                    // whatever state it had.
                    if (flightConnectorObj != null && requestBean.getServiceName().equals(ProductEnum.Flight.syncPNR.toString())) {
                        flightConnectorObj.getSyncPNRRetrieveResult(serviceResponseBean);
                    }
                } else {
                    serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
                    serviceResponseBean.setErrorMsg("Ticketing PCC not found for the PNR from which it has been generated, please update ticketing PCC and try again..!!");
                }
            } else {
                serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
                serviceResponseBean.setErrorMsg("Problem In Getting Sync PNR Service Provider List For Flight Module");
            }
        } catch (Exception e) {
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
            serviceResponseBean.setErrorMsg("Problem In Getting Sync PNR Service Provider List For Flight Module");
            CallLog.error(0, logStr + "Excetion :" + e.getMessage());
            CallLog.printStackTrace(0, e);
        }
    }

    /**
     * This method mirrors the sync path, but for releasing a held PNR. For a TICKETING PCC whose
     * own id does not match, it also searches the supplier's organization-level ticketing PCCs.
     */
    public void releaseHoldPNR(ServiceRequestBean requestBean) {
        String logStr = className + "[releaseHoldPNR]";
        CallLog.info(0, "Inside releaseHoldPNR Case");
        AbstractResponseBean releasePNRResponseBean = new ImportPNRResponseBean();
        ImportPNRServiceRequestBean releasePNRRequestBean = (ImportPNRServiceRequestBean) requestBean.getRequestBean();
        releasePNRRequestBean.setCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
        List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
        String serviceVendor = releasePNRRequestBean.getServiceProvider();
        try {
            boolean isTicketingPCCFound = false;
            SupplierConfigModal ticketingConfig = null;
            if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
                CallLog.info(0, logStr + "releaseHoldPNR importPNRRequestBean serviceProviderList Size==>" + serviceProviderList.size() + " Booking Ref Id " + releasePNRRequestBean.getFbBookingRefId() + " || Ticket PCC Id = " + releasePNRRequestBean.getTicketPccId());
                for (SupplierConfigModal eachConfig : serviceProviderList) {
                    CallLog.info(0, logStr + "------------>" + eachConfig.getSupplierName() + serviceVendor);
                    if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
                        // The same substring rule on the supplier name applies here as in the sync
                        // path.
                        if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {
                            CallLog.info(0, logStr + "eachConfig.getPccType():" + eachConfig.getPccType());
                            if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")
                                    && releasePNRRequestBean.getTicketPccId().equals(String.valueOf(eachConfig.getPccId()))) {
                                CallLog.info(5, logStr + "Amadeus releaseHoldPNR issues ticket with search PCC For Booking Ref = " + releasePNRRequestBean.getFbBookingRefId());
                                isTicketingPCCFound = true;
                                ticketingConfig = eachConfig;
                            } else if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")) {
                                if (releasePNRRequestBean.getTicketPccId().equals(String.valueOf(eachConfig.getPccId()))) {
                                    CallLog.info(5, logStr + "Amadeus releaseHoldPNR issue ticket with ticketing PCC For Booking Ref = " + releasePNRRequestBean.getFbBookingRefId());
                                    isTicketingPCCFound = true;
                                    ticketingConfig = eachConfig;
                                } else {
                                    // Fall back to the organization-specific ticketing PCCs of this supplier
                                    List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
                                    if (organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
                                        CallLog.info(5, logStr + " releaseHoldPNR size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
                                        // The first organization PCC whose credential id matches,
                                        // compared as text, wins. The break only leaves this inner
                                        // loop, so a later supplier config can still overwrite the
                                        // result.
                                        for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {
                                            if (releasePNRRequestBean.getTicketPccId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))) {
                                                CallLog.info(5, logStr + "Amadeus releaseHoldPNR issue ticket with orgTicketPccModal for booking reference = " + releasePNRRequestBean.getFbBookingRefId() + " ticketing PCC = " + orgTicketPccModal.getCredentialId());
                                                // A new config is built from the organization entry
                                                // rather than modifying the supplier config, so the
                                                // shared supplier list stays unchanged. The PCC type
                                                // is taken from the parent config, which is always
                                                // TICKETING on this path.
                                                ticketingConfig = new SupplierConfigModal();
                                                ticketingConfig.setSupplierName(orgTicketPccModal.getSupplierName());
                                                ticketingConfig.setCredential(orgTicketPccModal.getCredentialModal());
                                                ticketingConfig.setPccId(orgTicketPccModal.getCredentialId());
                                                ticketingConfig.setDealCodes(orgTicketPccModal.getDealCodes());
                                                ticketingConfig.setSupplierCurrency(orgTicketPccModal.getSupplierCurrency());
                                                ticketingConfig.setCurrencyConversionRate(orgTicketPccModal.getCurrencyConversionRate());
                                                ticketingConfig.setCurrencyRateFound(orgTicketPccModal.isCurrencyRateFound());
                                                ticketingConfig.setPccType(eachConfig.getPccType());
                                                ticketingConfig.setCredentialName(orgTicketPccModal.getCredentialName());
                                                isTicketingPCCFound = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                CallLog.info(5, logStr + "releaseHoldPNR isTicketingPCCFound = " + isTicketingPCCFound + " || booking reference = " + releasePNRRequestBean.getFbBookingRefId());
                if (isTicketingPCCFound && ticketingConfig != null) {
                    FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig,releasePNRRequestBean, releasePNRResponseBean);
                    CallLog.info(0, logStr + " Flight Connector Obj Created to releaseHoldPNR Retrieve PNR : " + flightConnectorObj.getClass() + " for service :" + requestBean.getServiceName());
                    // The connector is only invoked when the service name is releasePNR. Otherwise
                    // the response is left untouched.
                    if (flightConnectorObj != null && requestBean.getServiceName().equals(ProductEnum.Flight.releasePNR.toString())) {
                        flightConnectorObj.getReleaseHoldPNRResult(serviceResponseBean);
                    }
                } else {
                    serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
                    serviceResponseBean.setErrorMsg("Ticketing PCC not found for the PNR from which it has been generated, please update ticketing PCC and try again..!!");
                }
            } else {
                serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
                serviceResponseBean.setErrorMsg("Problem In Getting releaseHoldPNR Service Provider List For Flight Module");
            }
        } catch (Exception e) {
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
            serviceResponseBean.setErrorMsg("Problem In Getting releaseHoldPNR PNR Service Provider List For Flight Module");
            CallLog.error(0, logStr + "Excetion :" + e.getMessage());
            CallLog.printStackTrace(0, e);
        }
    }
}
