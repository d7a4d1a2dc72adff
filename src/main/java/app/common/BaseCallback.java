/*
 * Lifecycle and error hooks shared by every view interface in these packages.
 */
package app.common;

public interface BaseCallback{
    void onBegin();

    void onFinish();

    void onError(String msg);
}
