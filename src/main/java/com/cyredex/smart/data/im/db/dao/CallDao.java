/*
 * Declares storing one call record and reading one back by finish time.
 */
package com.cyredex.smart.data.im.db.dao;

import com.cyredex.smart.data.im.db.model.Call;

public interface CallDao {

    void insertCall(Call call);

    Call getCall(long callFinishTime);
}
