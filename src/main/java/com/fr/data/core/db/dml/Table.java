package com.fr.data.core.db.dml;

/**
 * A table by its name.
 */
public class Table {
    private String name;

    public Table(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
