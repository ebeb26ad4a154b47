/*
 * Wraps the Exceptions element of a login result and holds one ExceptionInformation, read from the
 * child element whose name contains a dot.
 */
package com.ws.services.flight.bean.flydubai.loginagent;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Exceptions")
public class Exceptions
{
    /**
     * Only a single entry is held, since this property is not a list.
     */
    private ExceptionInformation exceptionInformation;

    /**
     * This name must equal the root name declared on ExceptionInformation, or the entry is not
     * bound.
     */
    @XmlElement(name="ExceptionInformation.Exception")
    public ExceptionInformation getExceptionInformation()
    {
        return exceptionInformation;
    }

    public void setExceptionInformation( ExceptionInformation exceptionInformation )
    {
        this.exceptionInformation = exceptionInformation;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append( "Exceptions [exceptionInformation=" );
        builder.append( exceptionInformation );
        builder.append( "]" );
        return builder.toString();
    }

}
