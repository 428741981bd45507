/*
 * An empty class with no members; ExampleManager creates one in its constructor.
 */
package com.norvarix.candy.diary.model;

public class ExampleSource {


}
