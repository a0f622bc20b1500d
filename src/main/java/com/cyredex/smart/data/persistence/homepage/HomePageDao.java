/*
 * Declares home page storage: an id list, single and list inserts, an update, a Flowable list, the
 * largest sync key, and deletes.
 */
package com.cyredex.smart.data.persistence.homepage;

import io.reactivex.Flowable;

import java.util.List;

public interface HomePageDao {

    List<Integer> getIds();

    void insertHomePage(HomePage homePage);

    void insertHomePages(List<HomePage> homePages);

    void updateHomePages(HomePage homePage);

    Flowable<List<HomePage>> getHomePages();

    long maxSyncKey();

    void delete(HomePage page);

    void deleteAll();
}
