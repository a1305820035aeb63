/*
 * Plain holder for a place split into nation, province, city and district, filled by Gson through
 * SerializedName keys of the same names. Any key absent from the JSON leaves its field null, and
 * the setters overwrite single fields without checks. Changing an annotation value, not a field
 * name, is what alters the JSON mapping.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

public class AddressInfo {

    @SerializedName("city")
    private String mCity;

    @SerializedName("district")
    private String mDistrict;

    @SerializedName("nation")
    private String mNation;

    @SerializedName("province")
    private String mProvince;

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getNation() {
        return mNation;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setDistrict(String district) {
        this.mDistrict = district;
    }

    public void setNation(String nation) {
        this.mNation = nation;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

}
