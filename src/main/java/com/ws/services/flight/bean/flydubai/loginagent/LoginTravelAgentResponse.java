/*
 * Maps the LoginTravelAgentResponse element, the child of Body, to the LoginTravelAgentResult it
 * contains. It adds no data of its own and only carries the result one level deeper.
 */
package com.ws.services.flight.bean.flydubai.loginagent;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LoginTravelAgentResponse")
public class LoginTravelAgentResponse
{

    private LoginTravelAgentResult loginTravelAgentResult;
    
    /**
     * Binding through the getter means JAXB needs the matching public setter to fill this
     * property.
     */
    @XmlElement(name="LoginTravelAgentResult")
    public LoginTravelAgentResult getLoginTravelAgentResult()
    {
        return loginTravelAgentResult;
    }
    
    public void setLoginTravelAgentResult( LoginTravelAgentResult loginTravelAgentResult )
    {
        this.loginTravelAgentResult = loginTravelAgentResult;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The nested toString calls cascade down through the result to its exceptions.
        builder.append( "LoginTravelAgentResponse [loginTravelAgentResult=" );
        builder.append( loginTravelAgentResult );
        builder.append( "]" );
        return builder.toString();
    }

}
