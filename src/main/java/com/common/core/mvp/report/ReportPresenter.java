/*
 * Sends a report on a user id with a reason type and free text, and tells a ReportView whether the
 * request succeeded or failed. The begin and end hooks are empty, and the success result is
 * dropped.
 */
package com.common.core.mvp.report;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Reports a user with the chosen reason.
 */
public class ReportPresenter {

    public ReportView view;

    public ReportPresenter(ReportView reportView) {
        view = reportView;
    }

    public void report(long userId, int reportType, String reportContent) {
        NetWorkRequest.report(userId, reportType, reportContent, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                // The failure passes both the result object and the message to the view.
                view.onReportFailure(netWordResult, msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                view.onReportSuccess();
            }
        }));
    }
}
