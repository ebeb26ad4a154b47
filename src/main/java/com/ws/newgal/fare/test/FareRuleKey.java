/*
 * Plain string holder for a fare rule key: a free-text content value, a provider code and a fare
 * info reference. Each is stored and returned exactly as given, with no validation, trimming or
 * defaults, so all three read as null until set.
 */
package com.ws.newgal.fare.test;

public class FareRuleKey
{
    private String content;

    private String ProviderCode;

    private String FareInfoRef;

    public String getContent ()
    {
        return content;
    }

    public void setContent (String content)
    {
        this.content = content;
    }

    public String getProviderCode ()
    {
        return ProviderCode;
    }

    public void setProviderCode (String ProviderCode)
    {
        this.ProviderCode = ProviderCode;
    }

    public String getFareInfoRef ()
    {
        return FareInfoRef;
    }

    public void setFareInfoRef (String FareInfoRef)
    {
        this.FareInfoRef = FareInfoRef;
    }

    /**
     * The output prefix is the literal ClassPojo rather than the class name, so anything searching
     * logs for FareRuleKey output must match that text.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [content = "+content+", ProviderCode = "+ProviderCode+", FareInfoRef = "+FareInfoRef+"]";
    }
}
