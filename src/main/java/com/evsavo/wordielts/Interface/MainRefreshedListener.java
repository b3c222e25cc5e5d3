package com.evsavo.wordielts.Interface;

/**
 * Told by MainActivity when a refresh it was asked for is done.
 */
public interface MainRefreshedListener {
    void mMainRefreshed();
}
