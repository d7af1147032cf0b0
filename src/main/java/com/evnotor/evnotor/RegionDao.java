/*
 * Reads region rows and clears their locked flag, one at a time or all at once.
 */
package com.evnotor.evnotor;

import java.util.List;

public interface RegionDao {

    List<Region> getAll();

    int countUnlocked();

    void unlockById(int id);

    void unlockAll();

}
