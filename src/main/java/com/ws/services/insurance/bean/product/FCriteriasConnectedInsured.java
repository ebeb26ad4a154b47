/*
 * Carries the bounds and flags for a connected insured as a mutable bean: age, duration and limit
 * ranges, two text flags and a name, each stored unchanged by its setter. FProduct keeps a list of
 * these.
 */
package com.ws.services.insurance.bean.product;

public class FCriteriasConnectedInsured {

    /**
     * Integer bounds start as null rather than zero, so callers must check for null before
     * unboxing or comparing, or an unset bound throws NullPointerException.
     */
    private Integer maxAge;

    private Integer maxDuration;

    private Integer maxLimit;

    /**
     * minAge is text while maxAge is an Integer, so an age-range test has to parse this value
     * first, for example turning "18" into a number before checking it against 65.
     */
    private String minAge;

    private Integer minDuration;

    private Integer minLimit;

    private String separatePolicy;

    private String surnameMatch;

    private String name;

    public Integer getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public Integer getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(Integer maxLimit) {
        this.maxLimit = maxLimit;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public Integer getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(Integer minDuration) {
        this.minDuration = minDuration;
    }

    public Integer getMinLimit() {
        return minLimit;
    }

    public void setMinLimit(Integer minLimit) {
        this.minLimit = minLimit;
    }

    public String getSeparatePolicy() {
        return separatePolicy;
    }

    public void setSeparatePolicy(String separatePolicy) {
        this.separatePolicy = separatePolicy;
    }

    public String getSurnameMatch() {
        return surnameMatch;
    }

    public void setSurnameMatch(String surnameMatch) {
        this.surnameMatch = surnameMatch;
    }
    /**
     * Every field except name is printed, so two criteria that differ only in name produce the
     * same string.
     */
    @Override
    public String toString() {
        return "FCriteriasConnectedInsured [maxAge=" + maxAge + ", maxDuration=" + maxDuration + ", maxLimit="
                + maxLimit + ", minAge=" + minAge + ", minDuration=" + minDuration + ", minLimit=" + minLimit
                + ", separatePolicy=" + separatePolicy + ", surnameMatch=" + surnameMatch + "]";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
