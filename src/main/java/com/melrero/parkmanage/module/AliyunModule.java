/*
 * BaseModule subclass whose protected constructor passes a null activity, so activity stays null.
 */
package com.melrero.parkmanage.module;

public class AliyunModule extends BaseModule {
    protected AliyunModule() {
        super(null);
    }
}
