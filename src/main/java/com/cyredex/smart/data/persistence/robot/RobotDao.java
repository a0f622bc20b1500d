/*
 * Declares robot storage: a Flowable lookup by id, an insert, and a battery update.
 */
package com.cyredex.smart.data.persistence.robot;

import io.reactivex.Flowable;

/**
 * @package com.cyredex.smart.data.persistence.robot
 */
public interface RobotDao {

    Flowable<Robot> getRobotById(long id);

    void insertRobot(Robot robot);

    void updateBattery(long id, int battery);
}
