package com.cyredex.common.utils.imodel;

import android.content.Context;

/**
 * Life cycle shared by the app's feature models (player, wake-up...). initModel runs once before
 * any of the other calls.
 */
public interface IPublicModel {

    void initModel(Context context);

    void startModel();

    void pauseModel();

    void resumeModel();

    void stopModel();

    void releaseModel();
}
