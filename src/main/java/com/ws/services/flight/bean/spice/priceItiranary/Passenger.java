/*
 * Passenger gathers one passenger's data as twenty properties, most of them plain Strings and four
 * of them nested objects. It holds both a PassengerInfos wrapper and a direct PassengerInfo, and
 * both a PassengerTypeInfos wrapper and a direct PassengerTypeInfo, each with its own setter and
 * no link between them, so a caller must decide which path to read. No method validates or derives
 * anything, and every field is null until set. toString calls the nested objects' toString, so one
 * call prints the whole tree.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class Passenger 
{
    /**
     * PassengerID is a String, so IDs compare by text: "07" and "7" are different values.
     */
    private String PassengerID;
    
    /**
     * PassengerPrograms, PassengerAddresses and PassengerFees have plural names but are single
     * Strings, not collections, so they hold whatever one text value was set.
     */
    private String PassengerPrograms;
    
    private String PassengerAddresses;
    
    private String PassengerFees;
    
    /**
     * PassengerInfos and the PassengerInfo field below are separate references; setting
     * getPassengerInfos().setPassengerInfo(x) does not change getPassengerInfo(), and the reverse
     * holds too.
     */
    private PassengerInfos PassengerInfos;
    
    /**
     * Same arrangement as PassengerInfos: this wrapper and the direct PassengerTypeInfo field are
     * independent, and either may be null while the other is set.
     */
    private PassengerTypeInfos PassengerTypeInfos;
    
    /**
     * PassengerProgram and PassengerPrograms are two distinct String fields with similar names;
     * check which getter the caller needs.
     */
    private String PassengerProgram;
    
    private PassengerInfo PassengerInfo;
    
    private String FamilyNumber;
    
    private String PaxDiscountCode;
    
    /**
     * Names is one String, so any individual name parts within it are not split out by this class.
     */
    private String Names;
    
    /**
     * Infant and PassengerInfants are separate Strings; setting one does not update the other.
     */
    private String Infant;
    
    private String PseudoPassenger;
    
    private String CustomerNumber;
    
    private String State;
    
    private PassengerTypeInfo PassengerTypeInfo;
    
    private String PassengerTravelDocuments;
    
    private String PassengerInfants;
    
    /**
     * PassengerNumber is text; Integer.parseInt("0") gives 0, while a null value makes parseInt
     * throw NumberFormatException.
     */
    private String PassengerNumber;
    
    private String PassengerBags;

    public String getPassengerID ()
    {
        return PassengerID;
    }

    public void setPassengerID (String PassengerID)
    {
        this.PassengerID = PassengerID;
    }

    public String getPassengerPrograms ()
    {
        return PassengerPrograms;
    }

    public void setPassengerPrograms (String PassengerPrograms)
    {
        this.PassengerPrograms = PassengerPrograms;
    }

    public String getPassengerAddresses ()
    {
        return PassengerAddresses;
    }

    public void setPassengerAddresses (String PassengerAddresses)
    {
        this.PassengerAddresses = PassengerAddresses;
    }

    public String getPassengerFees ()
    {
        return PassengerFees;
    }

    public void setPassengerFees (String PassengerFees)
    {
        this.PassengerFees = PassengerFees;
    }

    /**
     * Returns the wrapper itself, so reading the wrapped PassengerInfo needs a null check on this
     * result first, or the chained call throws NullPointerException.
     */
    public PassengerInfos getPassengerInfos ()
    {
        return PassengerInfos;
    }

    public void setPassengerInfos (PassengerInfos PassengerInfos)
    {
        this.PassengerInfos = PassengerInfos;
    }

    public PassengerTypeInfos getPassengerTypeInfos ()
    {
        return PassengerTypeInfos;
    }

    public void setPassengerTypeInfos (PassengerTypeInfos PassengerTypeInfos)
    {
        this.PassengerTypeInfos = PassengerTypeInfos;
    }

    public String getPassengerProgram ()
    {
        return PassengerProgram;
    }

    public void setPassengerProgram (String PassengerProgram)
    {
        this.PassengerProgram = PassengerProgram;
    }

    public PassengerInfo getPassengerInfo ()
    {
        return PassengerInfo;
    }

    public void setPassengerInfo (PassengerInfo PassengerInfo)
    {
        this.PassengerInfo = PassengerInfo;
    }

    public String getFamilyNumber ()
    {
        return FamilyNumber;
    }

    public void setFamilyNumber (String FamilyNumber)
    {
        this.FamilyNumber = FamilyNumber;
    }

    public String getPaxDiscountCode ()
    {
        return PaxDiscountCode;
    }

    public void setPaxDiscountCode (String PaxDiscountCode)
    {
        this.PaxDiscountCode = PaxDiscountCode;
    }

    public String getNames ()
    {
        return Names;
    }

    public void setNames (String Names)
    {
        this.Names = Names;
    }

    public String getInfant ()
    {
        return Infant;
    }

    public void setInfant (String Infant)
    {
        this.Infant = Infant;
    }

    public String getPseudoPassenger ()
    {
        return PseudoPassenger;
    }

    public void setPseudoPassenger (String PseudoPassenger)
    {
        this.PseudoPassenger = PseudoPassenger;
    }

    public String getCustomerNumber ()
    {
        return CustomerNumber;
    }

    public void setCustomerNumber (String CustomerNumber)
    {
        this.CustomerNumber = CustomerNumber;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public PassengerTypeInfo getPassengerTypeInfo ()
    {
        return PassengerTypeInfo;
    }

    public void setPassengerTypeInfo (PassengerTypeInfo PassengerTypeInfo)
    {
        this.PassengerTypeInfo = PassengerTypeInfo;
    }

    public String getPassengerTravelDocuments ()
    {
        return PassengerTravelDocuments;
    }

    public void setPassengerTravelDocuments (String PassengerTravelDocuments)
    {
        this.PassengerTravelDocuments = PassengerTravelDocuments;
    }

    public String getPassengerInfants ()
    {
        return PassengerInfants;
    }

    public void setPassengerInfants (String PassengerInfants)
    {
        this.PassengerInfants = PassengerInfants;
    }

    public String getPassengerNumber ()
    {
        return PassengerNumber;
    }

    public void setPassengerNumber (String PassengerNumber)
    {
        this.PassengerNumber = PassengerNumber;
    }

    public String getPassengerBags ()
    {
        return PassengerBags;
    }

    public void setPassengerBags (String PassengerBags)
    {
        this.PassengerBags = PassengerBags;
    }

    @Override
    public String toString()
    {
        // Nested fields print through their own toString, so the result holds inner ClassPojo
        // [...] blocks; an unset nested object prints as null instead of a block.
        return "ClassPojo [PassengerID = "+PassengerID+", PassengerPrograms = "+PassengerPrograms+", PassengerAddresses = "+PassengerAddresses+", PassengerFees = "+PassengerFees+", PassengerInfos = "+PassengerInfos+", PassengerTypeInfos = "+PassengerTypeInfos+", PassengerProgram = "+PassengerProgram+", PassengerInfo = "+PassengerInfo+", FamilyNumber = "+FamilyNumber+", PaxDiscountCode = "+PaxDiscountCode+", Names = "+Names+", Infant = "+Infant+", PseudoPassenger = "+PseudoPassenger+", CustomerNumber = "+CustomerNumber+", State = "+State+", PassengerTypeInfo = "+PassengerTypeInfo+", PassengerTravelDocuments = "+PassengerTravelDocuments+", PassengerInfants = "+PassengerInfants+", PassengerNumber = "+PassengerNumber+", PassengerBags = "+PassengerBags+"]";
    }
}
