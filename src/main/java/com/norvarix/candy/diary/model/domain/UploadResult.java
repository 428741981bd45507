/*
 * Serializable holder whose only state is a public Long id, null until assigned.
 */
package com.norvarix.candy.diary.model.domain;

import java.io.Serializable;

public class UploadResult implements Serializable {
    public Long id;
}
