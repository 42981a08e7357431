/*
 * Empty Serializable root type that the entity classes extend, giving them a shared supertype.
 */
package com.belrara.model.entities;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
