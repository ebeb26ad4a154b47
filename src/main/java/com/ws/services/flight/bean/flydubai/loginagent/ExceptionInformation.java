/*
 * Holds one error entry from a login result as four text values: level, description, source and
 * code. Each value is bound to a capitalised child element of the same name. Exceptions wraps one
 * instance of this class, and toString renders all four values in one line.
 */
package com.ws.services.flight.bean.flydubai.loginagent;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name contains a dot, matching the element name that the Exceptions wrapper declares for
 * this child, so both annotations must change together.
 */
@XmlRootElement(name = "ExceptionInformation.Exception")
public class ExceptionInformation
{
 
    /**
     * All four values stay raw strings, and nothing here parses or checks them, so an absent
     * element leaves its field null.
     */
    private String exceptionLevel;
    private String exceptionDescription;
    private String exceptionSource;
    private String exceptionCode;
    
    /**
     * Mapping is declared on the getters, and each getter needs its public setter so JAXB can fill
     * the value when unmarshalling.
     */
    @XmlElement(name="ExceptionLevel")
    public String getExceptionLevel()
    {
        return exceptionLevel;
    }
    
    public void setExceptionLevel( String exceptionLevel )
    {
        this.exceptionLevel = exceptionLevel;
    }

    @XmlElement(name="ExceptionDescription")
    public String getExceptionDescription()
    {
        return exceptionDescription;
    }
    
    public void setExceptionDescription( String exceptionDescription )
    {
        this.exceptionDescription = exceptionDescription;
    }

    @XmlElement(name="ExceptionSource")
    public String getExceptionSource()
    {
        return exceptionSource;
    }
    
    public void setExceptionSource( String exceptionSource )
    {
        this.exceptionSource = exceptionSource;
    }

    @XmlElement(name="ExceptionCode")
    public String getExceptionCode()
    {
        return exceptionCode;
    }
    
    public void setExceptionCode( String exceptionCode )
    {
        this.exceptionCode = exceptionCode;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Null fields are printed as "null", so toString does not throw on a partly filled
        // instance.
        builder.append( "ExceptionInformation [exceptionLevel=" );
        builder.append( exceptionLevel );
        builder.append( ", exceptionDescription=" );
        builder.append( exceptionDescription );
        builder.append( ", exceptionSource=" );
        builder.append( exceptionSource );
        builder.append( ", exceptionCode=" );
        builder.append( exceptionCode );
        builder.append( "]" );
        return builder.toString();
    }
    
}
