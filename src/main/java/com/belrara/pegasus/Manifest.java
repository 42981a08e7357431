package com.belrara.pegasus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Generated from the manifest; the name embeds this application ID.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.belrara.pegasus.permission.JPUSH_MESSAGE";
  }
}
