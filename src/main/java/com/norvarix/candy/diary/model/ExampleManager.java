/*
 * Holds an ExampleSource created in its constructor and exposes no operations.
 */
package com.norvarix.candy.diary.model;

public class ExampleManager {

    private ExampleSource exampleSource;

    public ExampleManager() {
        exampleSource = new ExampleSource();
    }
}
