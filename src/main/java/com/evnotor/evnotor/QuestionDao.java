/*
 * Declares the question queries the screens use. They return lists of Destination rows by
 * category, or by region and category, and the finished and total counts behind the progress
 * figures. They also write a question's finished flag and its indice. MenuStartTest reads
 * setFinished back through getPlacesIn and getFinished.
 */
package com.evnotor.evnotor;

import java.util.List;

/**
 * Callers pass category names such as "Villes", "Departements" or "Gastronomie". The counts
 * are ints, so callers convert to float before dividing.
 */
public interface QuestionDao {

    List<Destination> getPlacesByCategory(String category);

    List<Integer> getAllIds();

    void incrementIndice(int id);

    int countFinished();

    int countInCategory(String category);

    /**
     * Stats and Titres divide countFinished() by this value to get the overall percentage.
     */
    int countAll();

    void setFinished(int id);

    int countUnfinishedInRegion(String region);

    int countUnfinishedIn(String region, String category);

    int countIn(String region, String category);

    int countFinishedInCategory(String category);

    int countFinishedInRegion(String region);

    int countFinishedIn(String region, String category);

    void setIndice(int id, int indice);

    int countInRegion(String region);

    List<Destination> getPlacesIn(String region, String category);
}
