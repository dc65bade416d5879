package com.valdarix.api.models.answers;

import java.util.List;

/**
 * One location of the node list; hosts are bare host names or addresses of its servers.
 */
public class Node {
    private String country;
    private String countryDisplayName;
    private String city;
    private String cityDisplayName;
    private String timeZone;
    private List<String> hosts;

    public String getCountry() {
        return country;
    }

    public String getCountryDisplayName() {
        return countryDisplayName;
    }

    public String getCity() {
        return city;
    }

    public String getCityDisplayName() {
        return cityDisplayName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public List<String> getHosts() {
        return hosts;
    }
}
