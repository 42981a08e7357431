package com.belrara.pegasus.views.adapters;

/**
 * Declares no fields or methods and extends only Object.
 */
public class MessageRecordAdapter{
}
