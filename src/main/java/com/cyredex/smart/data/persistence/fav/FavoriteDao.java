/*
 * Declares favorite storage: Flowable lists by user or id array, inserts returning a List<Long>,
 * and update and remove calls returning an int.
 */
package com.cyredex.smart.data.persistence.fav;

import io.reactivex.Flowable;

import java.util.List;

public interface FavoriteDao {
    Flowable<List<Favorite>> favList(long userId);

    Flowable<List<Favorite>> getFavorites(long[] ids);

    List<Long> insertFavorites(List<Favorite> favorites);

    List<Long> insertFavorite(Favorite... favorites);

    int updateFavorite(Favorite favorite);

    int removeFavorite(Favorite... Favorite);
}
