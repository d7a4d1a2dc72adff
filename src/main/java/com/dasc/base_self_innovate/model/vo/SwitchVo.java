package com.dasc.base_self_innovate.model.vo;

/**
 * Switches the server sets per user.
 */
public class SwitchVo {

    /**
     * A boolean starts false, so a switch the server never sets stays off.
     */
    public boolean hasMallEntrance;

    public boolean isHasMallEntrance() {
        return hasMallEntrance;
    }
}
