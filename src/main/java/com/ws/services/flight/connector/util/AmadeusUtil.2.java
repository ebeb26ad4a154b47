package com.ws.services.flight.connector.util;

import com.ws.payment.bsp.bean.BspCommissionModel;
import com.ws.payment.bsp.bean.BspFareBasisModel;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.Date;
import java.util.List;

public class AmadeusUtil {

    /**
     * Inclusive at both ends, to the millisecond; a null date is caught and yields false.
     */
    public boolean compareDateValidity(Date fromDate, Date toDate, Date dateTocheck) {
        boolean isDateValid = false;

        try {
            if (dateTocheck.after(fromDate) && dateTocheck.before(toDate)) {
                isDateValid = true;
            } else if (dateTocheck.equals(fromDate)) {
                isDateValid = true;
            } else if (dateTocheck.equals(toDate)) {
                isDateValid = true;
            }
        } catch (Exception e) {
            CallLog.error(5, "Exception AmadeusUtil compareDateValidity while comparing dates :: error cause = " + e);
            CallLog.printStackTrace(5, e);
        }

        return isDateValid;

    }

    /**
     * False only when the option is on and the model excludes multiple carriers; a null model is
     * caught and leaves true.
     */
    public boolean isMultipleCarrierAllowed(boolean isMultiCarrierOption, BspCommissionModel bSPModel) {
        boolean isMultipleCarrierAllowed = true;
        try {
            if (isMultiCarrierOption) {
                //Have Multiple Carrier Option scenari...Check if Multiple is allowed here...
                if (bSPModel.isExcludeMulCarr()) {
                    isMultipleCarrierAllowed = false;
                }
            }
        } catch (Exception e) {
            CallLog.info(5, "AmadeusUtil isMultipleCarrierExcluded Error Cause : " + e);
            CallLog.printStackTrace(5, e);
        }
        return isMultipleCarrierAllowed;
    }

    public boolean isAllFareBasisCodeFound(List<FlightLegs> flightLegsList, BspCommissionModel bSPModel, String fbBookingRef) {
        boolean isAllFareBasisCodeFound = false;
        try {
            // A null or empty fare list means no restriction, so every code counts as found.
            if (bSPModel.getBspFareList() != null && bSPModel.getBspFareList().size() > 0) {
                for (FlightLegs eachLeg : flightLegsList) {
                    CallLog.info(5, "AmadeusUtil For Booking Reference = " + fbBookingRef + " || FB Code = " + eachLeg.getFareBasisCode().trim());
                    // Reset for each leg so every leg needs its own match, trimmed and
                    // case-insensitive.
                    isAllFareBasisCodeFound = false;
                    for (BspFareBasisModel eachFareBasisModel : bSPModel.getBspFareList()) {
                        if (eachFareBasisModel.getFareBasisCode().trim().equalsIgnoreCase(eachLeg.getFareBasisCode().trim())) {
                            isAllFareBasisCodeFound = true;
                        }
                    }
                    // The first unmatched leg ends the search with false; an empty leg list also
                    // gives false.
                    if (!isAllFareBasisCodeFound) {
                        break;
                    }
                }
            } else {
                isAllFareBasisCodeFound = true;
            }
            CallLog.info(5, "AmadeusUtil Final For Booking Reference = " + fbBookingRef + " || isAllFareBasisCodeFound = " + isAllFareBasisCodeFound);
        } catch (Exception e) {
            CallLog.info(5, "AmadeusUtil isAllFareBasisCodeFound Error Cause : " + e);
            CallLog.printStackTrace(5, e);
        }
        return isAllFareBasisCodeFound;
    }
}
