/*
 * Carries the outcome of an agent login: a LoggedIn value and an Exceptions block, both read from
 * child elements of LoginTravelAgentResult.
 */
package com.ws.services.flight.bean.flydubai.loginagent;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LoginTravelAgentResult")
public class LoginTravelAgentResult
{
    /**
     * Kept as a string, so whatever text the element holds is stored unchanged for callers to
     * interpret. It is null when the element is missing.
     */
    private String loggedIn;
    private Exceptions exceptions;
    
    @XmlElement(name="LoggedIn")
    public String getLoggedIn()
    {
        return loggedIn;
    }
    
    public void setLoggedIn( String loggedIn )
    {
        this.loggedIn = loggedIn;
    }

    /**
     * Null when the response has no Exceptions element.
     */
    @XmlElement(name="Exceptions")
    public Exceptions getExceptions()
    {
        return exceptions;
    }

    public void setExceptions( Exceptions exceptions )
    {
        this.exceptions = exceptions;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append( "LoginTravelAgentResult [loggedIn=" );
        builder.append( loggedIn );
        builder.append( ", exceptions=" );
        builder.append( exceptions );
        builder.append( "]" );
        return builder.toString();
    }

}
