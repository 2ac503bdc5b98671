/*
 * An empty interface with no methods and no supertype.
 */
package com.melrero.parkmanage.view;

public interface IDownloadCallback {
}
