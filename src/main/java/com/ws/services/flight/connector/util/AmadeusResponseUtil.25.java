package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseLabelBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {

    public void parseFullFareRuleResponseXml(Document miniFareRuleRespDocument,
                                             FlightBookingRequestBean requestBean,
                                             FareRuleResponseBean respBean) {
        String logStr = "[AmadeusWSUtil]parseFullFareRuleResponseXml";
        // XPath instance is created
        JXPathContext xpRoot = JXPathContext.newContext(miniFareRuleRespDocument);
        // PenalityListLabelBean
        List<FareRuleResponseLabelBean> penalityList = new ArrayList<FareRuleResponseLabelBean>();

        try {
            // XPATH
            String xapthTarrifInfo = "Envelope/Body/Fare_CheckRulesReply/tariffInfo";
            Pointer tarrifInroPointer = null;
            Element tariffInfoEle = null;
            List<Element> elementList = null;
            FareRuleResponseLabelBean fareRuleResponseLabelBean = null;
            StringBuffer sb = null;
            String fareRuleDesc = null;
            String fareText = null;
            Iterator respItr = xpRoot.iteratePointers(xapthTarrifInfo);
            while (respItr.hasNext()) {// tarrifInfo Loop
                tarrifInroPointer = (Pointer) respItr.next();
                tariffInfoEle = (Element) tarrifInroPointer.getNode();

                //tariffInfo check start
                if (tariffInfoEle != null) {
                    //get all fareRuleText with list
                    elementList = tariffInfoEle.getChildren("fareRuleText");

                    CallLog.info(5,
                            logStr + "value of fareRuleText List size -" + elementList.size());
                    int fareRuleCount = 0;
                    // Each tariffInfo starts a fresh description buffer and a fresh position
                    // counter.
                    sb = new StringBuffer("");

                    for (Element ruleInfoGrpEle : elementList) {

                        // A fareRuleText with informationType "CAT" opens a new label bean whose
                        // heading is its freeText. A missing freeTextQualification child throws a
                        // NullPointerException here and ends parsing of all remaining tariffInfo
                        // elements.
                        if (ruleInfoGrpEle.getChild("freeTextQualification").getChild("informationType") != null && ruleInfoGrpEle
                                .getChild("freeTextQualification").getChildText("informationType").equalsIgnoreCase("CAT")) {

                            fareRuleResponseLabelBean = new FareRuleResponseLabelBean();

                            fareRuleResponseLabelBean.setHeading(ruleInfoGrpEle.getChildText("freeText"));

                        } else {
                            // Past the first fareRuleText of a tariffInfo, only the second one
                            // (count 1) gets this header treatment; every later text goes through
                            // the NOTE/section formatting below.
                            if (fareRuleCount == 1) {

                                if (ruleInfoGrpEle.getChildText("freeText").contains("FOR") && ruleInfoGrpEle.getChildText("freeText")
                                        .contains("TYPE")) {

                                    // The fare basis code is the text between "FOR" and the first
                                    // "TYPE" after it; if "TYPE" comes before "FOR", substring
                                    // throws and the whole parse falls to the catch block.
                                    String fbcode = ruleInfoGrpEle.getChildText("freeText")
                                            .substring(ruleInfoGrpEle.getChildText("freeText").indexOf("FOR") + 3,
                                                    ruleInfoGrpEle.getChildText("freeText").indexOf("TYPE"));

                                    // The code is located again with indexOf, so if the same
                                    // characters also appear earlier in the line, the split
                                    // happens at that earlier spot.
                                    sb.append(ruleInfoGrpEle.getChildText("freeText")
                                            .substring(0, ruleInfoGrpEle.getChildText("freeText").indexOf(fbcode)) + " ");
                                    sb.append("<strong>" + fbcode.trim() + "</strong> ");

                                    sb.append(ruleInfoGrpEle.getChildText("freeText")
                                            .substring(ruleInfoGrpEle.getChildText("freeText").indexOf(fbcode) + fbcode.length()));

                                    sb.append("\n");
                                } else {
                                    sb.append(" " + ruleInfoGrpEle.getChildText("freeText").trim());
                                    sb.append("\n");
                                }

                            } else {
                                fareText = ruleInfoGrpEle.getChildText("freeText");

                                // A bare NOTE header starts on its own line, followed by an indent
                                // for the note body.
                                if (fareText.equals("  NOTE -") || fareText.equals(" NOTE-") || fareText.equals("NOTE-")) {
                                    sb.append("\n" + fareText + "\n" + "      ");
                                } else if (fareText.contains("NOTE -")) {

                                    // For "XNOTE - body" this writes "NOTE - body", a blank line,
                                    // then " body" again, so the note body shows up twice.
                                    sb.append("\n" + fareText.substring(fareText.indexOf("NOTE -")) + "\n\n" + "   ");
                                    sb.append(fareText.substring((fareText.indexOf("NOTE -")) + 6));

                                } else if (fareText.contains("NOTE - ")) {
                                    sb.append("\n" + fareText.substring(fareText.indexOf("NOTE - ")) + "\n\n" + "   ");

                                    sb.append(fareText.substring((fareText.indexOf("NOTE - ")) + 7));

                                } else if (fareText.equals("  CHANGES") || fareText.equals(" CHANGES") || fareText.equals("CHANGES")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else if (fareText.contains("WAIVERS")) {
                                    sb.append("\n" + fareText + "\n");

                                } else if (fareText.equals("  CANCELLATIONS") || fareText.equals(" CANCELLATIONS") || fareText
                                        .equals("CANCELLATIONS")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else if (fareText.equals("  CANCELLATIONS") || fareText.equals(" CANCELLATIONS") || fareText
                                        .equals("CANCELLATIONS")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else if (fareText.equals("  REFUND") || fareText.equals(" REFUND") || fareText.equals("REFUND")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else if (fareText.contains("GENERAL RULE FOLLOWS")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else {

                                    // Empty or single-space lines are dropped. Dashed separator
                                    // lines shrink to "--". Other lines are joined with a leading
                                    // space, and a line break is added only after a line ending in
                                    // ".".
                                    if (!fareText.equals("") && !fareText.equals(" ")) {
                                        if (fareText.contains("-----------------------------") || fareText
                                                .contains(" -------------")) {
                                            sb.append("--");
                                        } else {

                                            if (fareText.endsWith(".")) {
                                                sb.append(" " + fareText.trim() + "\n");
                                            } else {
                                                sb.append(" " + fareText.trim());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        fareRuleCount++;
                    }
                    fareRuleDesc = sb.toString();
                    // Only the bean from the last "CAT" text is kept, and it gets all text of this
                    // tariffInfo. With no "CAT" text yet, this throws and the catch sets ER002.
                    // With a bean left over from an earlier tariffInfo, that same bean is updated
                    // and added again.
                    fareRuleResponseLabelBean.setRuleDescription(fareRuleDesc);
                    penalityList.add(fareRuleResponseLabelBean);

                }
                //tariffInfo check end
            }

        } catch (Exception ex) {
            //error set to bean
            respBean.setErrorCode("ER002");
            respBean.setErrorMessage("Unable to get fare rules, Please try later..");
            CallLog.error(5,
                    logStr + "Exception inside parseFullFareRuleResponseXml - " + ex.getMessage());
            CallLog.printStackTrace(5, ex);
        }
        // Runs even after an exception, so the bean always gets a non-null list, which may be
        // empty or partial.
        respBean.setHeadingWiseList(penalityList);
    }

    /**
     * Collects the uniqueReference of every fareList whose referenceType is "TST", ignoring case,
     * in document order.
     */
    public List<String> parseAndPrepareTSTListToDeleteForBooknHoldCase(String amadeusTicketDisplayTSTResponseXml,
                                                                       FlightBookingRequestBean importRequestBean) {
        String logStr = "[AmadeusWSUtil]parseAndPrepareTSTListToDeleteForBooknHoldCase>>";
        Document amadeusDisplayTSTRespDocument = ParamMappingUtil.parseXML(amadeusTicketDisplayTSTResponseXml);
        // XPath instance is created
        JXPathContext xpRoot = JXPathContext.newContext(amadeusDisplayTSTRespDocument);
        List<String> tstList = new ArrayList<String>();
        try {

            // XPATH
            String tstRootEleXpth = "Envelope/Body/Ticket_DisplayTSTReply/fareList";
            Pointer tstPointer = null;
            Element tstEle = null;
            Iterator tstItr = xpRoot.iteratePointers(tstRootEleXpth);
            while (tstItr.hasNext()) {
                tstPointer = (Pointer) tstItr.next();
                tstEle = (Element) tstPointer.getNode();
                // A fareList without fareReference or referenceType throws, which stops
                // collecting; any references gathered before that are still returned.
                if (tstEle.getChild("fareReference").getChildText("referenceType").equalsIgnoreCase("TST")) {
                    tstList.add(tstEle.getChild("fareReference").getChildText("uniqueReference"));
                }


            }
        } catch (Exception ex) {
            CallLog.error(5, logStr
                    + "Exception inside parseAndPrepareTSTListToDeleteForBooknHoldCase -" + ex.getMessage());
            CallLog.printStackTrace(5, ex);
        }
        CallLog.info(5,
                logStr + "finally parseAndPrepareTSTListToDeleteForBooknHoldCase tstList = " + tstList);
        // Never null: an empty list means no TST references were found or parsing failed before
        // the first one.
        return tstList;
    }

}
