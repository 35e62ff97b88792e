package com.fr.data.core.db.dialect.base;

/**
 * A parameter that carries one string.
 */
public class StringParameter {
    private String parameter;

    public StringParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getParameter() {
        return parameter;
    }
}
