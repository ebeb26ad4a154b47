/*
 * Binds an XML Body element through JAXB to a single LoginTravelAgentResponse child, the outer
 * step of the chain that leads down to the login result and its exceptions.
 */
package com.ws.services.flight.bean.flydubai.loginagent;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Body")
public class Body
{
    private LoginTravelAgentResponse loginTravelAgentResponse;
    
    /**
     * The annotation sits on the getter, so JAXB reads and writes this property through the getter
     * and setter pair, and the element name must match in case exactly or the field stays null.
     */
    @XmlElement(name="LoginTravelAgentResponse")
    public LoginTravelAgentResponse getLoginTravelAgentResponse()
    {
        return loginTravelAgentResponse;
    }
    
    public void setLoginTravelAgentResponse( LoginTravelAgentResponse loginTravelAgentResponse )
    {
        this.loginTravelAgentResponse = loginTravelAgentResponse;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append( "Body [loginTravelAgentResponse=" );
        // A null child is appended as the text "null" instead of throwing.
        builder.append( loginTravelAgentResponse );
        builder.append( "]" );
        return builder.toString();
    }

}
