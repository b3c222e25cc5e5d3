package com.evsavo.wordielts.Interface;

/**
 * 任务列表的回调: MainActivity keeps it (GetPunchLsit) so that a push can refresh the punch list.
 */
public interface JPushListener {
}
