package com.quaderio.android.model;

import com.quaderio.android.model.entity.Location;

import java.util.HashMap;

/**
 * The user's saved places (home, work, favourite search results, keyed by Google place id) that
 * the map pins are chosen from.
 */
public class UserInformation {

    private String homeIdAddress;
    private String workIdAddess;
    private HashMap<String, Location> favSearchResults;

    public String getHomeIdAddress() {
        return homeIdAddress;
    }

    public void setHomeIdAddress(String homeIdAddress) {
        this.homeIdAddress = homeIdAddress;
    }

    public String getWorkIdAddess() {
        return workIdAddess;
    }

    public void setWorkIdAddess(String workIdAddess) {
        this.workIdAddess = workIdAddess;
    }

    public HashMap<String, Location> getFavSearchResults() {
        return favSearchResults;
    }

    public void setFavSearchResults(HashMap<String, Location> favSearchResults) {
        this.favSearchResults = favSearchResults;
    }
}
