/*
 * Serializable holder exposing a public list of Long ids, null until a list is assigned.
 */
package com.norvarix.candy.diary.model.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadResultArray implements Serializable {
    public ArrayList<Long> id;
}
