package com.dasc.base_self_innovate.model.vo;

/**
 * Texts the server configures: where to send complaints.
 */
public class ConfigVo {

    /**
     * Both texts arrive with the sign-in answer and are shown as sent.
     */
    public String complaintTitle;
    public String complaintContent;

    public String getComplaintTitle() {
        return complaintTitle;
    }

    public String getComplaintContent() {
        return complaintContent;
    }
}
