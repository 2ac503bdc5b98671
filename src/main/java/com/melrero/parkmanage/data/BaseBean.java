/*
 * An empty Serializable base type that lets its subclasses share Java serialization.
 */
package com.melrero.parkmanage.data;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
