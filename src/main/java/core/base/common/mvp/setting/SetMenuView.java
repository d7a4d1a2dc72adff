/*
 * Receives the result of cancelling the account: logout, or a failure message.
 */
package core.base.common.mvp.setting;

public interface SetMenuView {
    void onLogout();

    void onFailure(String message);
}
