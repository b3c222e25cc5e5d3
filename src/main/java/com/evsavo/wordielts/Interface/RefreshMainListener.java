package com.evsavo.wordielts.Interface;

/**
 * Asks MainActivity to refresh (re-login and reload the plan).
 */
public interface RefreshMainListener {
    void mRefreshMainListener();
}
