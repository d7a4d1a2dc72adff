/*
 * Holds a province's name, code and cities; toString gives the name so list adapters show it.
 */
package com.wh.editinformation.model;

import java.util.ArrayList;

/**
 * A province of the area data with its cities.
 */
public class ProvinceModel {

    public String name;
    public int code;
    public ArrayList<CityModel> cityList;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public ArrayList<CityModel> getCityList() {
        // Returns the list itself, not a copy; it is null until something sets cityList.
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
