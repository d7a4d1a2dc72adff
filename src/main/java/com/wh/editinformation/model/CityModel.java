/*
 * Holds a city's name and code; toString gives the name so list adapters show it.
 */
package com.wh.editinformation.model;

/**
 * A city of the area data.
 */
public class CityModel {

    public String name;
    public int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // A null name makes list rows show "null".
        return name;
    }
}
