/*
 * A profile record that implements Serializable, so it can be written with Java serialization; the
 * list objects put in its three list fields must also be serializable for that to succeed. Setters
 * exist only for age, birth, constellation and the province and city fields, and every other value
 * is read through getters or the public fields. proCode and cityCode have setters but no getters.
 */
package com.dasc.base_self_innovate.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile as the server sends it.
 */
public class UserVo implements Serializable {

    /**
     * userId and imId are separate identifiers, and nothing here links one to the other.
     */
    public long userId;
    public String imId;
    public String nick;
    public String face;
    public int sex;
    public int age;
    /**
     * birth, age and constellation are stored apart, so setting one leaves the others unchanged.
     */
    public long birth;
    public String constellation;
    public String sign;
    /**
     * Each place is stored as a code plus a name, set by separate calls, so both must be set to
     * keep them matching.
     */
    public int proCode;
    public String pro;
    public int cityCode;
    public String city;
    public int vip;
    public long vipEndTime;
    public String height;
    public String weight;
    public String occupation;
    public String appearance;
    public String character;
    public String motion;
    /**
     * The list getters hand back the stored lists themselves, so changes made through them alter
     * this object.
     */
    public List<String> hobbyList;
    public List<String> labelList;
    public List<String> photoList;

    public long getUserId() {
        return userId;
    }

    public String getImId() {
        return imId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSign() {
        return sign;
    }

    public void setProCode(int proCode) {
        this.proCode = proCode;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getVip() {
        return vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getAppearance() {
        return appearance;
    }

    public String getCharacter() {
        return character;
    }

    public String getMotion() {
        return motion;
    }

    public List<String> getHobbyList() {
        return hobbyList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public List<String> getPhotoList() {
        return photoList;
    }
}
