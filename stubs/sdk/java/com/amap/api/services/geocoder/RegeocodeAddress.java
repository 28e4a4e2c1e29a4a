// Stand-in for the AMap search SDK's RegeocodeAddress (not served).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province, city, district, formatAddress, adCode, cityCode;

    RegeocodeAddress(String province, String city, String district, String formatAddress, String adCode, String cityCode) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.formatAddress = formatAddress;
        this.adCode = adCode;
        this.cityCode = cityCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The data file has no townships. */
    public String getTownship() {
        return "";
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
