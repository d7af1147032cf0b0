package com.evnotor.evnotor;

import java.util.List;

/**
 * Callers pass category table names such as "Villes", "Departements" or "Gastronomie". The counts
 * are ints, so callers convert to float before dividing.
 */
public interface ProgressDao {

    List<Destination> getPlacesByTable(String tableName);

    List<Integer> getAllScores();

    void setProgressCount(int nbScore);

    int getScoreSum();

    int countTotal(String tableName);

    /**
     * Stats and Titres divide getScoreSum() by this value to get the overall percentage.
     */
    int getMaxScore();

    void setLevel(int currentLevel);

    int countVisited(String tableName);

    int countVisitedIn(String tableName, String regionName);

    int countUnlockedIn(String tableName, String regionName);

    int countUnlocked(String tableName);

    int countUnvisited(String tableName);

    int countTotalIn(String tableName, String regionName);

    void updateScore(int id, int score);

    int countScored(String tableName);

    List<Destination> getPlacesIn(String tableName, String regionName);
}
