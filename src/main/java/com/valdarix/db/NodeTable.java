package com.valdarix.db;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.valdarix.api.models.answers.Node;

import java.io.Serializable;
import java.util.List;

@Entity
public class NodeTable implements Comparable<NodeTable>, Serializable {
    /**
     * Stays 0 on construction; insert maps 0 to NULL so the database assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public NodeTable(String countryDisplayName, String country, String cityDisplayName, String city, String timeZone, List<String> hosts) {
        this.countryDisplayName = countryDisplayName;
        this.country = country;
        this.cityDisplayName = cityDisplayName;
        this.city = city;
        this.timeZone = timeZone;
        this.hosts = hosts;
    }

    /**
     * Copies each field from the node's getters; uid stays 0.
     */
    public NodeTable(Node node) {
        this.countryDisplayName = node.getCountryDisplayName();
        this.country = node.getCountry();
        this.cityDisplayName = node.getCityDisplayName();
        this.city = node.getCity();
        this.timeZone = node.getTimeZone();
        this.hosts = node.getHosts();
    }

    public NodeTable() {
    }

    public String country;
    private String timeZone;
    private String countryDisplayName;
    private String cityDisplayName;
    private String city;
    private List<String> hosts;


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCountryDisplayName() {
        // TextUtils.isEmpty covers both null and "", so either case returns country instead.
        if (!TextUtils.isEmpty(countryDisplayName))
            return countryDisplayName;
        return country;
    }

    public void setCountryDisplayName(String countryDisplayName) {
        this.countryDisplayName = countryDisplayName;
    }

    public String getCityDisplayName() {
        // Same rule for the city: a null or empty display name returns city.
        if (!TextUtils.isEmpty(cityDisplayName))
            return cityDisplayName;
        return city;
    }

    public void setCityDisplayName(String cityDisplayName) {
        this.cityDisplayName = cityDisplayName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    @Override
    public int compareTo(NodeTable obj) {
        // Case-sensitive lexicographic order of the country strings via String.compareTo; for
        // example, "AT" sorts before "DE".
        return this.getCountry().compareTo(obj.getCountry());
    }
}
