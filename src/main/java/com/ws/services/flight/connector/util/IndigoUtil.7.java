package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndigoUtil {

	    /*
	     * Builds the SOAP UpdatePassengers request: passengers are sorted into adults,
	     * children and infants, and each infant is attached to an adult in order.
	     */
	    public String getUpdatePassengersRequest_V4(Map<String,String> keyData,String signature,FlightBookingRequestBean requestBean) {
		        StringBuilder XMLUpdatePaxReq = new StringBuilder("");
		        String log ="[IndigoUtil]getSellRequestData>>";
					CallLog.info(10,log);

		        List<Passenger> adPassList     	= new ArrayList<>();
		        List<Passenger> chPassList     	= new ArrayList<>();
		        List<Passenger> infPassList    	= new ArrayList<>();
		        CallLog.info(10,"requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
		        for(int i=0; i<requestBean.getPassengerList().size();i++){
		        	CallLog.info(10,"PassengerType="+requestBean.getPassengerList().get(i).getType());
		        	if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT"))
		        		adPassList.add(requestBean.getPassengerList().get(i));
		        	if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD"))
		        		chPassList.add(requestBean.getPassengerList().get(i));
		        	if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF"))
		        		infPassList.add(requestBean.getPassengerList().get(i));
		        }
				CallLog.info(10,"noOfAdult:"+requestBean.getNoOfAdults()+"   noOfchild:"+requestBean.getNoOfChilds()+"    noOfInf:"+requestBean.getNoOfInfants());
				CallLog.info(10,"adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());

		        XMLUpdatePaxReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		            XMLUpdatePaxReq.append("<s:Header>");
		                XMLUpdatePaxReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		                XMLUpdatePaxReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		                XMLUpdatePaxReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		                XMLUpdatePaxReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		                 XMLUpdatePaxReq.append(signature);
		                XMLUpdatePaxReq.append("</h:Signature>");
		            XMLUpdatePaxReq.append("</s:Header>");
		            XMLUpdatePaxReq.append("<s:Body>");
		                XMLUpdatePaxReq.append("<UpdatePassengersRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		                    XMLUpdatePaxReq.append("<updatePassengersRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" );
		                        XMLUpdatePaxReq.append("<a:Passengers> ");

		        int passengerNo=-1;
		        int infIndi = 0;
		        for (int i=0; i<adPassList.size(); i++) 
		        {
		        	passengerNo++;
		        	XMLUpdatePaxReq.append("<a:Passenger>");
		        		XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        		    XMLUpdatePaxReq.append("New");
		        		XMLUpdatePaxReq.append("</State>");
		        		XMLUpdatePaxReq.append("<a:PassengerPrograms>");
		        			XMLUpdatePaxReq.append("<a:PassengerProgram>");
		        				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        				 	XMLUpdatePaxReq.append("New");
		        				XMLUpdatePaxReq.append("</State>");
		        			 	XMLUpdatePaxReq.append("<a:ProgramCode i:nil='true'></a:ProgramCode>");
		        		 		XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil='true'></a:ProgramLevelCode>");
		        		 		XMLUpdatePaxReq.append("<a:ProgramNumber i:nil='true'></a:ProgramNumber>");
		        		 	XMLUpdatePaxReq.append("</a:PassengerProgram>");
		        		 	XMLUpdatePaxReq.append("</a:PassengerPrograms>");
		        		 	XMLUpdatePaxReq.append("<a:CustomerNumber i:nil='true'></a:CustomerNumber>");
		        			XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
		        			XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
		        			XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		        			XMLUpdatePaxReq.append("<a:Names>");
		        				XMLUpdatePaxReq.append("<a:BookingName>");
		        					XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        					XMLUpdatePaxReq.append("New");
		        					XMLUpdatePaxReq.append("</State>");
		        					XMLUpdatePaxReq.append("<a:FirstName>");
		        						XMLUpdatePaxReq.append(escapePaxXmlText(adPassList.get(i).getFirstName())).append("</a:FirstName>");
		        					XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
		        					XMLUpdatePaxReq.append("<a:LastName>").append(escapePaxXmlText(adPassList.get(i).getLastName())).append("</a:LastName>");
		        					XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
		        					String titleADT="MR";
		        					if(adPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
		        					  titleADT="MS";
		        					}
		        					XMLUpdatePaxReq.append("<a:Title>").append(titleADT).append("</a:Title>");
		        				XMLUpdatePaxReq.append("</a:BookingName>");
		        			XMLUpdatePaxReq.append("</a:Names>");
		        			boolean infantIndicator = false;
		        			if(requestBean.getNoOfInfants() > infIndi)
		        			{
		        				infantIndicator = true;
		        			}
		        			if(infantIndicator)
		        			{
		        			XMLUpdatePaxReq.append("<a:Infant>");
		        				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        				XMLUpdatePaxReq.append("New");
		        				XMLUpdatePaxReq.append("</State>");
		        				XMLUpdatePaxReq.append("<a:DOB>").append(escapePaxXmlText(infPassList.get(i).getDob())+"T00:00:00").append("</a:DOB>");
		        				XMLUpdatePaxReq.append("<a:Gender>").append(escapePaxXmlText(infPassList.get(i).getGender())).append("</a:Gender>");
		        				XMLUpdatePaxReq.append("<a:Nationality>").append(escapePaxXmlText(infPassList.get(i).getNationality())).append("</a:Nationality>");
		                        XMLUpdatePaxReq.append("<a:ResidentCountry  i:nil='true'></a:ResidentCountry>");
		        				XMLUpdatePaxReq.append("<a:Names>");
		        					XMLUpdatePaxReq.append("<a:BookingName>");
		        						XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        						XMLUpdatePaxReq.append("New");
		        						XMLUpdatePaxReq.append("</State>");
		        						XMLUpdatePaxReq.append("<a:FirstName>");
		        							XMLUpdatePaxReq.append(escapePaxXmlText(infPassList.get(i).getFirstName())). append("</a:FirstName>");
		        						XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
		        						XMLUpdatePaxReq.append("<a:LastName>").append(escapePaxXmlText(infPassList.get(i).getLastName())).append("</a:LastName>");
		        						XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
		        						String titleInft = "MR";
	                                    
	                                    if(infPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
	                                    	titleInft="MS"; 
	                                      }
		        						XMLUpdatePaxReq.append("<a:Title>").append(titleInft).append("</a:Title>");
		        					XMLUpdatePaxReq.append("</a:BookingName>");
		        				XMLUpdatePaxReq.append("</a:Names>");
		        			XMLUpdatePaxReq.append("</a:Infant>");
		        			infIndi ++;
		        			}
		        			XMLUpdatePaxReq.append("<a:PassengerInfo>");
		        				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        				XMLUpdatePaxReq.append("New");
		        				XMLUpdatePaxReq.append("</State>");
		        				XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
		        				XMLUpdatePaxReq.append("<a:Gender>").append(escapePaxXmlText(adPassList.get(i).getGender())).append("</a:Gender>");
		        				XMLUpdatePaxReq.append("<a:Nationality>").append(escapePaxXmlText(adPassList.get(i).getNationality())).append("</a:Nationality>");
		        				XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
		        				XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
		        				XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapePaxXmlText(adPassList.get(i).getGender())).append("</a:WeightCategory>");
		        			XMLUpdatePaxReq.append("</a:PassengerInfo>");
		        			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
		        			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");
		        			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
		        			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
		        			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
		        			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
		        			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
		        				XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
		        					XMLUpdatePaxReq.append("<a:State>New</a:State>");
		        					XMLUpdatePaxReq.append("<a:DOB>").append(escapePaxXmlText(adPassList.get(i).getDob())+"T00:00:00").append("</a:DOB>");
		        					XMLUpdatePaxReq.append("<a:PaxType>ADT</a:PaxType>");
		        				XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
		        			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");
		        			XMLUpdatePaxReq.append("<a:PassengerInfos i:nil='true'></a:PassengerInfos>");
		        			XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");
		        			XMLUpdatePaxReq.append("</a:PassengerInfants>");
		        			XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");
		        			XMLUpdatePaxReq.append("</a:Passenger>");

		            }

		        	for (int i=0; i<requestBean.getNoOfChilds(); i++)
		        	{
		        		passengerNo++;
		            XMLUpdatePaxReq.append("<a:Passenger>");
		            	XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		            	XMLUpdatePaxReq.append("New");
		            	XMLUpdatePaxReq.append("</State>");
		            	XMLUpdatePaxReq.append("<a:PassengerPrograms>");
		            	XMLUpdatePaxReq.append("<a:PassengerProgram>");
		            		XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		            		XMLUpdatePaxReq.append("New");
		            		XMLUpdatePaxReq.append("</State>");
		            		XMLUpdatePaxReq.append("<a:ProgramCode i:nil='true'></a:ProgramCode>");
		            		XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil='true'></a:ProgramLevelCode>");
		            		XMLUpdatePaxReq.append("<a:ProgramNumber i:nil='true'></a:ProgramNumber>");
		            	XMLUpdatePaxReq.append("</a:PassengerProgram>");
		            	XMLUpdatePaxReq.append("</a:PassengerPrograms>");
		            	XMLUpdatePaxReq.append("<a:CustomerNumber i:nil='true'></a:CustomerNumber>");
		            	XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
		            	XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
		            	XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		            	XMLUpdatePaxReq.append("<a:Names>");
		            		XMLUpdatePaxReq.append("<a:BookingName>");
		            			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		            			XMLUpdatePaxReq.append("New");
		            			XMLUpdatePaxReq.append("</State>");
		            			XMLUpdatePaxReq.append("<a:FirstName>").append(escapePaxXmlText(chPassList.get(i).getFirstName())).append("</a:FirstName>");
		            			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
		            			XMLUpdatePaxReq.append("<a:LastName>").append(escapePaxXmlText(chPassList.get(i).getLastName())).append("</a:LastName>");
		            			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
		                        String titleChd = "MR";
		                        if(chPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
		                        	titleChd="MS";
		                          }
		                        XMLUpdatePaxReq.append("<a:Title>").append(titleChd).append("</a:Title>");
		            		XMLUpdatePaxReq.append("</a:BookingName>");
		            	XMLUpdatePaxReq.append("</a:Names>");
		            	XMLUpdatePaxReq.append("<a:Infant i:nil='true'></a:Infant>");
		            	XMLUpdatePaxReq.append("<a:PassengerInfo>");
		            		XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		            		XMLUpdatePaxReq.append("New");
		            		XMLUpdatePaxReq.append("</State>");
		            		XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
		            		XMLUpdatePaxReq.append("<a:Gender>").append(escapePaxXmlText(chPassList.get(i).getGender())).append("</a:Gender>");
		            		XMLUpdatePaxReq.append("<a:Nationality>").append(escapePaxXmlText(chPassList.get(i).getNationality())).append("</a:Nationality>");
		            		XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
		            		XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
		            		XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapePaxXmlText(chPassList.get(i).getGender())).append("</a:WeightCategory>");
		            	XMLUpdatePaxReq.append("</a:PassengerInfo>");
		         
		            	XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
		            	XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");
		            	XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
		            	XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
		            	XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
		            	XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
		            	XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
		            	XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
		            		XMLUpdatePaxReq.append("<a:State>New</a:State>");
		            		XMLUpdatePaxReq.append("<a:DOB>").append(escapePaxXmlText(chPassList.get(i).getDob())+"T00:00:00").append("</a:DOB>");
		            		XMLUpdatePaxReq.append("<a:PaxType>CHD</a:PaxType>");
		            	XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
		            	XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");
		            	XMLUpdatePaxReq.append("<a:PassengerInfos i:nil='true'></a:PassengerInfos>");
		            	XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");
		            	XMLUpdatePaxReq.append("</a:PassengerInfants>");
		            	XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");
		            XMLUpdatePaxReq.append("</a:Passenger>");
		           }
		            XMLUpdatePaxReq.append("</a:Passengers>");
		            XMLUpdatePaxReq.append("<a:WaiveNameChangeFee>false</a:WaiveNameChangeFee>");
		            XMLUpdatePaxReq.append("</updatePassengersRequestData>");
		        XMLUpdatePaxReq.append("</UpdatePassengersRequest>");
		        XMLUpdatePaxReq.append("</s:Body>");
		        XMLUpdatePaxReq.append("</s:Envelope>");
		        return XMLUpdatePaxReq.toString();
		    }

	    // Escapes XML special characters in passenger-supplied text; null stays null.
	    private static String escapePaxXmlText(String value) {
		        if (value == null) {
		            return null;
		        }
		        StringBuilder escaped = new StringBuilder(value.length());
		        for (int k = 0; k < value.length(); k++) {
		            char c = value.charAt(k);
		            switch (c) {
		                case '&': escaped.append("&amp;"); break;
		                case '<': escaped.append("&lt;"); break;
		                case '>': escaped.append("&gt;"); break;
		                case '"': escaped.append("&quot;"); break;
		                case '\'': escaped.append("&apos;"); break;
		                default: escaped.append(c);
		            }
		        }
		        return escaped.toString();
		    }

	}
