/*
 * Outcome callbacks for changing the account phone number.
 */
package app.phone;

import app.common.BaseCallback;

public interface PhoneView extends BaseCallback {
    void onUpdatePhoneFail(String msg);

    void onUpdatePhoneSuccess();
}
