/*
 * Pairs a name with a list of cities; it keeps the caller's list itself rather than a copy, so
 * both sides see the same changes.
 */
package forts.in.india;

import java.util.List;

public class Month {
    private String name;
    private List<String> cities;

    public Month(String name, List<String> cities) {
        this.name = name;
        this.cities = cities;
    }

    public String getName() {
        return name;
    }
    public List<String> getCities() {
        return cities;
    }
}
