package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {

	/**
	 * Reads a ticket display TST response and gathers the TST references whose
	 * segment references match the segments of the onward flight option.
	 */
	@SuppressWarnings("unchecked")
	public List<String> parseAndPrepareListOfToDeleteTST(String amadeusTicketDisplayTSTResponseXml, FlightBookingRequestBean importRequestBean) {
		String logStr = "[AmadeusWSUtil]parseAndPrepareListOfToDeleteTST>>";
		// Parsing happens before the try block, so a parse failure propagates to the caller.
		Document amadeusDisplayTSTRespDocument = ParamMappingUtil.parseXML(amadeusTicketDisplayTSTResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusDisplayTSTRespDocument);
		List<String> tstList = new ArrayList<String>();
		try {
			Pointer tstPointer = null;
			Element tstEle = null;
			List<Element> segmentInfoList = null;
			List<Element> fareComponentDetailsList = null;

			List<OptionSegmentBean> optionSegmentBeanList = importRequestBean.getOnwardFlightOption().getOptionSegmentBean();
			// A set, so legs sharing a segment code count once; membership is compared with the
			// trimmed refNumber text, so codes must match exactly.
			Set<String> uniqueSegmentTattoList = new HashSet<String>();
			List<FlightLegs> legList = null;
			for (OptionSegmentBean eachSegment : optionSegmentBeanList) {
				legList = eachSegment.getFlightlegs();
				CallLog.info(5, logStr + "size of legList = " + legList.size());
				if (legList.size() > 0) {
					for (FlightLegs eachLeg : legList) {
						uniqueSegmentTattoList.add(eachLeg.getSegmentCode());
					}
				}
			}

			CallLog.info(5, logStr + "uniqueSegmentTattoList " + uniqueSegmentTattoList);
			Iterator tstItr = xpRoot.iteratePointers("Envelope/Body/Ticket_DisplayTSTReply/fareList");
			int count = 0;
			boolean isTSTFound = false;
			while (tstItr.hasNext()) {
				// Reset per fareList so one TST's match never carries over to the next; any single
				// matching segment is enough to select it.
				isTSTFound = false;
				tstPointer = (Pointer) tstItr.next();
				tstEle = (Element) tstPointer.getNode();
				segmentInfoList = tstEle.getChildren("segmentInformation");
				CallLog.info(5, logStr + "segmentInfoList size - " + segmentInfoList.size());
				// Fare component details are read only from the first fareList; the list is logged
				// and not used further.
				if (count == 0) {
					fareComponentDetailsList = tstEle.getChildren("fareComponentDetailsGroup");
					CallLog.info(5, logStr + "fareComponentDetailsList size - " + fareComponentDetailsList.size());
				}

				if (segmentInfoList != null && segmentInfoList.size() > 0) {
					for (Element segmentEle : segmentInfoList) {
						if (segmentEle.getChild("segmentReference") != null) {
							// Only references qualified "S" are compared against the segment
							// codes; a segmentReference lacking refDetails or refQualifier throws
							// here, which ends the whole scan and returns only the TSTs gathered
							// so far.
							if (segmentEle.getChild("segmentReference").getChild("refDetails").getChildText("refQualifier").equals("S")) {
								String refNo = segmentEle.getChild("segmentReference").getChild("refDetails").getChildText("refNumber").trim();
								CallLog.info(5, logStr + "refNo - " + refNo);
								if (uniqueSegmentTattoList.contains(refNo)) {
									isTSTFound = true;
								}
							}
						}
					}
				}
				CallLog.info(5, logStr + "isTSTFound - " + isTSTFound);

				if (isTSTFound) {
					// A matched fareList is added only when its fareReference type is TST,
					// compared ignoring case; the uniqueReference text is what gets collected, so
					// a duplicate reference appears twice.
					if (tstEle.getChild("fareReference").getChildText("referenceType").equalsIgnoreCase("TST")) {
						tstList.add(tstEle.getChild("fareReference").getChildText("uniqueReference"));
					}
				}
				count++;
			}
		} catch (Exception ex) {
			CallLog.error(5, logStr + "Exception inside parseAndPrepareListOfToDeleteTST -" + ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
		CallLog.info(5, logStr + "finally tstList = " + tstList);
		return tstList;
	}
}
