/*
 * Holds the card details sent with a policy issue or amend request. Every field is a String,
 * including the expiry month and year, so the class checks no format or range.
 */
package com.ws.services.insurance.bean.policy;

public class Payment {
	
    private String CardNumber;

    private String CardHolder;

    private String CardType;

    private String ExpireMonth;

    private String CardVerificationCode;

    private String ExpireYear;

    public String getCardNumber ()
    {
        return CardNumber;
    }

    public void setCardNumber (String CardNumber)
    {
        this.CardNumber = CardNumber;
    }

    public String getCardHolder ()
    {
        return CardHolder;
    }

    public void setCardHolder (String CardHolder)
    {
        this.CardHolder = CardHolder;
    }

    public String getCardType ()
    {
        return CardType;
    }

    public void setCardType (String CardType)
    {
        this.CardType = CardType;
    }

    public String getExpireMonth ()
    {
        return ExpireMonth;
    }

    public void setExpireMonth (String ExpireMonth)
    {
        this.ExpireMonth = ExpireMonth;
    }

    public String getCardVerificationCode ()
    {
        return CardVerificationCode;
    }

    public void setCardVerificationCode (String CardVerificationCode)
    {
        this.CardVerificationCode = CardVerificationCode;
    }

    public String getExpireYear ()
    {
        return ExpireYear;
    }

    public void setExpireYear (String ExpireYear)
    {
        this.ExpireYear = ExpireYear;
    }

    @Override
    public String toString()
    {
        // The card number is printed as "****" and the verification code as "***" when they are
        // set. When they are null they are printed as null, so log output never shows the real
        // values. The holder name, card type and expiry are printed in full.
        return "ClassPojo [CardNumber = "+(CardNumber == null ? null : "****")+", CardHolder = "+CardHolder+", CardType = "+CardType+", ExpireMonth = "+ExpireMonth+", CardVerificationCode = "+(CardVerificationCode == null ? null : "***")+", ExpireYear = "+ExpireYear+"]";
    }

}
