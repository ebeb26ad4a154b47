/*
 * Describes one insured person for a product with plain accessors: an id, a date of birth as text,
 * residency, age, a list of Personalisation entries and a connected-insured reference.
 */
package com.ws.services.insurance.bean.product;

import java.util.List;

public class Insurance {

    private int insuranceId;

    /**
     * DOB and age are stored separately and neither setter updates the other, so a caller that
     * changes the birth date must also set the age.
     */
    private String DOB;

    private String residency;

    private int age;

    private List<Personalisation> personalisation;

    private String connectedInsurant;

    private String connectedInsurantID;

    public int getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getDOB() {
        return DOB;
    }

    /**
     * The parameter differs from the field only in letter case, so this bare assignment still
     * writes the field.
     */
    public void setDOB(String dOB) {
        DOB = dOB;
    }

    public String getResidency() {
        return residency;
    }

    public void setResidency(String residency) {
        this.residency = residency;
    }

    /**
     * Only insuranceId, DOB and residency are printed; age, personalisation and the two
     * connected-insured fields are left out, and an unset id prints as 0.
     */
    @Override
    public String toString() {
        return "Insurance [insuranceId=" + insuranceId + ", DOB=" + DOB + ", " + "residency=" + residency + "]";
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public List<Personalisation> getPersonalisation() {
        return personalisation;
    }

    public void setPersonalisation(List<Personalisation> personalisation) {
        this.personalisation = personalisation;
    }

    public String getConnectedInsurant() {
        return connectedInsurant;
    }

    public void setConnectedInsurant(String connectedInsurant) {
        this.connectedInsurant = connectedInsurant;
    }

    public String getConnectedInsurantID() {
        return connectedInsurantID;
    }

    public void setConnectedInsurantID(String connectedInsurantID) {
        this.connectedInsurantID = connectedInsurantID;
    }

}
