/*
 * Declares one void lookup by id, with no @API tag and no return value.
 */
package com.belrara.model.rest;

public interface IPlayerModel {
    void getList(final String id);
}
