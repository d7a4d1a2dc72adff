/*
 * Receives the outcome of one report request.
 */
package com.common.core.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface ReportView {
    void onReportSuccess();

    void onReportFailure(NetWordResult result, String msg);
}
