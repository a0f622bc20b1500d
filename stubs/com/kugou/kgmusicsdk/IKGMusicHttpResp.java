// Stand-in for the Kugou music SDK (not served by Maven): the answer callback of KGMusicSDK.
package com.kugou.kgmusicsdk;

import org.json.JSONObject;

/**
 * Answer of a {@link KGMusicSDK} request, delivered on the main thread.
 */
public interface IKGMusicHttpResp {

    /**
     * The service answered: {"status": 1 or 0, "error_code": 0 or the failure code, "data": {...}}.
     */
    void onSuccess(JSONObject jsonObject);

    /** The service could not be reached. */
    void onFail(String error);
}
