// Stand-in for the private framework com.wman.sheep (app config base): nothing on it is called.
package com.wman.sheep.common.application;

public abstract class AbsAppConfig {
}
