package com.norvarix.candy.diary.model.body;

/**
 * Declare the Request body.
 */
public class RequestUserBody {

}
